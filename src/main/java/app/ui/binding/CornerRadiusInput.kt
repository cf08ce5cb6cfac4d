/*
 * Holds the four corners of a corner radius as flows that can change after construction. Each
 * corner keeps its raw input param in a private MutableStateFlow. A StateValue wraps the flow that
 * ComposeBridgeUtils derives from that param through the state-variable lookup on radiusScope, so
 * later writes to the private flow reach whoever reads the public value. The setters push new
 * params into these private flows by launching on the same scope.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.keys.ComposeBridgeUtils
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPCornerRadius
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.callbacks.StateValue

class CornerRadiusInput(
    radius: ZPCornerRadius?,
    private val stateVariableGetter: (CardItem) -> ParamValue,
    private val radiusScope: CoroutineScope
) : CornerRadiusState(radius, stateVariableGetter, radiusScope) {

    /**
     * Source flow for the top-left corner; the public topLeft reads from it through the derived
     * flow.
     */
    private val topLeftState: MutableStateFlow<ZPInputParam>
    override val topLeft: StateValue

    private val topRightState: MutableStateFlow<ZPInputParam>
    override val topRight: StateValue

    private val bottomLeftState: MutableStateFlow<ZPInputParam>
    override val bottomLeft: StateValue

    private val bottomRightState: MutableStateFlow<ZPInputParam>
    override val bottomRight: StateValue

    init {
        // A missing radius or corner starts as a static 0.0f param. For example, radius = null
        // gives four flows that all start at 0.0f.
        val defaultZero = 0.0f
        val topLeftParam = radius?.topLeft ?: inputParam(ZPScope.Static, defaultZero)
        topLeftState = MutableStateFlow(topLeftParam)

        val topRightParam = radius?.topRight ?: inputParam(ZPScope.Static, defaultZero)
        topRightState = MutableStateFlow(topRightParam)

        val bottomLeftParam = radius?.bottomLeft ?: inputParam(ZPScope.Static, defaultZero)
        bottomLeftState = MutableStateFlow(bottomLeftParam)

        val bottomRightParam = radius?.bottomRight ?: inputParam(ZPScope.Static, defaultZero)
        bottomRightState = MutableStateFlow(bottomRightParam)

        // The second argument is the corner's value key, null whenever the radius or that corner
        // is absent.
        topLeft = StateValue(
            ComposeBridgeUtils.createParamStateFlow(topLeftState, stateVariableGetter, radiusScope),
            radius?.topLeft?.value_,
            null
        )
        topRight = StateValue(
            ComposeBridgeUtils.createParamStateFlow(topRightState, stateVariableGetter, radiusScope),
            radius?.topRight?.value_,
            null
        )
        bottomLeft = StateValue(
            ComposeBridgeUtils.createParamStateFlow(bottomLeftState, stateVariableGetter, radiusScope),
            radius?.bottomLeft?.value_,
            null
        )
        bottomRight = StateValue(
            ComposeBridgeUtils.createParamStateFlow(bottomRightState, stateVariableGetter, radiusScope),
            radius?.bottomRight?.value_,
            null
        )
    }

    override fun setTopLeft(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(topRightState, param, radiusScope)
    }

    override fun setTopRight(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(bottomLeftState, param, radiusScope)
    }

    override fun setBottomLeft(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(topLeftState, param, radiusScope)
    }

    override fun setBottomRight(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(bottomRightState, param, radiusScope)
    }
}
