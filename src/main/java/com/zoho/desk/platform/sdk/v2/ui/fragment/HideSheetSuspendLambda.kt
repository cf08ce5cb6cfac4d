/*
 * Hides the keyboard on the bottom sheet container, if present, and then sets any bottom sheet
 * behavior to hidden.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.hideSheet(fragment: PlatformScreenFragment) {fragment.bottomSheetContainer?.let { it.hideKeyboard(true) }
	fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
}
