package app.ui.binding

import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import M8.n
import P8.g0_2
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPCircularProgressProperty
import com.zoho.desk.platform.proto.ui.item.ZPStrokeCap

/**
 * Each property keeps its own holder plus a ParamValue built over it, so updateProperty can write
 * new values into the same holders the ParamValues read from.
 */
class CircularProgressState(
    property: ZPCircularProgressProperty,
    getStateVariable: (CardItem) -> ParamValue,
    val coroutineScope: G_2
) : ItemAdapter, ListAdapterHolder {

    // color
    val colorState = g0_2.c(
        property.getColor() ?: inputParam(ZPScope.Static, ZPThemeColor())
    )

    override val color: ParamValue =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                colorState,
                getStateVariable,
                coroutineScope
            ),
            property.getColor()?.getValue_(),
            null
        )

    // trackColor
    val trackColorState = g0_2.c(
        property.getTrackColor() ?: inputParam(ZPScope.Static, ZPThemeColor())
    )

    override val trackColor: ParamValue =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                trackColorState,
                getStateVariable,
                coroutineScope
            ),
            property.getTrackColor()?.getValue_(),
            null
        )

    // strokeCap (param based)
    val strokeCapState = ComposeBridgeUtils.createScopedParam(
        (property.getStrokeCap() ?: ZPStrokeCap.square).value, ZPScope.Static
    )

    override val strokeCap: ParamValue =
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
    val trackWidthState = g0_2.c(
        property.getTrackWidth() ?: inputParam(ZPScope.Static, 0f)
    )

    override val trackWidth: ParamValue =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                trackWidthState,
                getStateVariable,
                coroutineScope
            ),
            property.getTrackWidth()?.getValue_(),
            null
        )

    override fun updateProperty(property: ZPCircularProgressProperty?) {
        // A null property leaves every state untouched.
        property ?: return

        ComposeBridgeUtils.launchParamUpdate(
            colorState,
            property.getColor(),
            coroutineScope
        )

        ComposeBridgeUtils.launchParamUpdate(
            trackColorState,
            property.getTrackColor(),
            coroutineScope
        )

        // trackWidth
        ComposeBridgeUtils.launchParamUpdate(
            trackWidthState,
            property.getTrackWidth(),
            coroutineScope
        )

        // strokeCap
        property.getStrokeCap()?.let { stroke ->
            coroutineScope.n {
                // setStrokeCapParam suspends, so it is called inside the block passed to
                // coroutineScope.n. A missing strokeCap skips the write entirely.
                setStrokeCapParam(stroke)
            }
        }
    }

    // setters
    private suspend fun setStrokeCapParam(value: ZPStrokeCap) {
        // This uses the same Static-scope, raw-value shape that strokeCapState was created with.
        strokeCapState.m(null, inputParam(ZPScope.Static, value.value))
    }


}
