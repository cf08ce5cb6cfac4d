/*
 * Stores each new TtsState on the session and, if the session has an onState action, sends the
 * state's name to the controller's action callback as OnCurrentState.
 */
package app.action2

import com.zoho.platform.businesslogic.obf.TtsState
import ui.events.ZPActionHandler
import ui.events.OnCurrentState

class TtsStatusLambda(private val entry: TtsSession, private val engine: TtsController) : suspend (TtsState) -> Unit {


    override suspend fun invoke(p1: TtsState) {
        entry.currentState = p1
        entry.sessionActions.onState?.let { action ->
            engine.actionCallback(
                ZPActionHandler(
                    methodId = action.methodId,
                    key = action.actionKey,
                    state = OnCurrentState(stateName = p1.name)
                )
            )
        }
    }
}
