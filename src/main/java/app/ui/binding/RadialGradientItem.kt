/*
 * Turns a ZPRadialGradient into ParamValue objects that a gradient renderer can read: one per
 * color, one per color stop, plus the center coordinates and radius. Every value is resolved once
 * at construction through getStateVariable. Colors go through ColorVariable, and the geometry goes
 * through ValueVariable with a fallback. The set methods are empty here and, like the getters,
 * open, so a subclass can replace both the data and how it changes.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPRadialGradient
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.MutableSharedFlow

open class RadialGradientItem(
    private val radialGradient: ZPRadialGradient,
    private val getStateVariable: (CardItem) -> ParamValue
) : GradientStyleModel {
    private val colorStates: ArrayList<ParamValue> = ArrayList(radialGradient.colors.map {
        getStateVariable(ColorVariable(it)) as ParamValue
    })
    /**
     * Stop keys are converted as they are, not scaled: keys 0 and 100 become 0.0f and 100.0f.
     */
    private val colorStopPairList: ArrayList<Pair<Float, ParamValue>> = ArrayList(radialGradient.colorStops.map { (key, value) ->
        key.toFloat() to getStateVariable(ColorVariable(value))
    })
    /**
     * Fixed at construction from the number of stops.
     */
    private val colorStopCountValue = StaticValue(TypedValue(intValue = radialGradient.colorStops.size ), null, null)

    override val spec: MutableSharedFlow<*> = MutableSharedFlow<Unit>()

    /**
     * A missing center falls back to Offset.Unspecified, whose coordinates are NaN in Compose,
     * while a missing radius below falls back to 0f.
     */
    private val centerXValue: ParamValue = getStateVariable(
        ValueVariable(
            radialGradient.center?.x,
            TypedValue(
                floatValue = Offset.Unspecified.x
            )
        )
    ) as ParamValue
    private val centerYValue: ParamValue = getStateVariable(
        ValueVariable(
            radialGradient.center?.y,
            TypedValue(
                floatValue = Offset.Unspecified.y
            )
        )
    ) as ParamValue
    private val radiusValue: ParamValue = getStateVariable(
        ValueVariable(
            radialGradient.radius,
            TypedValue(floatValue = 0.0f)
        )
    ) as ParamValue

    open fun setColorStops(colorStopPairs: Map<Int, ZPInputParam>) {}

    open fun setRadius(radius: ZPInputParam?) {}

    open fun setCenterX(centerX: ZPInputParam?) {}

    open fun setCenterY(centerY: ZPInputParam?) {}

    open val centerY: ParamValue get() = centerYValue

    open val colors: ArrayList<ParamValue> get() = colorStates

    open val radius: ParamValue get() = radiusValue

    open val centerX: ParamValue get() = centerXValue

    open val colorStopPairs: ArrayList<Pair<Float, ParamValue>> get() = colorStopPairList

    /**
     * Reads through the open colorStopPairs, so an override there also changes colorStops;
     * stopCount does the same with colorStopCount.
     */
    override val colorStops: List<Pair<Float, ParamValue>> get() = colorStopPairs

    open val colorStopCount: ParamValue get() = colorStopCountValue

    override val stopCount: ParamValue get() = colorStopCount
}
