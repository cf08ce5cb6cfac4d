/*
 * Runs one of two screen setup steps, chosen by page: it either builds the bottom-bar model once
 * or runs the screen's on-load method.
 */
package app.screen2

import androidx.lifecycle.viewModelScope
import app.ui.binding.BottomBarModel
import app.action.MethodEngine
import trigger.TriggeredActionType

    class BottomBarSetupCoroutine(
    private val page: Int,
    private val stateFlow: ScreenViewModel,
) {
    suspend fun run() {
        when (page) {
            0 ->  {
                // Does nothing when the screen has no bottom bar, and never replaces a value
                // already in errorState, so repeated runs keep the first model.
                stateFlow.screen.bottomBarScreen?.bottomBar?.let { bottomBarConfig ->
                    if (stateFlow.errorState.value == null)
                        stateFlow.errorState.value = BottomBarModel(
                            zpBottomBarView = bottomBarConfig,
                            getStateVariable = stateFlow::getStateVariable,
                            coroutineScope = stateFlow.viewModelScope
                        )
                }
            }
            else ->  {
                // Every page other than 0 comes here. stateManager must hold a MethodEngine, or
                // the cast throws.
                val engineWrapper = stateFlow.stateManager.value as MethodEngine
                engineWrapper.executeMethod(
                    executionMode = TriggeredActionType.OnLoad,
                    methodId = stateFlow.onLoadMethodId,
                    argsDispatchState = hashMapOf(),
                )
            }
        }
    }
}
