/*
 * Drives a platform screen's bottom-sheet chrome from the sheet's reported state and its drag
 * offset. applySheetState switches the header and top navigation bar between the collapsed and
 * expanded looks, hides the keyboard while dragging, hides sheets whose detent has no middle stop
 * once they collapse, and closes the screen when the sheet is hidden. restoreSheetState replays a
 * saved state through applySheetState, and applySlideOffset blends the same views while the sheet
 * moves.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment

internal object BottomSheetUtils {

    /**
     * Last known sheet state for each fragment instance; getSheetState reads it and falls back to
     * collapsed when a fragment has no entry.
     */
    val sheetStates = LinkedHashMap<PlatformScreenFragment, Int>()
    val stateHistory = LinkedHashMap<PlatformScreenFragment, Int>()

    /**
     * Reads the saved state with a -1 default and applies and returns only positive values, so a
     * screen with no saved state gets null and its views are left alone.
     */
    fun PlatformScreenFragment.restoreSheetState(): Int? {
        return savedViewState?.getInt("Z_PLATFORM_BOTTOM_SHEET_STATE", -1)
            ?.takeIf { it > 0 }?.also { state ->
                applySheetState(state)
            }
    }

    fun PlatformScreenFragment.getSheetState(): Int {
        return sheetStates[this] ?: BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Runs two passes over the same state: the first sets visibility, the second sets alphas and
     * side effects, so an expanded state ends with the header gone at alpha 0 and the top bar
     * visible at alpha 1. States not listed, such as settling, change nothing.
     */
    fun PlatformScreenFragment.applySheetState(state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_DRAGGING -> headerWrapper?.isVisible = true
            BottomSheetBehavior.STATE_EXPANDED -> {
                headerWrapper?.alpha = 0f
                headerWrapper?.isGone = true
                topNavigationWrapper?.alpha = 1f
                topNavigationWrapper?.isVisible = true
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                headerWrapper?.alpha = 1f
                headerWrapper?.isVisible = true
                topNavigationWrapper?.alpha = 0f
                topNavigationWrapper?.isInvisible = true
            }
        }
        when (state) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                bottomSheetContainer?.let {
                    it.hideKeyboard(false)
                }
                headerWrapper?.isVisible = true
            }

            BottomSheetBehavior.STATE_EXPANDED -> {
                outsideTouchWrapper?.alpha = 1f
                headerWrapper?.alpha = 0f
                headerWrapper?.isGone = true
                topNavigationWrapper?.alpha = 1f
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                // When collapsed, only the expandable detents keep the outside area fully opaque;
                // auto and full detents skip this and are hidden just below.
                if (layoutConfig.value.screen.configuration.detentState == ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.autoExpandable
                    || layoutConfig.value.screen.configuration.detentState == ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.halfExpandable
                ) {
                    outsideTouchWrapper?.alpha = 1f
                }
                headerWrapper?.alpha = 1f
                headerWrapper?.isVisible = true
                topNavigationWrapper?.alpha = 0f
                // Sheets without an intermediate detent are dismissed once collapsed
                if (layoutConfig.value.screen
                        .configuration.detentState == ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.auto
                    || layoutConfig.value.screen
                        .configuration.detentState == ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.full
                ) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            // A hidden sheet closes the screen through the activity's back handling.
            BottomSheetBehavior.STATE_HIDDEN -> requireActivity().onBackPressed()
        }

    }

    /**
     * Worked numbers: for a full detent an offset of 0.25 gives the outside area, header and top
     * bar alphas of 0.25, 0.75 and 0.25; for a halfExpandable detent an offset of -0.5 gives the
     * outside area 0.5, while the header and top bar still use the raw offset.
     */
    fun PlatformScreenFragment.applySlideOffset(slideOffset: Float) {
        // Expandable detents report offsets in [-1, 0] below the collapsed position, shift them to [0, 1]
        val normalizedOffset =
            if (layoutConfig.value.screen.configuration.detentState == ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.autoExpandable
                || layoutConfig.value.screen
                    .configuration.detentState == ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.halfExpandable
            ) {
                slideOffset + 1f
            } else {
                slideOffset
            }
        outsideTouchWrapper?.alpha = normalizedOffset
        // The blend is skipped only when the offset is exactly 0 while the top bar is already
        // fully opaque, which keeps the expanded alphas from being reset to the collapsed ones.
        if ((slideOffset == 0f && topNavigationWrapper?.alpha == 1.0f).not()) {
            headerWrapper?.alpha = 1 - slideOffset
            topNavigationWrapper?.alpha = slideOffset
        }
    }
}
