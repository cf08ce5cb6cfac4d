/*
 * Configures the bottom sheet's recycler view once it is created. It stores the view on the
 * fragment, sets its height from the screen's detent state, and tints its edge effect with the
 * list segment's tint color through the palette manager.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.setEdgeEffectColor

internal class RecyclerViewSetup(private val fragment: BottomSheetFragment) : (RecyclerView) -> Unit {
    override fun invoke(view: RecyclerView) {
        fragment.recyclerView = view
        // Full and half-expandable detents make the list fill its parent; every other detent state
        // wraps its content.
        val height = when (fragment.zpScreen.configuration.detentState) {
            ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.full, ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.halfExpandable -> {
                ViewGroup.LayoutParams.MATCH_PARENT
            }

            else -> {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // Changes only the height of existing layout params; when the view has none, its size is
        // left as it is.
        fragment.recyclerView?.layoutParams?.height = height
        view.setEdgeEffectColor(
            colorId = fragment.listSegment?.style?.tintColorId,
            context = fragment.requireContext(),
            paletteManager = fragment.componentListener.appDataHolder.paletteManager
        )
    }
}
