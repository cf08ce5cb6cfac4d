/*
 * Keeps a shadow's color, radius, x and y offset and opacity as five mutable flows. Each flow
 * starts from the given ShadowPropertyValue, or from a default when the value or that field is
 * null. Each flow is wrapped once, at construction, in a StateValue built by
 * ComposeBridgeUtils.createParamStateFlow with the shared state-variable lookup and coroutine
 * scope, and the ParamValue getters return those same wrappers. Every update method passes its new
 * param to launchParamUpdate for the matching flow on that scope. Changes therefore arrive
 * asynchronously and reach readers through the existing bindings, not through new objects.
 */
package app.ui.binding

import androidx.compose.ui.geometry.Offset
import app.ui.callbacks.CardItem
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ShadowPropertyValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ShadowPropertyState(
    value: ShadowPropertyValue?,
    getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : ShadowState {
    /**
     * With no value, color falls back to an empty ZPThemeColor in Resource scope. The numeric
     * fields below default to Static 0f for radius and both offsets, and to Static 1f for opacity.
     */
    private val colorSource = MutableStateFlow(
        value?.color ?: inputParam(
            ZPScope.Resource,
            ZPThemeColor()
        )
    )
    private val radiusSource =
        MutableStateFlow(value?.radius ?: inputParam(ZPScope.Static, 0f))
    private val shadowOffsetXSource = MutableStateFlow(value?.shadowOffset?.x ?: inputParam(
        ZPScope.Static, Offset.Zero.x))
    private val shadowOffsetYSource = MutableStateFlow(value?.shadowOffset?.y ?: inputParam(
        ZPScope.Static, Offset.Zero.y))
    private val opacitySource =
        MutableStateFlow(value?.opacity ?: inputParam(ZPScope.Static, 1f))


    /**
     * The second StateValue argument is the raw value_ of the original param. It is null whenever
     * value or that field was null, even though the source flow then holds a default.
     */
    private val colorBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(colorSource,getStateVariable,coroutineScope), value?.color?.value_, null
    )
    private val radiusBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(radiusSource,getStateVariable,coroutineScope), value?.radius?.value_, null
    )
    private val shadowOffsetXBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(shadowOffsetXSource,getStateVariable,coroutineScope), value?.shadowOffset?.x?.value_, null
    )
    private val shadowOffsetYBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(shadowOffsetYSource,getStateVariable,coroutineScope), value?.shadowOffset?.y?.value_, null
    )

    private val opacityBinding = StateValue(
        ComposeBridgeUtils.createParamStateFlow(opacitySource,getStateVariable,coroutineScope), value?.opacity?.value_, null
    )


    override val color: ParamValue get() = colorBinding

    override val offsetX: ParamValue get() = shadowOffsetXBinding

    override fun updateOpacity(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(opacitySource, param, coroutineScope)
    }

    override val opacity: ParamValue get() = opacityBinding

    override val offsetY: ParamValue get() = shadowOffsetYBinding

    override fun updateOffsetY(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(shadowOffsetYSource, param, coroutineScope)
    }

    override fun updateRadius(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(radiusSource, param, coroutineScope)
    }

    override fun updateOffsetX(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(shadowOffsetXSource, param, coroutineScope)
    }

    override fun updateColor(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(colorSource, param, coroutineScope)
    }

    override val radius: ParamValue get() = radiusBinding


}
