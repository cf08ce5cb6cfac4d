package app.ui.binding

import app.ui.callbacks.CardItem
import androidx.compose.ui.geometry.Offset
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.bm.chat.database.SessionDao
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPShadowProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each shadow field falls back to a fixed default when the property or that field is null. Opacity
 * becomes 1.0f, radius Float.POSITIVE_INFINITY, offsets Offset.Unspecified, and color a
 * ZPThemeColor with null lightColor.
 */
class ShadowItem(
    property: ZPShadowProperty?,
    private val getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : SessionDao(property, getStateVariable) {
    // Color
    private val colorItem = MutableStateFlow(
        property?.color
            ?: inputParam(ZPScope.Resource, ZPThemeColor(lightColor = null))
    )

    // Radius
    private val radiusItem = MutableStateFlow(
        property?.radius
            ?: inputParam(ZPScope.Static, Float.POSITIVE_INFINITY)
    )

    // Shadow X - shadow Y
    private val shadowXItem = MutableStateFlow(
        property?.shadowOffset?.x
            ?: inputParam(ZPScope.Static, Offset.Unspecified)
    )
    private val shadowYItem = MutableStateFlow(
        property?.shadowOffset?.y
            ?: inputParam(ZPScope.Static, Offset.Unspecified)
    )

    // Opacity
    private val opacityItem = MutableStateFlow(
        property?.opacity
            ?: inputParam(ZPScope.Static, 1.0f)
    )

    /**
     * uiTriggerParamType is null whenever the matching field is absent, here and in each binding
     * below.
     */
    private val colorBinding =
        StateValue(
            stateValue = ComposeBridgeUtils.createParamStateFlow(colorItem, getStateVariable, coroutineScope),
            uiTriggerParamType = property?.color?.value_
        )
    private val radiusBinding = StateValue(
        stateValue = ComposeBridgeUtils.createParamStateFlow(radiusItem, getStateVariable, coroutineScope),
        uiTriggerParamType = property?.radius?.value_
    )
    private val shadowXBinding = StateValue(
        stateValue = ComposeBridgeUtils.createParamStateFlow(shadowXItem, getStateVariable, coroutineScope),
        uiTriggerParamType = property?.shadowOffset?.x?.value_
    )
    private val shadowYBinding = StateValue(
        stateValue = ComposeBridgeUtils.createParamStateFlow(shadowYItem, getStateVariable, coroutineScope),
        uiTriggerParamType = property?.shadowOffset?.y?.value_
    )
    private val opacityBinding = StateValue(
        stateValue = ComposeBridgeUtils.createParamStateFlow(opacityItem, getStateVariable, coroutineScope),
        uiTriggerParamType = property?.opacity?.value_
    )

    /**
     * Getters return the StateValue built once at construction, so every call gets the same
     * instance.
     */
    override fun getColorBinding() = colorBinding

    override fun getShadowXBinding() = shadowXBinding

    /**
     * Each setter writes to the flow that its matching binding above was resolved from.
     */
    override fun setColor(param: ZPInputParam) {
        ComposeBridgeUtils.launchParamUpdate(colorItem, param, coroutineScope)
    }

    override fun getOpacityBinding() = opacityBinding

    override fun getShadowYBinding() = shadowYBinding

    override fun setShadowY(param: ZPInputParam) {
        ComposeBridgeUtils.launchParamUpdate(shadowYItem, param, coroutineScope)
    }

    override fun setShadowX(param: ZPInputParam) {
        ComposeBridgeUtils.launchParamUpdate(shadowXItem, param, coroutineScope)
    }

    override fun setRadius(param: ZPInputParam) {
        ComposeBridgeUtils.launchParamUpdate(radiusItem, param, coroutineScope)
    }

    override fun setOpacity(param: ZPInputParam) {
        ComposeBridgeUtils.launchParamUpdate(opacityItem, param, coroutineScope)
    }

    override fun getRadiusBinding() = radiusBinding
}
