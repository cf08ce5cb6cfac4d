/*
 * Sets a TabLayout's mode and gravity from a tab view style and optionally selects a starting tab.
 * fitInTab gives fixed, evenly filled tabs, segment gives scrollable tabs aligned to the start,
 * and any other type uses automatic mode aligned to the start.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.tabview

import com.google.android.material.tabs.TabLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto

internal class TabStyleApplier(
    private val component: TabComponent
) : (ZPlatformUIProto.ZPItemStyle) -> Unit {

    override fun invoke(style: ZPlatformUIProto.ZPItemStyle) {
        when (style.tabViewStyle.tabViewType) {
            ZPlatformUIProto.ZPTabViewStyle.ZPTabViewType.fitInTab -> {
                component.tabLayout?.tabMode = TabLayout.MODE_FIXED
                component.tabLayout?.tabGravity = TabLayout.GRAVITY_FILL
            }

            ZPlatformUIProto.ZPTabViewStyle.ZPTabViewType.segment -> {
                component.tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE
                component.tabLayout?.tabGravity = TabLayout.GRAVITY_START
            }

            else -> {
                component.tabLayout?.tabMode = TabLayout.MODE_AUTO
                component.tabLayout?.tabGravity = TabLayout.GRAVITY_START
            }
        }

        // Only a positive segment index selects a tab
        style.tabViewStyle.segmentToSelect.takeIf { it > 0 }?.let { position ->
            component.tabLayout?.let { tabLayout ->
                tabLayout.selectTab(
                    tabLayout.getTabAt(
                        position
                    ), true
                )
            }
        }
    }
}
