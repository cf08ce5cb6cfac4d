/*
 * Holds one optional ArgumentSink, onSheetStateChange, which may be null.
 */
package app.screen2

import app.ui.binding.ArgumentSink

data class BottomSheetAction(
    val onSheetStateChange: ArgumentSink?,
)
