/*
 * Translates a Material 3 sheet value into a BottomSheetTransition; any value besides the three
 * handled here falls back to Hidden.
 */
package app.map

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import com.zoho.platform.base.manager.ui.BottomSheetTransition

/**
 * Maps a sheet value to the matching [BottomSheetTransition].
 */
@OptIn(ExperimentalMaterial3Api::class)
fun SheetValue.toBottomSheetTransition(): BottomSheetTransition =
    when (this) {
        SheetValue.Hidden -> BottomSheetTransition.Hidden
        // Expanded becomes Full and PartiallyExpanded becomes Partial, so the two enums' names
        // differ.
        SheetValue.Expanded -> BottomSheetTransition.Full
        SheetValue.PartiallyExpanded -> BottomSheetTransition.Partial
        else -> BottomSheetTransition.Hidden
    }
