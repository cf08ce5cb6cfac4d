package com.zoho.desk.platform.sdk.ui.classic

import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListLayoutType

/**
 * Which view a list item is built on for its layout type: chips in a chip group, fit-in lists in a
 * scroll view that holds every row, the other layouts in a recycler view.
 */
object ListLayoutResolver {

    enum class LayoutKind { RECYCLER, SCROLL, CHIP }

    @JvmStatic
    fun resolveLayoutKind(layoutType: ZPListLayoutType?): LayoutKind = when (layoutType) {
        ZPListLayoutType.chip -> LayoutKind.CHIP
        ZPListLayoutType.fitIn -> LayoutKind.SCROLL
        else -> LayoutKind.RECYCLER
    }
}
