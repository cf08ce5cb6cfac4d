package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.ui.util.ViewUtils
import kotlinx.coroutines.CoroutineScope

/**
 * If the fragment has no container or no sheet behaviour, that step is skipped.
 */
suspend fun CoroutineScope.hideSheet(fragment: PlatformScreenFragment) {fragment.bottomSheetContainer?.let { ViewUtils.applyState(it, true) }
	fragment.bottomSheetBehavior?.t(5)
}
