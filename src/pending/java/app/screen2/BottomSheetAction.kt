package app.screen2

import app.ui.binding.ActionCallback

/**
 * onSheetStateChange may be null, meaning no callback is supplied.
 */
data class BottomSheetAction(
    val onSheetStateChange: ActionCallback?,
)
