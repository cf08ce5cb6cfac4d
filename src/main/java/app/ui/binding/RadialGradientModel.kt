/*
 * Keeps a radial gradient's center, radius, colors and color stops in forms the UI can observe.
 * Center and radius each use a private MutableStateFlow, which createParamStateFlow wraps into a
 * StateValue and the setters replace. Color stops are a mutable list of position/color pairs;
 * setColorStops rewrites that list, updates the count flow and then emits colorStopTrigger, which
 * is exposed as spec.
 */
package app.ui.binding

import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPRadialGradient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.keys.ComposeBridgeUtils
import androidx.compose.ui.geometry.Offset
import app.ui.callbacks.CardItem
import kotlinx.coroutines.flow.MutableSharedFlow

class RadialGradientModel(
    gradient: ZPRadialGradient,
    private val stateReader: (CardItem) -> ParamValue,
    private val scope: CoroutineScope
) : RadialGradientItem(
    gradient, stateReader
) {

    // Both halves of 9205357640488583168L are NaN floats; they serve as the fallback center coordinates
    private val centerXState = MutableStateFlow(gradient.center?.x ?: inputParam(ZPScope.Static, Offset.Unspecified.x))
    private val centerYState = MutableStateFlow(gradient.center?.y ?: inputParam(ZPScope.Static, Offset.Unspecified.y))
    /**
     * A missing radius starts at 0f.
     */
    private val radiusState = MutableStateFlow(gradient.radius ?: inputParam(ZPScope.Static, 0.0f))
    /**
     * The count flow carries only the number of stops and is exposed raw as colorStopCount,
     * without going through createParamStateFlow.
     */
    private val colorStopCountState = MutableStateFlow(TypedValue(null, gradient.colorStops.size))
    private val colorList = ArrayList(gradient.colors.map {
        stateReader(ColorVariable(it))
    })
    /**
     * Each map key becomes the stop position as a Float, so the entry 50 to c yields the pair 50f
     * paired with the param read for c.
     */
    private val colorStopItems = ArrayList(gradient.colorStops.map {
        it.key.toFloat() to stateReader(ColorVariable(it.value))
    })
    override val colorStopCount = StateValue(colorStopCountState, null, null)
    /**
     * With no replay, an emission made while nobody collects is lost; such collectors still see
     * the new count through colorStopCountState.
     */
    val colorStopTrigger = MutableSharedFlow<Unit>()
    override val spec: MutableSharedFlow<*> get() = colorStopTrigger
    override val colorStopPairs: ArrayList<Pair<Float, ParamValue>>
        get() = colorStopItems
    override val centerX = StateValue(
        ComposeBridgeUtils.createParamStateFlow(
            centerXState,
            stateReader,
            scope
        ), gradient.center?.x?.value_, null
    )
    override val centerY = StateValue(
        ComposeBridgeUtils.createParamStateFlow(
            centerYState,
            stateReader,
            scope
        ), gradient.center?.y?.value_, null
    )
    override val radius = StateValue(
        ComposeBridgeUtils.createParamStateFlow(
            radiusState,
            stateReader,
            scope
        ), gradient.radius?.value_, null
    )
    override val colors: ArrayList<ParamValue>
        get() = colorList

    override fun setCenterX(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(
            centerXState,
            param,
            scope
        )
    }

    override fun setCenterY(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(
            centerYState,
            param,
            scope
        )
    }

    override fun setRadius(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(
            radiusState,
            param,
            scope
        )
    }

    override fun setColorStops(map: Map<Int, ZPInputParam>) {
        // The list is cleared and refilled before the count and trigger change, so a collector
        // woken by the trigger reads the new pairs. An empty map leaves no pairs and a count of 0.
        scope.launch {

            colorStopPairs.clear()
            colorStopPairs.addAll(map.map {
                it.key.toFloat() to stateReader(ColorVariable(it.value))
            })
            colorStopCountState.value = TypedValue(null, map.size)
            colorStopTrigger.emit(Unit)
        }
    }
}
