/*
 * Keeps a debounce action's enabled flag as a flow of input params and turns it into a live
 * ParamValue through ComposeBridgeUtils, using getStateVariable and coroutineScope. It also builds
 * action handlers from the stored key, method id and arguments. setInputParam replaces the flag
 * later, and isEnabled always returns the one StateValue built at construction.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import ui.events.ZPActionHandler
import ui.events.ActionType
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPDebounceAction
import com.zoho.desk.platform.proto.type.ZPArgument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal data class DebounceActionLiveState(
    private val action: ZPDebounceAction?,
    private val actionKey: String?,
    private val methodId: String?,
    private val arguments: List<ZPArgument>,
    private val debounceTime : Long?,
    private val getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
): ArgumentSink {

    // Enabled unless the action says otherwise
    val enabledState = MutableStateFlow<ZPInputParam?>(action?.isEnabled ?: inputParam(ZPScope.Static, true))
    val enabledLiveState = StateValue(ComposeBridgeUtils.createParamStateFlow(enabledState, 
        getStateVariable, coroutineScope
    ), action?.isEnabled?.value_, null)

    override fun setInputParam(newParam: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(enabledState, newParam, coroutineScope)
    }

    /**
     * Reads the key from the action itself, not from the actionKey constructor value that
     * createActionHandler uses, so the two can differ.
     */
    override fun getKey(): String? = action?.actionKey

    override fun isEnabled(): ParamValue {
        return enabledLiveState
    }

    /**
     * A null actionKey or methodId becomes an empty string, the arguments list is passed as given,
     * and only eventType varies between calls.
     */
    override fun createActionHandler(eventType: ActionType): ZPActionHandler {
        return ZPActionHandler(
            key = actionKey.orEmpty(),
            type = eventType,
            methodId = methodId.orEmpty(),
            arguments = arguments
        )
    }
}
