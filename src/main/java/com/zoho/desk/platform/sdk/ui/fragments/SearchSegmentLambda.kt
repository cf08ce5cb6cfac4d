package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.screens.renderSegmentItems
import android.view.ViewGroup
import com.zoho.desk.platform.proto.ZPlatformUIProto

/**
 * Renders segment items into a ViewGroup for a given segment in the search fragment.
 */
internal class SearchSegmentLambda(
    private val segment: ZPlatformUIProto.ZPSegment,
    private val searchFragment: BottomSheetFragment
) : (ViewGroup) -> Unit {
    override fun invoke(group: ViewGroup) {
        // Passes the literal "search" and a null last argument. Items are bound through
        // SearchBindListLambda.
        renderSegmentItems(
            group, "search", segment,
            SearchBindListLambda(searchFragment),
            searchFragment.componentListener,
            null
        )
    }
}
