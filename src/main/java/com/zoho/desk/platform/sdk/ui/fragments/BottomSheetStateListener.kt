/*
 * Relays bottom sheet behavior callbacks to the owning fragment. Resting states are stored and
 * saved into the view state bundle, every state change reaches both the fragment and its view
 * model, and slide offsets drive the fragment's animation.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetStateListener(private val fragment: BottomSheetFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Transitional states are not remembered as the sheet state
        if (newState == BottomSheetBehavior.STATE_SETTLING || newState == BottomSheetBehavior.STATE_DRAGGING) {
        } else {
            fragment.sheetState = newState
        }
        // Runs for every state, transitional ones included.
        fragment.changeSheetState(newState)
        // STATE_HIDDEN is stored in sheetState but never written to the bundle; the old key is
        // removed before the new value is put.
        if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            fragment.viewStateBundle?.apply {
                remove("Z_PLATFORM_BOTTOM_SHEET_STATE")
                putInt("Z_PLATFORM_BOTTOM_SHEET_STATE", newState)
            }
        }
        fragment.viewModel.onStateChanged(newState)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        fragment.animateSheet(slideOffset)
    }
}
