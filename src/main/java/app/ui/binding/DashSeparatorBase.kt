/*
 * Resolves a possibly null dash separator's color, dash height, width, gap and rounded-edge flag
 * into state values through getStateVariable. Color and the three dash sizes also get animation
 * objects, but only when a coroutine scope is given and the separator defines the animation;
 * otherwise those getters return null. Values are fixed at construction, since updateFromView does
 * nothing here. DashSeparatorState overrides it and the getters to follow view updates.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import app.effects.createColorAnimationHandler
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPDashSeparator
import com.zoho.desk.platform.proto.ui.item.ZPSeparatorView
import kotlinx.coroutines.CoroutineScope

open class DashSeparatorBase(
    separator: ZPDashSeparator?,
    private val getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope?
) : ItemSpacing {

    private val colorState: ParamValue
    private val dashHeightState: ParamValue
    private val dashWidthState: ParamValue
    private val dashGapState: ParamValue
    private val roundedEdgeState: ParamValue
    private val colorAnimation: ColorAnimationItem?
    private val dashHeightAnimation: ValueAnimationBinding?
    private val dashWidthAnimation: ValueAnimationBinding?
    private val dashGapAnimation: ValueAnimationBinding?

    init {
        // A null separator gives ColorVariable(null), and the resulting color is up to
        // getStateVariable.
        this.colorState = this.getStateVariable(
            ColorVariable(separator?.color)
        ) as ParamValue
        // Each dash size is paired with a TypedValue holding 0.0f, so width and gap below follow
        // the same pattern.
        this.dashHeightState = this.getStateVariable(
            ValueVariable(separator?.dashHeight, TypedValue(null, null, null, 0.0f))
        ) as ParamValue
        this.dashWidthState = this.getStateVariable(
            ValueVariable(separator?.dashWidth, TypedValue(null, null, null, 0.0f))
        ) as ParamValue
        this.dashGapState = this.getStateVariable(
            ValueVariable(separator?.dashGap, TypedValue(null, null, null, 0.0f))
        ) as ParamValue
        // The rounded-edge flag is paired with a TypedValue holding false.
        this.roundedEdgeState = this.getStateVariable(
            ValueVariable(separator?.isRoundedEdge, TypedValue(null, null, false))
        ) as ParamValue
        // Animations are only built when a coroutine scope is available
        this.colorAnimation = if (this.coroutineScope != null) separator?.colorAnimation?.let { anim ->
            createColorAnimationHandler(anim, this.getStateVariable, this.coroutineScope)
        } else null
        // Example: a non-null scope with no dashHeightAnimation gives null, and a null scope gives
        // null whatever the separator holds.
        this.dashHeightAnimation = if (this.coroutineScope != null) separator?.dashHeightAnimation?.let { anim ->
            ValueAnimationBinding(anim, this.getStateVariable, this.coroutineScope)
        } else null
        this.dashWidthAnimation = if (this.coroutineScope != null) separator?.dashWidthAnimation?.let { anim ->
            ValueAnimationBinding(anim, this.getStateVariable, this.coroutineScope)
        } else null
        this.dashGapAnimation = if (this.coroutineScope != null) separator?.dashGapAnimation?.let { anim ->
            ValueAnimationBinding(anim, this.getStateVariable, this.coroutineScope)
        } else null
    }

    open fun getColorAnimation(): ColorAnimationItem? = this.colorAnimation

    open fun getColorState(): ParamValue = this.colorState

    open fun getDashGapAnimation(): ValueAnimationBinding? = this.dashGapAnimation

    open fun getDashGapState(): ParamValue = this.dashGapState

    open fun getDashHeightAnimation(): ValueAnimationBinding? = this.dashHeightAnimation

    open fun getDashHeightState(): ParamValue = this.dashHeightState

    open fun getDashWidthAnimation(): ValueAnimationBinding? = this.dashWidthAnimation

    open fun getDashWidthState(): ParamValue = this.dashWidthState

    open fun getRoundedEdgeState(): ParamValue = this.roundedEdgeState

    /**
     * No-op, so the states resolved in init never change through this class.
     */
    override fun updateFromView(view: ZPSeparatorView?) = Unit
}
