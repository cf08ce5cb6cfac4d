/*
 * Resolves a linear gradient's color stops and start and end offsets into ParamValue states
 * through getStateVariable, once, when the object is constructed. Each stop's key is turned into a
 * Float position, and the stop count is kept as a fixed static value. An offset that is missing is
 * handed over with a NaN fallback. The change hooks do nothing here and are open so a subclass can
 * react to state updates.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPLinearGradient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

open class GradientBrush(
    private val gradient: ZPLinearGradient,
    private val getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : GradientStyleModel {

    // Each stop becomes (position, resolved color state)
    override val colorStops: List<Pair<Float, ParamValue>> = gradient.colorStops.mapTo(ArrayList(gradient.colorStops.size)) { stop ->
        stop.key.toFloat() to getStateVariable(
            ColorVariable(
                stop.value,
                TypedValue()
            )
        ) as ParamValue
    }

    /**
     * Fixed at construction from the number of stops, so three stops give intValue 3. It does not
     * follow later state changes.
     */
    private val stopCountParam = StaticValue(
        TypedValue(
            intValue = gradient.colorStops.size
        ),
        null,
        null
    )

    override val stopCount: ParamValue
        get() = stopCountParam

    /**
     * With default arguments this flow keeps no replay, so a value emitted before any collector
     * subscribes is dropped.
     */
    override val spec: MutableSharedFlow<*> = MutableSharedFlow<Unit>()

    /**
     * When endOffset is null, x becomes null as well, and the ValueVariable then carries only its
     * NaN fallback. The same rule applies to the three offsets below.
     */
    open val endX = getStateVariable(
        ValueVariable(
            gradient.endOffset?.x,
            TypedValue(
                floatValue = Float.NaN
            )
        )
    ) as ParamValue

    open val endY = getStateVariable(
        ValueVariable(
            gradient.endOffset?.y,
            TypedValue(
                floatValue = Float.NaN
            )
        )
    ) as ParamValue

    open val startX = getStateVariable(
        ValueVariable(
            gradient.startOffset?.x,
            TypedValue(
                floatValue = Float.NaN
            )
        )
    ) as ParamValue

    open val startY = getStateVariable(
        ValueVariable(
            gradient.startOffset?.y,
            TypedValue(
                floatValue = Float.NaN
            )
        )
    ) as ParamValue

    /**
     * Empty hooks, and all five can be overridden independently. The base class never calls them
     * itself.
     */
    open fun onStatesChanged(states: Map<Int, ZPInputParam>?) {
    }

    open fun onStartXChanged(param: ZPInputParam) {
    }

    open fun onStartYChanged(param: ZPInputParam) {
    }

    open fun onEndXChanged(param: ZPInputParam) {
    }

    open fun onEndYChanged(param: ZPInputParam) {
    }

}
