/*
 * Zero-argument callback that, on a background image load result, sends the matching configured
 * action through the screen state: the success action as a play request when kind is 0, the
 * failure action as a pause request otherwise.
 */
package app.ui2

import app.screen.ScreenState
import app.ui.binding.BackgroundImageState
import com.zoho.desk.platform.proto.ui.item.ZPAction
import kotlin.jvm.functions.Function0
import ui.events.PauseActionKey
import ui.events.PlayActionKey
import app.platform.model.ZPActionData

class ActionInvoker(
    val screenData: BackgroundImageState?,
    val modifierListener: ScreenState,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Nothing is sent when screenData is null or has no success action; the request's
                // action key, request key and params are copied into a new ZPAction so both halves
                // of ZPActionData carry the same values.
                screenData?.onImageLoadSuccess?.let {
                    with(modifierListener) {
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
                // Same flow as the success case, keyed as pause, for any kind other than 0.
                screenData?.onImageLoadFailure?.let {
                    with(modifierListener) {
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
