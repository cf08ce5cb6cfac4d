/*
 * Live variant of the dot separator. Each of color, dot size and dot gap sits in a mutable state
 * flow of input params, and the exposed value is a state flow derived from it through the resolver
 * in the given scope. When no separator is given, each flow starts from a static param instead.
 * updateFromView writes the new dot params into those flows, so the derived values change without
 * rebuilding the object.
 */
package app.ui.binding

import app.effects.createColorAnimationHandler
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPDotSeparator
import com.zoho.desk.platform.proto.ui.item.ZPSeparatorView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class LiveDotSeparatorData(
    separator: ZPDotSeparator?,
    getParamValue: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : DotSeparatorData(separator, getParamValue, coroutineScope) {

    /**
     * Keeps the scope with its non-null type, since the base class exposes it only as nullable and
     * updateFromView needs it after construction.
     */
    val scope: CoroutineScope = coroutineScope

    // Each param falls back to a static default so the flow always holds a value.
    val colorParam: MutableStateFlow<ZPInputParam> = MutableStateFlow(
        separator?.color ?: inputParam(ZPScope.Static, ZPThemeColor())
    )

    /**
     * Must stay below colorParam, because properties initialise in declaration order and moving it
     * above would read the flow before it is assigned. The raw value of the declared color is
     * passed as well, and it is null without a separator.
     */
    override val color: ParamValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(colorParam, getParamValue, coroutineScope),
        separator?.color?.value_,
        null
    )

    val dotSizeParam: MutableStateFlow<ZPInputParam> = MutableStateFlow(
        separator?.dotSize ?: inputParam(ZPScope.Static, 0.0f)
    )

    override val dotSize: ParamValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(dotSizeParam, getParamValue, coroutineScope),
        separator?.dotSize?.value_,
        null
    )

    val dotGapParam: MutableStateFlow<ZPInputParam> = MutableStateFlow(
        separator?.dotGap ?: inputParam(ZPScope.Static, 0.0f)
    )

    override val dotGap: ParamValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(dotGapParam, getParamValue, coroutineScope),
        separator?.dotGap?.value_,
        null
    )

    /**
     * Unlike the base, the scope here is never null, so only a declared animation is needed for a
     * handler to be built.
     */
    override val colorAnimation: ColorAnimationItem? =
        separator?.colorAnimation?.let { createColorAnimationHandler(it, getParamValue, coroutineScope) }

    override val dotSizeAnimation: ValueAnimationBinding? =
        separator?.dotSizeAnimation?.let { ValueAnimationBinding(it, getParamValue, coroutineScope) }

    override val dotGapAnimation: ValueAnimationBinding? =
        separator?.dotGapAnimation?.let { ValueAnimationBinding(it, getParamValue, coroutineScope) }

    override fun updateFromView(view: ZPSeparatorView?) {
        if (view != null) {
            val dot = view.dot
            // A null view or a view without a dot part leaves all three flows unchanged, so a view
            // that switches to a dash or line separator has no effect here.
            if (dot != null) {
                ComposeBridgeUtils.launchParamUpdate(colorParam, dot.color, scope)
                ComposeBridgeUtils.launchParamUpdate(dotSizeParam, dot.dotSize, scope)
                ComposeBridgeUtils.launchParamUpdate(dotGapParam, dot.dotGap, scope)
            }
        }
    }
}
