package com.zoho.desk.platform.sdk.ui.fragments

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Hides the keyboard and clears focus, waits 30 ms, then hides the sheet.
 */
internal class BottomSheetHideDelay(private val fragment: BottomSheetFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val f = fragment
        f.bottomSheetContainerLayout.hideKeyboard(true)
        // This suspends rather than blocks. If the coroutine is cancelled during the pause, the
        // sheet is never hidden.
        delay(30)
        f.bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
    }
}
