package app.proto

import com.zoho.platform.base.manager.ui.BottomSheetPosition
import com.zoho.platform.base.manager.ui.BottomSheetType

/**
 * A bottom-sheet open request as ActionExecutor builds it from ZPBottomSheetUIAction.open.
 */
internal data class OpenBottomSheet(val type: BottomSheetType, val position: BottomSheetPosition)
