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
import M8.K_2
import P8.g0_2

class LinearProgressItem(
    property: ZPLinearProgressProperty,
    actions: (CardItem) -> ParamValue,
    private val coroutineScope: G_2
) :
    StrokeStyle,
    LinearProgressState {
    /**
     * Absent colors default to a static empty ZPThemeColor, so neither state is built from null.
     */
    private val colorState = g0_2.c(property.color ?: inputParam(ZPScope.Static, ZPThemeColor()))
    private val trackColorState = g0_2.c(property.trackColor ?: inputParam(ZPScope.Static, ZPThemeColor()))

    override fun update(property: ZPLinearProgressProperty?) {
        if (property == null) return
        ComposeBridgeUtils.launchParamUpdate(colorState, property.color, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(trackColorState, property.trackColor, coroutineScope)
        // The stroke cap is written only when present. A missing cap keeps the current value
        // rather than reverting to square.
        val strokeCap = property.strokeCap?.value
        if (strokeCap != null) K_2.n(coroutineScope, null, null) {
            StrokeCapUpdater2(this@LinearProgressItem, strokeCap ).update()
        }
    }

    private val colorValue = StateValue(
        stateFlow = ComposeBridgeUtils.createParamStateFlow(colorState, actions, coroutineScope),
        className = property.color?.value_
    )
    private val trackColorValue = StateValue(
        stateFlow = ComposeBridgeUtils.createParamStateFlow(trackColorState, actions, coroutineScope),
        className = property.trackColor?.value_
    )
    override fun getColor(): ParamValue = colorValue

    override fun getTrackColor(): ParamValue = trackColorValue

    /**
     * Defaults to square when the property gives no stroke cap. It is internal so
     * StrokeCapUpdater2 can write to it.
     */
    internal val strokeCapState = ComposeBridgeUtils.createScopedParam(
        property.strokeCap?.value ?: ZPStrokeCap.square.value ,
        ZPScope.Static
    )
    /**
     * className is null because the cap is held as a plain int, unlike the colors, which take
     * value_.
     */
    private val strokeCapValue = StateValue(
        stateFlow = ComposeBridgeUtils.createParamStateFlow(strokeCapState, actions, coroutineScope),
        className = null
    )
    override fun getStrokeCap(): ParamValue = strokeCapValue
}
