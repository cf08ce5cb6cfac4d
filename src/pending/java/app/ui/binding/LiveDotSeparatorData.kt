package app.ui.binding

import animation.ValueAnimations
import colors.ColorAnimations
import com.zoho.desk.asap.api.localdata.ValueAnimationState
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPDotSeparator
import com.zoho.desk.platform.proto.ui.item.ZPSeparatorView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import stateflow.StateFlows
import variable.FlowStateVariable
import variable.StateRequest
import variable.StateVariable

/**
 * Each value is backed by a param flow that update() replaces. The scope is non-null, so every
 * animation the separator defines is built.
 */
class LiveDotSeparatorData(
    separator: ZPDotSeparator?,
    getStateVariable: (StateRequest) -> Any?,
    coroutineScope: CoroutineScope
) : DotSeparatorData(separator, getStateVariable, coroutineScope) {

    /**
     * Kept so that update() can emit into the param flows through the same scope.
     */
    val scope: CoroutineScope = coroutineScope

    // Each param falls back to a static default so the flow always holds a value.
    val colorParam: MutableStateFlow<ZPInputParam> = MutableStateFlow(
        separator?.color ?: inputParam(ZPScope.Static, ZPThemeColor())
    )

    override val color: StateVariable = FlowStateVariable(
        StateFlows.colorFlow(colorParam, getStateVariable, coroutineScope),
        separator?.color?.value_,
        null
    )

    /**
     * A missing dot size starts as a static 0.0f.
     */
    val dotSizeParam: MutableStateFlow<ZPInputParam> = MutableStateFlow(
        separator?.dotSize ?: inputParam(ZPScope.Static, 0.0f)
    )

    override val dotSize: StateVariable = FlowStateVariable(
        StateFlows.valueFlow(dotSizeParam, getStateVariable, coroutineScope),
        separator?.dotSize?.value_,
        null
    )

    val dotGapParam: MutableStateFlow<ZPInputParam> = MutableStateFlow(
        separator?.dotGap ?: inputParam(ZPScope.Static, 0.0f)
    )

    override val dotGap: StateVariable = FlowStateVariable(
        StateFlows.valueFlow(dotGapParam, getStateVariable, coroutineScope),
        separator?.dotGap?.value_,
        null
    )

    /**
     * This overrides the parent property and needs no null-scope check, because the scope here is
     * non-null.
     */
    override val colorAnimation: ColorAnimationState? =
        separator?.colorAnimation?.let { ColorAnimations.createColorAnimation(it, getStateVariable, coroutineScope) }

    override val dotSizeAnimation: ValueAnimationState? =
        separator?.dotSizeAnimation?.let { ValueAnimations.createValueAnimation(it, getStateVariable, coroutineScope) }

    override val dotGapAnimation: ValueAnimationState? =
        separator?.dotGapAnimation?.let { ValueAnimations.createValueAnimation(it, getStateVariable, coroutineScope) }

    /**
     * Only a view with a dot part changes anything. A null view, or a dash or line view, leaves
     * all three params as they were.
     */
    override fun update(view: ZPSeparatorView?) {
        if (view != null) {
            val dot = view.dot
            if (dot != null) {
                StateFlows.updateParam(colorParam, dot.color, scope)
                StateFlows.updateParam(dotSizeParam, dot.dotSize, scope)
                StateFlows.updateParam(dotGapParam, dot.dotGap, scope)
            }
        }
    }
}
