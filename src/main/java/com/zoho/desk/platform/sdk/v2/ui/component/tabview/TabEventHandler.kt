/*
 * Applies list change events from a TabComponent's data to its tab strip. Delete, insert, update
 * and move events touch only the affected positions through the component's adapter, a refresh
 * event rebuilds every tab from the tab view's item count, and a select event selects one tab on
 * the component's TabLayout. When the component has no adapter, every event except select is
 * ignored.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.tabview

import com.google.android.material.tabs.TabLayout
import com.zoho.desk.platform.sdk.util.DeleteEvent
import com.zoho.desk.platform.sdk.util.InsertEvent
import com.zoho.desk.platform.sdk.util.ListEvent
import com.zoho.desk.platform.sdk.util.MoveEvent
import com.zoho.desk.platform.sdk.util.RefreshEvent
import com.zoho.desk.platform.sdk.util.SelectEvent
import com.zoho.desk.platform.sdk.util.UpdateEvent

internal class TabEventHandler(
    private val component: TabComponent
) : (ListEvent) -> Unit {

    override fun invoke(event: ListEvent) {
        when (event) {
            is DeleteEvent -> {
                component.adapter?.let {
                    // Positions are removed from highest to lowest so each removal leaves the
                    // lower indices valid: positionStart 2 with itemCount 3 removes tabs 4, 3 and
                    // then 2.
                    for (position in (event.positionStart until event.positionStart + event.itemCount).reversed()) {
                        val tabLayout = it.tabLayout ?: continue
                        // TabLayout.removeTabAt resets the removed tab, re-indexes the rest and
                        // selects the previous tab when the selected one was removed.
                        tabLayout.removeTabAt(position)
                    }
                }
            }

            is InsertEvent -> {
                component.adapter?.let {
                    // Tabs are added in ascending order so each new tab lands after the one
                    // inserted before it.
                    for (position in event.positionStart until event.positionStart + event.itemCount) {
                        it.addTab(position)
                    }
                }
            }


            is MoveEvent -> {
                component.adapter?.let {
                    if (event.fromPosition != event.toPosition) {
                        // A tab moved between two different places
                        for (position in minOf(event.fromPosition, event.toPosition)..maxOf(
                            event.fromPosition,
                            event.toPosition
                        )) {
                            it.refreshTab(position)
                        }
                    }
                }
            }

            is RefreshEvent -> {
                component.adapter?.let {
                    // All tabs are removed before every current item is notified as inserted.
                    it.tabLayout?.removeAllTabs()
                    for (position in 0 until it.tabView.itemCount) {
                        it.addTab(position)
                    }
                }
            }


            is UpdateEvent -> {
                component.adapter?.let {
                    // Existing tabs are redrawn in place; no tab is added or removed.
                    for (position in event.positionStart until event.positionStart + event.itemCount) {
                        it.refreshTab(position)
                    }
                }
            }

            is com.zoho.desk.platform.sdk.util.SelectEvent -> {
                // event.smoothScroll is passed as selectTab's second argument.
                component.tabLayout?.selectTab(component.tabLayout?.getTabAt(event.position), event.smoothScroll)
            }
        }
    }
}
