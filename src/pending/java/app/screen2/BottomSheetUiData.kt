/*
 * Groups a screen's view model, screen data, sheet state, optional sheet definition and
 * controller. Equality and hashing come from the data class over all five fields, while toString
 * is overridden to print them under a fixed label.
 */
package app.screen2

import com.zoho.desk.platform.proto.ui.ZPBottomSheet
import app.platform.model.ZPlatformScreenData

data class BottomSheetUiData(
    val viewModel: ScreenViewModel,
    val screenData: ZPlatformScreenData,
    val sheetState: SheetState,
    val bottomSheet: ZPBottomSheet?,
    val bottomSheetData: BottomSheetController,
) {
    override fun toString(): String =
        "ZPlatformBottomSheetUIData(viewModel=$viewModel, screenData=$screenData, sheetState=$sheetState, " +
            "bottomSheet=$bottomSheet, bottomSheetData=$bottomSheetData)"
}
