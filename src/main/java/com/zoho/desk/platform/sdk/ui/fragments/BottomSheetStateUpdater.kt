package com.zoho.desk.platform.sdk.ui.fragments

/**
 * Expands or collapses the bottom sheet.
 * `invoke` receives a pair whose first value tells whether to expand.
 */
internal class BottomSheetStateUpdater(private val fragment: BottomSheetFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only the first pair value is read. It must be a Boolean, or the cast throws.
        val (expand) = value as Pair<*, *>
        if (expand as Boolean) {
            // 3: expanded state
            fragment.bottomSheetBehavior?.setState(3)
        } else {
            // 4: collapsed state
            fragment.bottomSheetBehavior?.setState(4)
        }
    }
}
