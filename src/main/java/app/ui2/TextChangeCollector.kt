/*
 * Collects text values and may send the input's onTextChange action to the screen's onEvent
 * callback. Nothing happens when there is no input action or it has no onTextChange. Otherwise the
 * event is sent only when action is true, with null text sent as an empty string.
 */
package app.ui2

import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPTextInputAction
import androidx.compose.runtime.MutableState
import app.platform.model.ZPActionData
import ui.events.ZPActionHandler
import ui.events.EventData
import kotlinx.coroutines.flow.FlowCollector
import app.screen.ScreenState

class TextChangeCollector(
    private val registration: ScreenState,
    private val ignoreNext: MutableState<Boolean>,
    private val state: MutableState<Boolean>,
    private val debounceAction: ZPTextInputAction?,
    private val action: Boolean
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val inputAction = debounceAction ?: return
        val debounce = inputAction.onTextChange ?: return
        when {
            // A set flag swallows exactly one emitted value, then clears so that the next value is
            // handled.
            ignoreNext.value -> ignoreNext.value = false
            action -> {
                registration.onEvent?.invoke(
                    ZPActionData(
                        ZPActionHandler(
                            debounce.actionKey,
                            EventData(
                                value.orEmpty(),
                                state.value
                            ),
                            debounce.methodId,
                            debounce.arguments
                        ),
                        ZPAction(
                            debounce.actionKey, debounce.methodId, arguments = debounce.arguments
                        )
                    )
                )
                // The flag is reset even when onEvent is null, so only the first event after it is
                // set carries true.
                state.value = false
            }
            else -> {}
        }
    }
}
