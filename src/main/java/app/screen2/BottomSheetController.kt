/*
 * Holds the state of one ZPBottomSheet: a random id, observable flows for its transition and type,
 * and an action built from the sheet's state-change config. That action reads state through the
 * screen view model and runs in that model's scope. toggleTransition switches between Full and
 * Partial only for expandable sheet types.
 */
package app.screen2

import actions.ActionFactory
import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.proto.ui.ZPBottomSheet
import com.zoho.platform.base.manager.ui.BottomSheetTransition
import com.zoho.platform.base.manager.ui.BottomSheetType
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.HashMap
import java.util.UUID

class BottomSheetController(
    stateFlow: ScreenViewModel,
    val inputCombiner: String,
    val bottomSheet: ZPBottomSheet,
    val currentState: HashMap<String , Any?>,
    map: ZPBottomSheet,
) {
    /**
     * A new random id is made for each controller, so two controllers for the same sheet never
     * share one.
     */
    val uuid = UUID.randomUUID().toString()

    // Track the current state of the bottom sheet (Full, Partial, Hidden)
    val transitionState: MutableStateFlow<BottomSheetTransition> = MutableStateFlow(BottomSheetTransition.Hidden)

    val sheetType = MutableStateFlow(BottomSheetType.Auto)

    init {
        bottomSheet.item
    }

    /**
     * Stays null when the sheet config has no state-change action, so no action is created.
     */
    val actionHandler: BottomSheetAction = BottomSheetAction(
        onSheetStateChange = bottomSheet.action?.onSheetStateChange?.let {
            return@let ActionFactory.createAction(
                it,
                stateFlow::getStateVariable,
                stateFlow.viewModelScope
            )
        },
    )

    /**
     * sheetType starts as Auto, so this returns at once until the type becomes PartialExpand or
     * AutoExpand. After that, Full turns into Partial and a second call turns it back into Full.
     */
    fun toggleTransition() {
        if (sheetType.value !in listOf(BottomSheetType.PartialExpand, BottomSheetType.AutoExpand)) return
        transitionState.value = when (transitionState.value) {
            BottomSheetTransition.Full -> BottomSheetTransition.Partial
            BottomSheetTransition.Partial -> BottomSheetTransition.Full
            else -> {
                // Any other state is kept as it is
                transitionState.value
            }
        }
    }
}
