package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.ui.item.ZPGradientStyle
import kotlinx.coroutines.CoroutineScope

/**
 * A style's gradient as its live states: a linear [GradientItem] or a radial [RadialGradientModel],
 * and the update a later style pushes into it.
 */
class GradientStyleState(
    style: ZPGradientStyle?,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : GradientStyleHolder {
    private val gradient: GradientStyleModel?

    init {
        val linearGradient = style?.linearGradient
        // A linear gradient takes priority when the style has both, and a style with neither gives
        // a null gradient.
        gradient = if (linearGradient != null) {
            GradientItem(linearGradient, getStateVariable, coroutineScope)
        } else {
            val radialGradient = style?.radialGradient
            if (radialGradient != null) {
                RadialGradientModel(radialGradient, getStateVariable, coroutineScope)
            } else {
                null
            }
        }
    }

    override fun getGradientStyle(): GradientStyleModel? = gradient

    /**
     * Pushes a later style's gradient into the kind built at construction; a style without that
     * kind of gradient changes nothing, and an offset or centre it leaves out keeps its value.
     */
    fun applyGradient(style: ZPGradientStyle?) {
        when (val current = gradient) {
            is GradientItem -> style?.linearGradient?.let { linear ->
                current.onStatesChanged(linear.colorStops)
                linear.startOffset?.x?.let { current.onStartXChanged(it) }
                linear.startOffset?.y?.let { current.onStartYChanged(it) }
                linear.endOffset?.x?.let { current.onEndXChanged(it) }
                linear.endOffset?.y?.let { current.onEndYChanged(it) }
            }
            is RadialGradientModel -> style?.radialGradient?.let { radial ->
                current.setColorStops(radial.colorStops)
                current.setCenterX(radial.center?.x)
                current.setCenterY(radial.center?.y)
                current.setRadius(radial.radius)
            }
        }
    }
}
