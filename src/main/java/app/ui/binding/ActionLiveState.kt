/*
 * Holds the enabled state of one action and builds its handler. enabledFlow feeds enabledState
 * through getStateVariable on coroutineScope. setInputParam pushes new enabled params into that
 * same flow, so readers of isEnabled follow later updates.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import ui.events.ZPActionHandler
import ui.events.ActionType

data class ActionLiveState(
    val action: ZPAction?,
    val actionKey: String?,
    val methodId: String?,
    val arguments: List<Any?>,
    val getStateVariable: (CardItem) -> ParamValue,
    val coroutineScope: CoroutineScope
): ArgumentSink {
    // Without an enabled param of its own the action is statically enabled.
    private val enabledFlow = MutableStateFlow(action?.isEnabled ?: inputParam(ZPScope.Static, true))
    /**
     * The second StateValue argument is the action's own enabled value, and it is null whenever
     * action is null.
     */
    val enabledState = StateValue(
        (ComposeBridgeUtils.createParamStateFlow(enabledFlow, 
            getStateVariable,
            coroutineScope ))   , action?.isEnabled?.value_, null
    )


    override fun isEnabled(): ParamValue {
        return enabledState
    }
    override fun setInputParam(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(enabledFlow, param,coroutineScope)
    }

    override fun createActionHandler(type: ActionType): ZPActionHandler {
      // A null actionKey or methodId becomes an empty string, and arguments go through as given.
      return ZPActionHandler(actionKey ?:"",type,methodId ?:"",arguments)
    }

    override fun getKey(): String? {
       return action?.actionKey
    }

}
