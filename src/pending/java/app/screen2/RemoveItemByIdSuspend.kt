package app.screen2

import androidx.compose.runtime.MutableState
import com.zoho.platform.base.manager.ui.BottomSheetTransition
import com.zoho.platform.screen.obf.SheetValue

/**
 * Removes the sheet matching sheetKey's uuid. This happens only when the transition is Hidden and
 * the sheet has settled hidden.
 */
internal suspend fun removeItemById(
    transitionState: MutableState<BottomSheetTransition>,
    sheetKey: BottomSheetController,
    viewModel: BottomSheetViewModel,
    sheetHost: SheetStateHolder
) {
    if (transitionState.value == BottomSheetTransition.Hidden) {
        val draggableState = sheetHost.draggableState
        // Checking targetValue too keeps a sheet that is still moving away from Hidden.
        if (draggableState.currentValue == SheetValue.Hidden && draggableState.targetValue == SheetValue.Hidden) {
            val targetUuid = sheetKey.uuid
            // The compare-and-set loop retries if another update replaced the list between the
            // read and the write. When no uuid matches, an equal list is written.
            do {
                val currentList = viewModel.bottomSheetsState.value
                val newList = currentList.filterNot { it.uuid == targetUuid }
            } while (!viewModel.bottomSheetsState.compareAndSet(currentList, newList))
        }
    }
}
