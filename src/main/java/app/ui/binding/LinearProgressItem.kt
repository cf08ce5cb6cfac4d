/*
 * Keeps the color, track color and stroke cap of a linear progress indicator as observable params.
 * Color and track color each live in a MutableStateFlow wrapped by a StateValue, and each defaults
 * to a Static empty ZPThemeColor. The stroke cap lives in a scoped param that defaults to the
 * square cap. update sends new colors through launchParamUpdate and new stroke caps through
 * StrokeCapUpdater2, which writes strokeCapState directly.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPLinearProgressProperty
import com.zoho.desk.platform.proto.ui.item.ZPStrokeCap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LinearProgressItem(
    property: ZPLinearProgressProperty,
    actions: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) :
    StrokeStyle {
    private val colorState = MutableStateFlow(property.color ?: inputParam(ZPScope.Static, ZPThemeColor()))
    private val trackColorState = MutableStateFlow(property.trackColor ?: inputParam(ZPScope.Static, ZPThemeColor()))

    /**
     * A null property, or a strokeCap with no value, leaves the stroke cap unchanged; the cap
     * write runs in a coroutine launched in the shared scope.
     */
    fun update(property: ZPLinearProgressProperty?) {
        if (property == null) return
        ComposeBridgeUtils.launchParamUpdate(colorState, property.color, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(trackColorState, property.trackColor, coroutineScope)
        val strokeCap = property.strokeCap?.value
        if (strokeCap != null) coroutineScope.launch {
            StrokeCapUpdater2(this@LinearProgressItem, strokeCap ).update()
        }
    }

    private val colorValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(colorState, actions, coroutineScope),
        property.color?.value_, null
    )
    private val trackColorValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(trackColorState, actions, coroutineScope),
        property.trackColor?.value_, null
    )
    fun getColor(): ParamValue = colorValue

    fun getTrackColor(): ParamValue = trackColorValue

    /**
     * Internal so that StrokeCapUpdater2 can assign its value; the matching StateValue passes null
     * as the raw value.
     */
    internal val strokeCapState = ComposeBridgeUtils.createScopedParam(
        property.strokeCap?.value ?: ZPStrokeCap.square.value ,
        ZPScope.Static
    )
    private val strokeCapValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(strokeCapState, actions, coroutineScope),
        null, null
    )
    fun getStrokeCap(): ParamValue = strokeCapValue
}
