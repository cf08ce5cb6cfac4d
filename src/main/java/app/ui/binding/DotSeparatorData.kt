/*
 * Holds the dot separator's color, dot size, dot gap and their optional animations as values
 * resolved once, at construction, through the supplied resolver. With a null separator every input
 * is null, so each value is resolved from a null param. Later view updates are ignored here, while
 * the live subclass overrides these values and the update hook so that they follow the view.
 */
package app.ui.binding

import app.effects.createColorAnimationHandler
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPDotSeparator
import com.zoho.desk.platform.proto.ui.item.ZPSeparatorView
import kotlinx.coroutines.CoroutineScope

open class DotSeparatorData(
    separator: ZPDotSeparator?,
    val getParamValue: (CardItem) -> ParamValue,
    val coroutineScope: CoroutineScope?
) : ItemSpacing {

    /**
     * The cast assumes the resolver returns a ParamValue; anything else fails during
     * construction.
     */
    open val color: ParamValue =
        getParamValue(ColorVariable(separator?.color))

    /**
     * Passes a 0.0f typed value alongside the possibly null dot size. Because this is an open
     * property with an initializer, the resolver call still runs during base construction even
     * when a subclass overrides it.
     */
    open val dotSize: ParamValue =
        getParamValue(ValueVariable(separator?.dotSize, TypedValue(null, null, null, 0.0f)))

    open val dotGap: ParamValue =
        getParamValue(ValueVariable(separator?.dotGap, TypedValue(null, null, null, 0.0f)))

    // Animations are only built when there is a scope to run them in.
    open val colorAnimation: ColorAnimationItem? =
        if (coroutineScope != null) {
            // A missing colorAnimation also yields null, so both a scope and a declared animation
            // are needed before a handler is built.
            separator?.colorAnimation?.let { createColorAnimationHandler(it, getParamValue, coroutineScope) }
        } else {
            null
        }

    open val dotSizeAnimation: ValueAnimationBinding? =
        if (coroutineScope != null) {
            separator?.dotSizeAnimation?.let { ValueAnimationBinding(it, getParamValue, coroutineScope) }
        } else {
            null
        }

    open val dotGapAnimation: ValueAnimationBinding? =
        if (coroutineScope != null) {
            separator?.dotGapAnimation?.let { ValueAnimationBinding(it, getParamValue, coroutineScope) }
        } else {
            null
        }

    /**
     * Empty, so this class keeps its construction-time values whatever view arrives.
     */
    override fun updateFromView(view: ZPSeparatorView?) {}
}
