package app.screen2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import app.action3.TriggerModel.TriggerSource
import app.action3.TriggerModel.TriggeredActionType
import app.map.toBottomSheetTransition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.events.EventKey
import kotlin.jvm.internal.Ref

/**
 * Effect that collects the sheet-state flow. It stays suspended for as long as collection runs,
 * and each run gets a new empty reference.
 */
@OptIn(ExperimentalMaterial3Api::class)
class CollectRoutesEffect(
    private val bottomSheetController: BottomSheetController,
    private val viewModel: ScreenViewModel,
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Observes the sheet state and forwards each change to the sink
        val previous = Ref.ObjectRef<Any?>()
        snapshotFlow { sheetState.currentValue }
            .collect { value ->
                // The settled state as the controller names it: the first is the state the sheet is drawn in;
                // each change after it becomes the controller's state and runs the sheet's onSheetStateChange method.
                val transition = value.toBottomSheetTransition()
                if (previous.element != null && previous.element != transition) {
                    bottomSheetController.transitionState.value = transition
                    bottomSheetController.actionHandler.onSheetStateChange?.let { sink ->
                        val trigger = Ref.ObjectRef<TriggerSource>().apply { element = TriggeredActionType.Unknown }
                        // in the view model's scope: the method still runs once the hidden sheet is removed below
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            MethodCallCoroutine(viewModel, sink.createActionHandler(EventKey.CONFIRM), HashMap(), trigger).invoke(this)
                        }
                    }
                }
                previous.element = transition
                removeItemById(bottomSheetController.transitionState, bottomSheetController, viewModel, sheetState)
            }
    }
}
