/*
 * Keeps the observable state of a circular progress indicator. Color, track color, stroke cap and
 * track width each start in a flow seeded from the given property or a static default.
 * ComposeBridgeUtils.createParamStateFlow, with getStateVariable and coroutineScope, turns each
 * flow into a StateValue that consumers read. updateProperty later pushes new values into those
 * same flows, so the public ParamValue fields keep their identity while their contents change.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPCircularProgressProperty
import com.zoho.desk.platform.proto.ui.item.ZPStrokeCap

class CircularProgressState(
    property: ZPCircularProgressProperty,
    getStateVariable: (CardItem) -> ParamValue,
    val coroutineScope: CoroutineScope
) : StrokeStyle {

    // color
    val colorState = MutableStateFlow(
        property.color ?: inputParam(ZPScope.Static, ZPThemeColor())
    )

    /**
     * The second argument is the property's own raw color value. It is null when the property sets
     * no color, even though the flow then holds the static default.
     */
    val color: ParamValue =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                colorState,
                getStateVariable,
                coroutineScope
            ),
            property.color?.value_,
            null
        )

    // trackColor
    val trackColorState = MutableStateFlow(
        property.trackColor ?: inputParam(ZPScope.Static, ZPThemeColor())
    )

    val trackColor: ParamValue =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                trackColorState,
                getStateVariable,
                coroutineScope
            ),
            property.trackColor?.value_,
            null
        )

    // strokeCap (param based)
    val strokeCapState = ComposeBridgeUtils.createScopedParam(
        (property.strokeCap ?: ZPStrokeCap.square).value, ZPScope.Static
    )

    /**
     * Unlike the other three values, no raw initial value is passed here. The cap enters only
     * through the scoped param, which defaults to square's numeric value when the property has
     * none.
     */
    val strokeCap: ParamValue =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                strokeCapState,
                getStateVariable,
                coroutineScope
            ),
            null,
            null
        )

    // trackWidth (param based)
    val trackWidthState = MutableStateFlow(
        property.trackWidth ?: inputParam(ZPScope.Static, 0f)
    )

    val trackWidth: ParamValue =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                trackWidthState,
                getStateVariable,
                coroutineScope
            ),
            property.trackWidth?.value_,
            null
        )

    /**
     * A null property is ignored. Color, track color and track width go to launchParamUpdate even
     * when the new field is null, while stroke cap is emitted only when present.
     */
    fun updateProperty(property: ZPCircularProgressProperty?) {
        property ?: return

        ComposeBridgeUtils.launchParamUpdate(
            colorState,
            property.color,
            coroutineScope
        )

        ComposeBridgeUtils.launchParamUpdate(
            trackColorState,
            property.trackColor,
            coroutineScope
        )

        // trackWidth
        ComposeBridgeUtils.launchParamUpdate(
            trackWidthState,
            property.trackWidth,
            coroutineScope
        )

        // strokeCap
        property.strokeCap?.let { stroke ->
            coroutineScope.launch {
                // emit suspends, so the stroke cap change runs in its own coroutine on
                // coroutineScope instead of blocking updateProperty.
                setStrokeCapParam(stroke)
            }
        }
    }

    // setters
    private suspend fun setStrokeCapParam(value: ZPStrokeCap) {
        // Stores the cap as its numeric value wrapped in a static input param, the same form used
        // for the initial square default.
        strokeCapState.emit(inputParam(ZPScope.Static, value.value))
    }


}
