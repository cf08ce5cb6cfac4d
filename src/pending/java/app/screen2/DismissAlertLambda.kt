package app.screen2

import androidx.lifecycle.viewModelScope
import ui.events.ZPActionHandler
import ui.events.EventKey
import app.proto.AlertPropertyUpdateInterface
import app.proto.ChatMessageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lambda for dismissing alerts: clears the alert state and dispatches the "dismissAlert" action.
 * Variant 0 returns Unit, the other variant returns true.
 */
class DismissAlertLambda(
    val alertState: ChatMessageManager,
    val viewModel: ScreenViewModel,
    val variant: Int
) : () -> Any {

    override fun invoke(): Any {
        // The response coroutine is launched before the alert fields below are cleared.
        val state = alertState
        (state.screenViewModel as ScreenViewModel).viewModelScope.launch(
            Dispatchers.Main,
            block = SendAlertResponseLambda(state, null, 0)
        )

        // Clear alert state
        state.isShowing = null
        state.responses = null
        state.arguments = null
        val propertyUpdater = state.groups as AlertPropertyUpdateInterface
        propertyUpdater.updateProperties(null)

        val action = ZPActionHandler("dismissAlert", EventKey.DISMISS_ALERT, "dismissAlert", emptyList())
        // The action is dispatched with an empty parameter map.
        val parameters = HashMap<String, Any?>()
        viewModel.dispatchAction(action, parameters)
        // Both variants do the same work; only the return value differs.
        return if (variant == 0) Unit else true
    }
}
