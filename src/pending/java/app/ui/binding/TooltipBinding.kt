package app.ui.binding

import kotlinx.coroutines.launch
import app.keys.stateFlow
import app.ui.callbacks.StateValue
import com.squareup.wire.inputParamOf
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
    getStateVariable: (String) -> StateFlow<*>?,
    private val coroutineScope: CoroutineScope
) : TitleSource, InputParamSink {

    /**
     * With no property or flag, the value defaults to static false, which leaves auto-dismissal
     * enabled.
     */
    private val dismissalState = MutableStateFlow(property?.disableAutoDismissal
        ?: inputParamOf(ZPScope.Static, false))
    override val dismissalProperty: StateValue = StateValue(
        value = dismissalState.stateFlow(getStateVariable, coroutineScope),
        item = property?.disableAutoDismissal?.value_,
        coroutineScope = null
    )

    /**
     * The new param replaces the dismissal flag asynchronously in coroutineScope.
     */
    override fun setInputParam(param: ZPInputParam?) {
        dismissalState.launch(param, coroutineScope)
    }

}
