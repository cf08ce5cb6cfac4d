/*
 * Removes a bottom sheet's entry from the view model's sheet list, but only once the transition
 * and the sheet itself both report Hidden.
 */
package app.screen2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import com.zoho.platform.base.manager.ui.BottomSheetTransition
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun removeItemById(
    transitionState: MutableStateFlow<BottomSheetTransition>,
    sheetKey: BottomSheetController,
    viewModel: ScreenViewModel,
    sheetHost: SheetState
) {
    if (transitionState.value == BottomSheetTransition.Hidden) {
        val draggableState = sheetHost
        // Both the current and the target value must be Hidden, so a sheet that is still animating
        // keeps its entry.
        if (draggableState.currentValue == SheetValue.Hidden && draggableState.targetValue == SheetValue.Hidden) {
            val targetUuid = sheetKey.uuid
            // The compare-and-set loop retries if another writer changed the list between the read
            // and the write. filterNot drops every entry with this uuid.
            do {
                val currentList = viewModel.bottomSheetsState.value
                val newList = currentList.filterNot { it.uuid == targetUuid }
            } while (!viewModel.bottomSheetsState.compareAndSet(currentList, newList))
        }
    }
}
