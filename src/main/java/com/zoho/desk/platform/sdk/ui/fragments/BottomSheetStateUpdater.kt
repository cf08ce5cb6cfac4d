package com.zoho.desk.platform.sdk.ui.fragments

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Expands or collapses the bottom sheet.
 * `invoke` receives a pair whose first value tells whether to expand.
 */
internal class BottomSheetStateUpdater(private val fragment: BottomSheetFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only the first pair value is read. It must be a Boolean, or the cast throws.
        val (expand) = value as Pair<*, *>
        if (expand as Boolean) {
            fragment.bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        } else {
            fragment.bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }
}
