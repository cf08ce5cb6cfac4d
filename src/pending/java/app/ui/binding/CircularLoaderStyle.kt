package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPCircularProgressProperty
import com.zoho.desk.platform.proto.ui.item.ZPLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import params.ParamFlows
import state.StateValueBase
import state.StateValueFlow
import variable.StateVariableProvider

/**
 * Each property is kept as a mutable param state plus a StateValueFlow resolved from it through
 * the provider. bindLoader pushes new params into the states, and the getters return the resolved
 * flows.
 */
class CircularLoaderStyle(
    property: ZPCircularProgressProperty?,
    provider: StateVariableProvider?,
    coroutineScope: CoroutineScope
) : LoaderBinder, CircularLoaderProperties {
    @JvmField
    val coroutineScope: CoroutineScope = coroutineScope

    /**
     * A missing color falls back to a static default theme color, so the state always holds a
     * param.
     */
    @JvmField
    val colorState: MutableStateFlow<ZPInputParam> =
        MutableStateFlow(property?.color ?: inputParam(ZPScope.Static, ZPThemeColor()))

    @JvmField
    val colorEffect: StateValueFlow =
        StateValueFlow(
            ParamFlows.resolveValue(colorState, provider, coroutineScope),
            property?.color?.value_,
            null
        )

    @JvmField
    val trackColorState: MutableStateFlow<ZPInputParam> =
        MutableStateFlow(property?.trackColor ?: inputParam(ZPScope.Static, ZPThemeColor()))

    @JvmField
    val trackColorEffect: StateValueFlow =
        StateValueFlow(
            ParamFlows.resolveValue(trackColorState, provider, coroutineScope),
            property?.trackColor?.value_,
            null
        )

    @JvmField
    val trackWidthState: MutableStateFlow<ZPInputParam> =
        MutableStateFlow(property?.trackWidth ?: inputParam(ZPScope.Static, 0.0f))

    @JvmField
    val trackWidthEffect: StateValueFlow =
        StateValueFlow(
            ParamFlows.resolveValue(trackWidthState, provider, coroutineScope),
            property?.trackWidth?.value_,
            null
        )

    @JvmField
    val strokeCapState: MutableStateFlow<ZPInputParam> =
        ParamFlows.intParamState(property?.strokeCap?.value ?: 0, ZPScope.Static)

    @JvmField
    val strokeCapEffect: StateValueFlow =
        StateValueFlow(
            ParamFlows.resolveValue(strokeCapState, provider, coroutineScope),
            null,
            null
        )

    override fun bindLoader(loader: ZPLoader?) {
        // A null loader, or one without circularLoader, leaves every state unchanged.
        if (loader != null) {
            val circularLoader = loader.circularLoader
            if (circularLoader != null) {
                val scope = coroutineScope
                ParamFlows.updateParam(colorState, circularLoader.color, scope)
                ParamFlows.updateParam(trackColorState, circularLoader.trackColor, scope)
                ParamFlows.updateParam(trackWidthState, circularLoader.trackWidth, scope)
                val strokeCap = circularLoader.strokeCap
                // Stroke cap changes only when present, and goes through a launched
                // StrokeCapSetter rather than updateParam, so it lands asynchronously.
                if (strokeCap != null) {
                    val value = strokeCap.value
                    scope.launch(block = StrokeCapSetter(this, value))
                }
            }
        }
    }

    override fun getColor(): StateValueBase {
        return colorEffect
    }

    override fun getTrackColor(): StateValueBase {
        return trackColorEffect
    }

    override fun getStrokeCap(): StateValueBase {
        return strokeCapEffect
    }

    override fun getTrackWidth(): StateValueBase {
        return trackWidthEffect
    }
}
