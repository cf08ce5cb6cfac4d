/*
 * Relays bottom-sheet callbacks to the screen fragment. Each state change is recorded in a shared
 * map, applied to the fragment, saved into its view state and reported to the view model. Slide
 * offsets go straight to the fragment.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.view.View
import com.zoho.desk.platform.sdk.v2.ui.util.BottomSheetUtils.applySheetState
import com.zoho.desk.platform.sdk.v2.ui.util.BottomSheetUtils.applySlideOffset
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.desk.platform.binder.core.action.ZPScreenActionNotifier
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment

class BottomSheetStateListener(private val fragment: PlatformScreenFragment) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Dragging and settling are never stored, so the map keeps each fragment's last resting
        // state.
        if (newState != BottomSheetBehavior.STATE_SETTLING &&
            newState != BottomSheetBehavior.STATE_DRAGGING
        ) {
            BottomSheetUtils.sheetStates[fragment] = newState
        }
        fragment.applySheetState(newState)
        if (newState == BottomSheetBehavior.STATE_EXPANDED ||
            newState == BottomSheetBehavior.STATE_COLLAPSED ||
            newState == BottomSheetBehavior.STATE_HALF_EXPANDED
        ) {
            // Only expanded, collapsed and half-expanded are written, replacing any earlier value
            // under the same key.
            fragment.savedViewState?.let { state ->
                state.remove("Z_PLATFORM_BOTTOM_SHEET_STATE")
                state.putInt("Z_PLATFORM_BOTTOM_SHEET_STATE", newState)
            }
        }
        fragment.viewModel.onScreenAction(ZPScreenActionNotifier.ActionSheetStateChanged(newState))
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        fragment.applySlideOffset(slideOffset)
    }
}
