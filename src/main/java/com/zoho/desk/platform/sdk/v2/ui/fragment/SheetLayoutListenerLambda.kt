/*
 * Keeps an auto-expandable bottom sheet sized to its content. On each global layout pass it adds
 * up the measured heights of the visible UI state, header and floating wrappers and the recycler
 * view. It caps the total at three quarters of the display, then updates the peek height and sheet
 * state only when the result differs from the value last stored for that fragment.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.ui.util.numberOrZero
import com.zoho.desk.platform.sdk.v2.ui.util.BottomSheetUtils.getSheetState
import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.v2.ui.util.BottomSheetUtils

class SheetLayoutListenerLambda(fragment: PlatformScreenFragment) : () -> ViewTreeObserver.OnGlobalLayoutListener {private val fragment = fragment
	companion object {fun updateSheetHeight(fragment: PlatformScreenFragment) {if (fragment.layoutConfig.value.screen.configuration.detentState != ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.autoExpandable) return
			val screenHeight = Resources.getSystem().displayMetrics.heightPixels * 0.75
			val uiStateWrapper = fragment.uiStateWrapper
			// A missing or non-visible view counts as zero, so only shown parts add to the total.
			val barHeight = (if (uiStateWrapper != null && uiStateWrapper.visibility == View.VISIBLE) uiStateWrapper.measuredHeight else null).numberOrZero().toInt()
			val headerWrapper = fragment.headerWrapper
			val headerHeight = (if (headerWrapper != null && headerWrapper.visibility == View.VISIBLE) headerWrapper.measuredHeight else null).numberOrZero().toInt()
			val floatingWrapper = fragment.floatingWrapper
			val contentHeight = (if (floatingWrapper != null && floatingWrapper.visibility == View.VISIBLE) floatingWrapper.measuredHeight else null).numberOrZero().toInt()
			// The recycler is found by the hash of rUid plus a fixed suffix, so only a view
			// created with that same id is counted.
			val recyclerView = fragment.view?.findViewById<RecyclerView>((fragment.layoutConfig.value.screen.rUid + "Z_PLATFORM_RECYCLER_VIEW").hashCode())
			val recyclerViewHeight = (recyclerView?.measuredHeight).numberOrZero().toInt()
			// Example: on a 2000 px display the limit is 1500, so 200 + 100 + 0 + 900 gives 1200,
			// while a total of 1600 gives -1.
			val height = barHeight + headerHeight + contentHeight + recyclerViewHeight
			// The sheet fits its content until that reaches three quarters of the screen, beyond that -1 is used.
			val safeHeight = if (height < screenHeight) height else -1
			val sheetStateMap = BottomSheetUtils.stateHistory
			// A fragment with no entry counts as 0, so a computed height of 0 on the first pass
			// changes nothing.
			val previousHeight = sheetStateMap[fragment] ?: 0
			if (previousHeight != safeHeight) {
				sheetStateMap[fragment] = safeHeight
				fragment.bottomSheetBehavior?.peekHeight = safeHeight
				fragment.bottomSheetBehavior?.state = fragment.getSheetState()
			}
		}
	}

	override fun invoke() = ViewTreeObserver.OnGlobalLayoutListener { updateSheetHeight(fragment) }
}
