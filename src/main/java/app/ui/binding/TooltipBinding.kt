/*
 * Holds a tooltip's disable-auto-dismissal flag as a bindable param: the initial value comes from
 * the tooltip property, later params arrive through setInputParam, and getTitle hands the
 * resulting StateValue to callers.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.keys.ComposeBridgeUtils
import kotlinx.coroutines.launch
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPTooltip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Binding for a tooltip's auto-dismissal setting.
 */
class TooltipBinding(
    property: ZPTooltip.TooltipProperty?,
    getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : TitleSource, InputParamSink {

    /**
     * With no property or no flag the default is a static false, so auto-dismissal is not
     * disabled.
     */
    private val dismissalState = MutableStateFlow(property?.disableAutoDismissal
        ?: inputParam(ZPScope.Static, false))
    private val dismissalProperty: StateValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(dismissalState, getStateVariable, coroutineScope),
        property?.disableAutoDismissal?.value_,
        null
    )

    /**
     * The title accessor returns the dismissal binding, not text.
     */
    override fun getTitle(): ParamValue = dismissalProperty

    override fun setInputParam(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(dismissalState, param, coroutineScope)
    }

}
