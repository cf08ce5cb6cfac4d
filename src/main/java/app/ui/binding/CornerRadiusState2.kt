/*
 * Keeps the four corner radii of a shape as mutable flows of input params, each seeded from the
 * proto radius or a static 0f. Each corner's public value is a StateValue over a flow that
 * ComposeBridgeUtils.createParamStateFlow derives from the matching state, using the state lookup
 * and scope. The setters send new params through launchParamUpdate on that same scope, so changes
 * reach the derived flows.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import kotlinx.coroutines.flow.MutableStateFlow
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.CornerRadius
import kotlinx.coroutines.CoroutineScope

class CornerRadiusState2(
    radius: CornerRadius?,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : CornerRadiusAnimated(radius, getStateVariable, coroutineScope) {

    val scope: CoroutineScope

    /**
     * Each state always holds a non-null param, because a null radius or a null corner falls back
     * to Static 0f. For example, with only topLeft given, the other three states start at 0f.
     */
    val topLeftState: MutableStateFlow<ZPInputParam>
    val topRightState: MutableStateFlow<ZPInputParam>
    val bottomLeftState: MutableStateFlow<ZPInputParam>
    val bottomRightState: MutableStateFlow<ZPInputParam>

    /**
     * The second argument is the corner's raw proto value. It stays null for a missing corner even
     * though that corner's state holds the 0f param.
     */
    override val topLeft: ParamValue
    override val topRight: ParamValue
    override val bottomLeft: ParamValue
    override val bottomRight: ParamValue

    init {
        scope = coroutineScope
        topLeftState = MutableStateFlow(
            radius?.topLeft?.value_ ?.let {it
            } ?: inputParam(ZPScope.Static, 0f)
        )
        topRightState = MutableStateFlow(
            radius?.topRight?.value_?.let {it
            } ?: inputParam(ZPScope.Static, 0f))
        bottomLeftState = MutableStateFlow(
            radius?.bottomLeft?.let {
                it.value_
            } ?: inputParam(ZPScope.Static, 0f))
        bottomRightState = MutableStateFlow(
            radius?.bottomRight?.value_?.let {
                it
            } ?: inputParam(ZPScope.Static, 0f))

        topLeft = StateValue(
            ComposeBridgeUtils.createParamStateFlow(topLeftState, getStateVariable, scope),
            radius?.topLeft?.value_?.value_,
            null
        )
        topRight = StateValue(
            ComposeBridgeUtils.createParamStateFlow(topRightState, getStateVariable, scope),
            radius?.topRight?.value_?.value_,
            null
        )
        bottomLeft = StateValue(
            ComposeBridgeUtils.createParamStateFlow(bottomLeftState, getStateVariable, scope),
            radius?.bottomLeft?.value_?.value_,
            null
        )
        bottomRight = StateValue(
            ComposeBridgeUtils.createParamStateFlow(bottomRightState, getStateVariable, scope),
            radius?.bottomRight?.value_?.value_,
            null
        )
    }

    /**
     * Passes the param, null included, to launchParamUpdate on the stored scope instead of writing
     * the flow directly.
     */
    override fun setTopLeft(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(topLeftState, param, scope)
    }

    override fun setTopRight(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(topRightState, param, scope)
    }

    override fun setBottomLeft(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(bottomLeftState, param, scope)
    }

    override fun setBottomRight(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(bottomRightState, param, scope)
    }
}
