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
                    // Positions are handled one at a time, each removal followed by re-indexing
                    // before the next.
                    for (position in event.positionStart until event.positionStart + event.itemCount) {
                        val tabLayout = it.tabLayout ?: continue
                        // Snapshot current selection before the tab is removed
                        val selectedTab = tabLayout.c
                        // With no selected tab, position 0 counts as the previous selection.
                        val previouslySelectedPosition = selectedTab?.c ?: 0

                        tabLayout.k(position)
                        val tabs = tabLayout.b
                        val removedTab = tabs.removeAt(position)
                        // Stays -1 unless a re-indexed tab held the old value of a.
                        var newIndicatorPosition = -1
                        if (removedTab != null) {
                            // Reset the removed tab and hand it back to the pool
                            removedTab.e = null
                            removedTab.f = null
                            removedTab.a = null
                            removedTab.g = -1
                            removedTab.b = null
                            removedTab.c = -1
                            removedTab.d = null
                            TabLayout.W.b(removedTab)
                        }

                        // Re-index the tabs after the removed one
                        for (index in position until tabs.size) {
                            // The old c is compared with a before c is overwritten. Removing 1
                            // from tabs 0..3 renumbers former 2 and 3 to 1 and 2.
                            if (tabs[index].c == tabLayout.a) {
                                newIndicatorPosition = index
                            }
                            tabs[index].c = index
                        }
                        tabLayout.a = newIndicatorPosition

                        // Removing selected tab 0 selects tabs[0], formerly tab 1; removing
                        // selected tab 3 selects tab 2.
                        if (previouslySelectedPosition == position) {
                            // The selected tab was removed: select the previous one, or nothing when no tabs are left
                            tabLayout.l(if (tabs.isEmpty()) null else tabs[maxOf(0, position - 1)], true)
                        }
                    }
                }
            }

            is InsertEvent -> {
                component.adapter?.let {
                    for (position in event.positionStart until event.positionStart + event.itemCount) {
                        it.notifyItemInserted(position)
                    }
                }
            }


            is MoveEvent -> {
                component.adapter?.let {
                    // Equal positions send no change notifications.
                    if (event.fromPosition != event.toPosition) {
                        // A tab moved between two different places
                        for (position in minOf(event.fromPosition, event.toPosition)..maxOf(
                            event.fromPosition,
                            event.toPosition
                        )) {
                            it.notifyItemChanged(position)
                        }
                    }
                }
            }

            RefreshEvent -> {
                component.adapter?.let {
                    // j() runs before every current item is notified as inserted.
                    it.tabLayout?.j()
                    for (position in 0 until it.listView.itemCount) {
                        it.notifyItemInserted(position)
                    }
                }
            }


            is UpdateEvent -> {
                component.adapter?.let {
                    for (position in event.positionStart until event.positionStart + event.itemCount) {
                        it.notifyItemChanged(position)
                    }
                }
            }

            is com.zoho.desk.platform.sdk.util.SelectEvent -> {
                // Uses the event's position and smooth-scroll flag as given.
                component.tabLayout?.l(component.tabLayout?.g(event.position), event.smoothScroll)
            }
        }
    }
}
