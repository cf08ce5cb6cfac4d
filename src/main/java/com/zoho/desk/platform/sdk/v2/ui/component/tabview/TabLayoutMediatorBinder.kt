/*
 * Links a TabLayout to a ViewPager2 so that the tabs follow the pager's pages. It can be used as a
 * function of the TabLayout and TabViewAdapter, which calls attach; the mediator's tab
 * configuration callback hands each tab and its position to the adapter to fill in its content.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.tabview

import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zoho.desk.platform.sdk.v2.ui.component.tabview.adapter.TabViewAdapter

internal class TabLayoutMediatorBinder(
    private val viewPager: ViewPager2
) : (TabLayout, TabViewAdapter) -> Unit {

    override fun invoke(tabLayout: TabLayout, tabViewAdapter: TabViewAdapter) {
        this.attach(tabLayout, tabViewAdapter);
    }

    fun attach(tabLayout: TabLayout, tabViewAdapter: TabViewAdapter) {
        // A new TabLayoutMediator is created on every call; each tab and position is passed to the adapter
        // through bindTab.
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> bindTab(tabViewAdapter, tabLayout, tab, position) }.attach()
    }

    companion object {

        private fun bindTab(
            tabViewAdapter: TabViewAdapter,
            tabLayout: TabLayout,
            tab: TabLayout.Tab,
            position: Int
        ) {
            // The TabLayout's context is passed so the adapter can build the tab's views.
            tabViewAdapter.bindTabItem(tabLayout.context, tab, position)
        }
    }
}
