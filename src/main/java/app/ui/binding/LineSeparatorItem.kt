/*
 * Turns a line separator proto into state values for colour, thickness and rounded edge. Each is
 * resolved through the supplied state-variable getter at construction, alongside optional colour
 * and thickness animation bindings. The getters return those stored values, and the open members
 * let subclasses supply other ones.
 */
package app.ui.binding

import app.effects.createColorAnimationHandler
import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPLineSeparator
import com.zoho.desk.platform.proto.ui.item.ZPSeparatorView
import kotlinx.coroutines.CoroutineScope

open class LineSeparatorItem(
    separator: ZPLineSeparator?,
    private val stateVariableGetter: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope?
) : ItemSpacing {
    private val colorState = stateVariableGetter.invoke(ColorVariable(separator?.color))
    /**
     * Falls back to 0F when the separator gives no thickness.
     */
    private val thicknessState =
        stateVariableGetter.invoke(ValueVariable(separator?.thickness, TypedValue(null, null, null, 0F)))
    /**
     * Falls back to false when no rounded-edge flag is given.
     */
    private val roundedEdgeState =
        stateVariableGetter.invoke(ValueVariable(separator?.isRoundedEdge, TypedValue(null, null, false)))
    /**
     * Both animation handlers exist only when a scope and a separator are present and the
     * separator defines that animation. Otherwise they stay null.
     */
    private val colorAnimationItem =
        if (coroutineScope != null && separator != null) separator.colorAnimation?.let { createColorAnimationHandler(it, stateVariableGetter, coroutineScope) } else null
    private val thicknessAnimationItem =
        if (coroutineScope != null && separator != null) separator.thicknessAnimation?.let { ValueAnimationBinding(it, stateVariableGetter, coroutineScope) } else null

    open fun getThickness(): ParamValue = thicknessState

    open fun getThicknessAnimationItem(): ValueAnimationBinding? = thicknessAnimationItem

    open fun isRoundedEdge(): ParamValue = roundedEdgeState

    open fun getColorAnimationItem(): ColorAnimationItem? {
        return colorAnimationItem
    }

    /**
     * This base class ignores view updates.
     */
    override fun updateFromView(view: ZPSeparatorView?) {}

    open fun getColorState(): ParamValue? {
        return colorState
    }

}
