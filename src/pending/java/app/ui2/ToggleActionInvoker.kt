/*
 * Zero-argument callback for a play/pause toggle: it first writes the Boolean state, then, if the
 * button source offers the action, sends it through the component listener as a play or pause
 * request.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.screen.ZPViewGenerationData
import app.platform.model.ZPActionData
import app.ui.binding.ButtonStateSource2
import com.zoho.desk.platform.proto.ui.item.ZPAction
import kotlin.jvm.functions.Function0
import ui.events.PauseActionKey
import ui.events.PlayActionKey

class ToggleActionInvoker(
    val dataHolder: MutableState<Boolean>,
    val modifierListener: ButtonStateSource2,
    val screenData: ZPViewGenerationData,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 clears the flag and sends the play action; the flag is written even when
                // playAction() returns null, so the UI updates without any dispatch.
                dataHolder.value = false
                modifierListener.playAction()?.let {
                    screenData.componentListener.run {
                        // The request's action key, request key and params are copied into a fresh
                        // ZPAction so the handler and the action in ZPActionData match.
                        it.toActionRequest(PlayActionKey).let {
                            proceedDoPerform.invoke(
                                ZPActionData(
                                    it,
                                    ZPAction(
                                        actionKey = it.actionKey,
                                        requestKey = it.requestKey,
                                        params = it.params
                                    )
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                // Any other kind sets the flag to true and sends the pause action in the same way.
                dataHolder.value = true
                modifierListener.pauseAction()?.let {
                    screenData.componentListener.run {
                        it.toActionRequest(PauseActionKey).let {
                            proceedDoPerform.invoke(
                                ZPActionData(
                                    it,
                                    ZPAction(
                                        actionKey = it.actionKey,
                                        requestKey = it.requestKey,
                                        params = it.params
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
