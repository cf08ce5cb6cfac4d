/*
 * Backs an icon's tint colour and font with mutable flows seeded from the icon appearance. Each
 * flow is exposed as a StateValue built by createParamStateFlow over that flow, the state-variable
 * function and the scope. Both flows are internal, so code in the module can push new params into
 * the values that are already exposed.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPIconProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class IconState(
    appearance: ZPIconProperty?,
    getStateVariable : (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : IconProperty(appearance, getStateVariable) {
    internal val tintColorState: MutableStateFlow<ZPInputParam>
    override val tintColor: ParamValue
    internal val fontState: MutableStateFlow<ZPInputParam>
    override val font: ParamValue

    init {
        // Without an appearance tint colour, the flow starts from a Resource-scoped param that
        // holds a default ZPThemeColor.
        val tintColorState = MutableStateFlow(appearance?.tintColor ?: inputParam(ZPScope.Resource, ZPThemeColor()))
        this.tintColorState = tintColorState
        tintColor = StateValue(
            ComposeBridgeUtils.createParamStateFlow(tintColorState, getStateVariable, coroutineScope),
            appearance?.tintColor?.value_,
            null
        )
        // An absent font becomes a Static param with a null value. The StateValue's second
        // argument is then null as well.
        val fontState = MutableStateFlow(appearance?.font ?: inputParam(ZPScope.Static, null))
        this.fontState = fontState
        font = StateValue(
            ComposeBridgeUtils.createParamStateFlow(fontState, getStateVariable, coroutineScope),
            appearance?.font?.value_,
            null
        )
    }
}
