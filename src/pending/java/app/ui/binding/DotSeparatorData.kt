package app.ui.binding

import animation.ValueAnimations
import colors.ColorAnimations
import com.zoho.desk.asap.api.localdata.ValueAnimationState
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPDotSeparator
import com.zoho.desk.platform.proto.ui.item.ZPSeparatorView
import kotlinx.coroutines.CoroutineScope
import variable.ColorRequest
import variable.StateRequest
import variable.StateVariable
import variable.ValueRequest

/**
 * Values are resolved once at construction, and update() ignores later item changes, so this
 * separator stays static.
 */
open class DotSeparatorData(
    separator: ZPDotSeparator?,
    val getStateVariable: (StateRequest) -> Any?,
    val coroutineScope: CoroutineScope?
) : SeparatorInterfaceData, SeparatorData {

    /**
     * The cast assumes the resolver returns a StateVariable; anything else fails during
     * construction.
     */
    override val color: StateVariable =
        getStateVariable(ColorRequest(separator?.color)) as StateVariable

    /**
     * A missing separator or dotSize falls back to a typed value of 0.0, so there is no dot size.
     */
    open val dotSize: StateVariable =
        getStateVariable(ValueRequest(separator?.dotSize, TypedValue(null, null, null, 0.0f))) as StateVariable

    open val dotGap: StateVariable =
        getStateVariable(ValueRequest(separator?.dotGap, TypedValue(null, null, null, 0.0f))) as StateVariable

    // Animations are only built when there is a scope to run them in.
    override val colorAnimation: ColorAnimationState? =
        if (coroutineScope != null) {
            separator?.colorAnimation?.let { ColorAnimations.createColorAnimation(it, getStateVariable, coroutineScope) }
        } else {
            null
        }

    /**
     * Each animation stays null when its spec is absent, even when a scope is present.
     */
    open val dotSizeAnimation: ValueAnimationState? =
        if (coroutineScope != null) {
            separator?.dotSizeAnimation?.let { ValueAnimations.createValueAnimation(it, getStateVariable, coroutineScope) }
        } else {
            null
        }

    open val dotGapAnimation: ValueAnimationState? =
        if (coroutineScope != null) {
            separator?.dotGapAnimation?.let { ValueAnimations.createValueAnimation(it, getStateVariable, coroutineScope) }
        } else {
            null
        }

    /**
     * Left empty on purpose; live subclasses override it to follow item updates.
     */
    override fun update(view: ZPSeparatorView?) {}
}
