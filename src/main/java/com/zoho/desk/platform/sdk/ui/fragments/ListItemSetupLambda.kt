/*
 * Callback that receives the screen's RecyclerView, stores it on the fragment and sets it up. It
 * collects the keys of the segment's animations that have fade-in or fade-out entries into show
 * and hide lists. It passes both lists, along with the fragment's container view, to a
 * FabScrollListener attached to the list. It then tints the list's edge effect from the segment
 * style's tint colour.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationType
import com.zoho.desk.platform.sdk.provider.AppDataHolder
import com.zoho.desk.platform.sdk.ui.classic.FabScrollListener
import com.zoho.desk.platform.sdk.ui.classic.filterAnimations
import com.zoho.desk.platform.sdk.ui.classic.setEdgeEffectColor

class ListItemSetupLambda(val listItemFragment:ScreenFragment): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast throws ClassCastException for anything other than a RecyclerView, and the
        // fragment field is set before any other setup runs.
        listItemFragment.recyclerView = p1 as RecyclerView
        val appDataHolder = listItemFragment.providerHolder.value as AppDataHolder
        val segment = listItemFragment.listItemSegment
        val container = listItemFragment.containerView
        val showList= ArrayList<String>()
        val hideList= ArrayList<String>()
        val animations = segment.segmentAnimationList
        // A key goes into both lists when its animation has both types; a null animation list
        // leaves both lists empty.
        animations?.forEach {
            if (it.filterAnimations(appDataHolder, ZPAnimationType.fadeIn).isNotEmpty()) {
                showList.add(it.key)
            }
            if (it.filterAnimations(appDataHolder, ZPAnimationType.fadeOut)
                    .isNotEmpty()
            ) {
                hideList.add(it.key)
            }
        }

        p1.addOnScrollListener(
            FabScrollListener(
                hideList,
                showList,
                container
            )
        )
        p1.setEdgeEffectColor(
            listItemFragment.listItemSegment.style?.tintColorId,
            listItemFragment.requireContext(),
            listItemFragment.componentListener.appDataHolder.paletteManager
        )
    }

}
