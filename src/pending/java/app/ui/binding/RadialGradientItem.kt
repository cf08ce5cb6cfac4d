package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPRadialGradient
import P8.g0_2

open class RadialGradientItem(
    private val radialGradient: ZPRadialGradient,
    private val getStateVariable: (CardItem) -> ParamValue
) : GradientStyleModel {
    /**
     * One state per entry in radialGradient.colors, in the same order; no colors gives an empty
     * list.
     */
    private val colorStates: ArrayList<ParamValue> = ArrayList(radialGradient.colors.map {
        getStateVariable(ColorVariable(it)) as ParamValue
    })
    /**
     * Map keys become float stop positions, e.g. key 50 becomes 50.0f. The order follows the map's
     * iteration.
     */
    private val colorStopPairs: ArrayList<Pair<Float, Any>> = ArrayList(radialGradient.colorStops.map { (key, value) ->
        key.toFloat() to getStateVariable(ColorVariable(value))
    })
    /**
     * The count is fixed from the constructor's colorStops, e.g. three stops give intValue 3.
     */
    private val colorStopCount = StaticValue(TypedValue(intValue = radialGradient.colorStops.size ), null, null)

    init {
        // The created flow is not kept
        g0_2.b(0, 0, null, 7)
    }

    /**
     * Used when the center or its x is absent. centerY reads the same constant through a different
     * accessor.
     */
    private val centerX: ParamValue = getStateVariable(
        ValueVariable(
            radialGradient.center?.x,
            TypedValue(
                floatValue = n0.c_2.d(
                    9205357640488583168L
                )
            )
        )
    ) as ParamValue
    private val centerY: ParamValue = getStateVariable(
        ValueVariable(
            radialGradient.center?.y,
            TypedValue(
                floatValue = n0.c_2.e(
                    9205357640488583168L
                )
            )
        )
    ) as ParamValue
    /**
     * A missing radius defaults to 0.0f.
     */
    private val radius: ParamValue = getStateVariable(
        ValueVariable(
            radialGradient.radius,
            TypedValue(floatValue = 0.0f)
        )
    ) as ParamValue

    /**
     * These setters are open and empty here, so the getters keep returning the values built at
     * construction.
     */
    open fun setColorStops(colorStopPairs: Map<Int, ZPInputParam>?) {}

    open fun setRadius(radius: ZPInputParam?) {}

    open fun setCenterX(centerX: ZPInputParam?) {}

    open fun setCenterY(centerY: ZPInputParam?) {}

    open fun getCenterY(): ParamValue = centerY

    open fun getColors(): ArrayList<ParamValue> = colorStates

    open fun getRadius(): ParamValue = radius

    open fun getCenterX(): ParamValue = centerX

    override fun getColorStopPairs(): ArrayList<Pair<Float, Any>> = colorStopPairs

    override fun getColorStopCount(): ParamValue = colorStopCount
}
