package com.zoho.desk.platform.sdk.ui.classic

import com.google.android.material.tabs.TabLayout

/**
 * Reports a selected tab by the unique id it is tagged with and its position.
 */
internal class TabSelectionAdapter(private val onSelected: (String, Int) -> Unit) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { onSelected(it.tag.toString(), it.position) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
