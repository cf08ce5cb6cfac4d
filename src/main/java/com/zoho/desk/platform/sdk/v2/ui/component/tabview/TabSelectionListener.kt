/*
 * Reacts to tab selection changes by rendering tabs with either the selected or the unselected
 * item design. Selecting a tab records its position in the component listener's Bundle, redraws it
 * and sends a Selected list action to the tab view binder; unselecting a tab only redraws it.
 * Reselecting does nothing.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.tabview

import com.google.android.material.tabs.TabLayout
import com.zoho.desk.platform.binder.core.ZPTabView
import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.binder.core.action.ZPActionType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.letNonNull

internal class TabSelectionListener(
    private val selectedItem: ZPlatformUIProto.ZPItem?,
    private val component: TabComponent,
    private val unselectedItem: ZPlatformUIProto.ZPItem?
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The block receives both the selected item and the TabLayout's selected position as
        // non-null values; the position is read from the TabLayout rather than from the tab
        // argument.
        letNonNull(selectedItem, component.tabLayout?.selectedTabPosition) { item: ZPlatformUIProto.ZPItem, position: Int ->
            component.componentListener.bundle?.putInt("Z_PLATFORM_TAB_VIEW_SELECTED_TAB_POSITION" + component.item.key, position)
            component.adapter?.renderTab(component.context, tab, item, position)
            (component.binder as ZPTabView?)?.doPerform(
                ZPActionHandler(
                    ZPActionNotifierType.List(
                        item.key,
                        position,
                        ZPActionType.Selected
                    ),
                    NoOpNavigationDataAction
                )
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        letNonNull(unselectedItem, component.tabLayout) { item: ZPlatformUIProto.ZPItem, tabLayout: TabLayout ->
            for (i in 0 until tabLayout.tabCount) {
                if (tabLayout.getTabAt(i) == tab) {
                    component.adapter?.renderTab(component.context, tab, item, i)
                }
            }
        }
    }
}
