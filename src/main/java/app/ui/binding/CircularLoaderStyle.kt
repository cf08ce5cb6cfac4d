/*
 * Holds the live style of a circular progress loader. Color, track color, track width and stroke
 * cap each start in a MutableStateFlow seeded from the property, or from a static default. Each is
 * exposed as a StateValue built by ComposeBridgeUtils.createParamStateFlow over that flow, the
 * provider and the shared coroutine scope. bindLoader pushes values from a later loader
 * description into the same flows, so holders of the getters' results are not rebound. Each state
 * field is declared before its effect field, and Kotlin runs property initializers in declaration
 * order, so every flow exists before it is wrapped.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPCircularProgressProperty
import com.zoho.desk.platform.proto.ui.item.ZPLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue

class CircularLoaderStyle(
    property: ZPCircularProgressProperty?,
    provider: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : LoaderBinder, ReferenceSource {
    @JvmField
    val coroutineScope: CoroutineScope = coroutineScope

    /**
     * When the property or its color is missing, the flow starts from a static, empty theme color.
     */
    @JvmField
    val colorState: MutableStateFlow<ZPInputParam> =
        MutableStateFlow(property?.color ?: inputParam(ZPScope.Static, ZPThemeColor()))

    /**
     * The second argument is the property's raw color value, null when absent; the third is null
     * for every effect in this class.
     */
    @JvmField
    val colorEffect: StateValue =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(colorState, provider, coroutineScope),
            property?.color?.value_,
            null
        )

    @JvmField
    val trackColorState: MutableStateFlow<ZPInputParam> =
        MutableStateFlow(property?.trackColor ?: inputParam(ZPScope.Static, ZPThemeColor()))

    @JvmField
    val trackColorEffect: StateValue =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(trackColorState, provider, coroutineScope),
            property?.trackColor?.value_,
            null
        )

    @JvmField
    val trackWidthState: MutableStateFlow<ZPInputParam> =
        MutableStateFlow(property?.trackWidth ?: inputParam(ZPScope.Static, 0.0f))

    @JvmField
    val trackWidthEffect: StateValue =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(trackWidthState, provider, coroutineScope),
            property?.trackWidth?.value_,
            null
        )

    /**
     * The stroke cap starts from its enum's integer value, or 0 when the property or the cap is
     * missing. It is built by createScopedParam instead of a plain MutableStateFlow.
     */
    @JvmField
    val strokeCapState: MutableStateFlow<ZPInputParam> =
        ComposeBridgeUtils.createScopedParam(property?.strokeCap?.value ?: 0, ZPScope.Static)

    /**
     * No raw value is available for the stroke cap, so both trailing arguments are null.
     */
    @JvmField
    val strokeCapEffect: StateValue =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(strokeCapState, provider, coroutineScope),
            null,
            null
        )

    /**
     * Does nothing for a null loader or for one without a circular loader. Otherwise each
     * launchParamUpdate receives the matching flow, whatever value the new loader holds (possibly
     * null) and this instance's scope.
     */
    override fun bindLoader(loader: ZPLoader?) {
        if (loader != null) {
            val circularLoader = loader.circularLoader
            if (circularLoader != null) {
                val scope = coroutineScope
                ComposeBridgeUtils.launchParamUpdate(colorState, circularLoader.color, scope)
                ComposeBridgeUtils.launchParamUpdate(trackColorState, circularLoader.trackColor, scope)
                ComposeBridgeUtils.launchParamUpdate(trackWidthState, circularLoader.trackWidth, scope)
                val strokeCap = circularLoader.strokeCap
                // Stroke cap changes only when present, and goes through a launched
                // setIntParamJob rather than updateParam, so it lands asynchronously.
                if (strokeCap != null) {
                    val value = strokeCap.value
                    scope.launch { setIntParamJob(this@CircularLoaderStyle, value) }
                }
            }
        }
    }

    /**
     * The getters return the StateValue wrappers rather than the MutableStateFlows that bindLoader
     * writes to.
     */
    override fun getColor(): ParamValue {
        return colorEffect
    }

    fun getTrackColor(): ParamValue {
        return trackColorEffect
    }

    fun getStrokeCap(): ParamValue {
        return strokeCapEffect
    }

    fun getTrackWidth(): ParamValue {
        return trackWidthEffect
    }
}
