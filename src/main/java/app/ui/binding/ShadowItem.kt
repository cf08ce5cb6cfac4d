/*
 * Keeps a shadow's color, radius, X/Y offset and opacity as individually updatable flows. Each
 * source is a MutableStateFlow, seeded from the property or a default, that ComposeBridgeUtils
 * wraps once into a StateValue returned by the getters. The matching update method replaces a
 * source asynchronously. A null property gives every field its default.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import androidx.compose.ui.geometry.Offset
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPShadowProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ShadowItem(
    property: ZPShadowProperty?,
    private val getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : ShadowState {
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
            ?: inputParam(ZPScope.Static, Offset.Unspecified.x)
    )
    /**
     * Offsets default to Offset.Unspecified components, which are NaN. A missing radius defaults
     * to positive infinity and opacity to 1.0f, while color uses a Resource param with no light
     * color.
     */
    private val shadowYItem = MutableStateFlow(
        property?.shadowOffset?.y
            ?: inputParam(ZPScope.Static, Offset.Unspecified.y)
    )

    // Opacity
    private val opacityItem = MutableStateFlow(
        property?.opacity
            ?: inputParam(ZPScope.Static, 1.0f)
    )

    /**
     * These come after the source flows because Kotlin runs initializers in order, so each source
     * is set before createParamStateFlow reads it. The second argument is the property's raw
     * value, or null when it is absent.
     */
    private val colorBinding =
        StateValue(ComposeBridgeUtils.createParamStateFlow(colorItem, getStateVariable, coroutineScope), property?.color?.value_, null)
    private val radiusBinding = StateValue(ComposeBridgeUtils.createParamStateFlow(radiusItem, getStateVariable, coroutineScope), property?.radius?.value_, null)
    private val shadowXBinding = StateValue(ComposeBridgeUtils.createParamStateFlow(shadowXItem, getStateVariable, coroutineScope), property?.shadowOffset?.x?.value_, null)
    private val shadowYBinding = StateValue(ComposeBridgeUtils.createParamStateFlow(shadowYItem, getStateVariable, coroutineScope), property?.shadowOffset?.y?.value_, null)
    private val opacityBinding = StateValue(ComposeBridgeUtils.createParamStateFlow(opacityItem, getStateVariable, coroutineScope), property?.opacity?.value_, null)

    /**
     * Each getter returns the same binding object on every read, so collectors keep observing one
     * flow across updates.
     */
    override val color: ParamValue get() = colorBinding

    override val offsetX: ParamValue get() = shadowXBinding

    /**
     * The update runs in a coroutine on coroutineScope, so the color changes after this call
     * returns. The other update methods follow the same pattern.
     */
    override fun updateColor(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(colorItem, param, coroutineScope)
    }

    override val opacity: ParamValue get() = opacityBinding

    override val offsetY: ParamValue get() = shadowYBinding

    override fun updateOffsetY(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(shadowYItem, param, coroutineScope)
    }

    override fun updateOffsetX(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(shadowXItem, param, coroutineScope)
    }

    override fun updateRadius(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(radiusItem, param, coroutineScope)
    }

    override fun updateOpacity(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(opacityItem, param, coroutineScope)
    }

    override val radius: ParamValue get() = radiusBinding
}
