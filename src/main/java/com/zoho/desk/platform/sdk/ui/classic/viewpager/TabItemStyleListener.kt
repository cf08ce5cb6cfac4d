package com.zoho.desk.platform.sdk.ui.classic.viewpager

import com.google.android.material.tabs.TabLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

/**
 * Styles a tab's title with the selected pattern when it is selected and with the default pattern
 * when it is left; a missing pattern leaves the title as it is.
 */
internal class TabItemStyleListener(
    private val selectedItem: ZPlatformUIProto.ZPItem?,
    private val componentListener: ScreenViewModel?,
    private val defaultItem: ZPlatformUIProto.ZPItem?
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        selectedItem?.let { applyTabTextStyle(it, tab, componentListener) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        defaultItem?.let { applyTabTextStyle(it, tab, componentListener) }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
