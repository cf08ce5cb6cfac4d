/*
 * Builds a Material TabLayout for a tab-view item, fills its tabs through a TabViewAdapter that
 * asks the bound ZPTabView which pattern each tab uses, and keeps the tabs in step with list data
 * and an optional ViewPager2. updateView rebuilds everything from scratch. It creates the layout,
 * sets the selection listener and indicator look, creates the adapter and adds one tab per item,
 * rewires the attach-state listener, attaches a pager mediator, applies group style and finally
 * selects the starting tab. The adapter must receive the tabLayout before tabs are added, because
 * its addTab does nothing while that is null.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.tabview

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindGroupStyle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zoho.desk.platform.binder.core.ZPTabView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ListViewData
import com.zoho.desk.platform.sdk.ui.classic.createItemDrawable
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.ui.theme.ThemeValueResolver
import com.zoho.desk.platform.sdk.v2.ui.component.listview.BaseItemView
import com.zoho.desk.platform.sdk.v2.ui.component.tabview.adapter.TabViewAdapter
import com.zoho.desk.platform.sdk.v2.ui.component.util.AttachStateListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ZPViewGenerationData
import com.zoho.desk.platform.sdk.v2.ui.component.util.resolveItemChildren
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class TabComponent(viewGenerationData: ZPViewGenerationData): BaseItemView(viewGenerationData) {
    var tabLayout : TabLayout? = null
        private set
    var adapter: TabViewAdapter? = null
        private set
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Read once, at construction; when it is null, no attach listener is installed and bindData
     * does nothing.
     */
    private val listViewData =
        componentListener.resetCallback?.invoke() as ListViewData?
    override fun updateView() {
        // Clears the previous layout so repeated updateView calls do not stack TabLayouts.
        removeAllViews()
        val tabLayout = TabLayout(context).apply {
            // Derived from the item key, so a rebuild for the same key gives the same view id.
            id = (item.key + "_Z_PLATFORM_TAB_VIEW").hashCode()
            layoutParams = this.createLayoutParamsForView(item.itemSizeAttribute, viewGenerationData.parent)
            tabGravity = TabLayout.GRAVITY_START
        }
        this.tabLayout = tabLayout
        addView(tabLayout)
        // A saved position takes precedence over the style's default segment
        val selectedTabPosition = componentListener.bundle?.getInt(
            "Z_PLATFORM_TAB_VIEW_SELECTED_TAB_POSITION" + item.key, -1
        )
            ?.let { if (it >= 0) it else null } ?: item.style.tabViewStyle.segmentToSelect.takeIf { it > 0 } ?: 0
        val itemList = item.resolveItemChildren(componentListener.appDataProvider)
        // The resolved children must not be empty, since first() throws on an empty list; this
        // item is the selection listener's pattern when no child matches selectedPatternId.
        val fallBackItem = itemList.first()
        val selectedPatternItem = itemList.firstOrNull { it.key == item.style.tabViewStyle.selectedPatternId }
        tabLayout.addOnTabSelectedListener(TabSelectionListener(selectedPatternItem, this, fallBackItem))
        val tabViewIndicatorItem = itemList.firstOrNull { it.itemType == ZPlatformUIProto.ZPItemType.tabViewIndicator }

        // True only when an indicator child exists and its bgColorId resolves to a color; the
        // indicator drawable is set even if the color does not resolve.
        val indicatorColorSet = tabViewIndicatorItem?.let { indicatorItem ->
            tabLayout.setSelectedTabIndicator(indicatorItem.createItemDrawable(context, componentListener))
            ThemeValueResolver.resolve(indicatorItem.style?.bgColorId, componentListener.appDataProvider.paletteManager, null)?.let { color ->
                tabLayout.setSelectedTabIndicatorColor(color)
                true
            }
        } ?: false

        // Without an indicator color, the selected pattern's text color tints the indicator; if
        // neither resolves, the TabLayout default stays.
        if (!indicatorColorSet) {
            ThemeValueResolver.resolve(selectedPatternItem?.style?.textStyle?.textColorId, componentListener.appDataProvider.paletteManager, null)?.let { tabLayout.setSelectedTabIndicatorColor(it) }
        }

        (binder as ZPTabView?)?.let { tabView ->
            adapter = TabViewAdapter(item.key, tabView, item.resolveItemChildren(componentListener.appDataProvider), componentListener)
        }
        // Old tabs are removed, then one tab is added per position in order; for example,
        // itemCount 3 adds tabs 0, 1 and 2.
        this.tabLayout?.let { tabLayout ->
            adapter?.let { tabViewAdapter ->
                tabViewAdapter.tabLayout = tabLayout
                tabViewAdapter.tabLayout?.removeAllTabs()
                repeat(tabViewAdapter.tabView.itemCount) { position ->
                    tabViewAdapter.addTab(position)
                }
            }
        }
        // The previous listener gets a manual detach and is removed, so only one stays registered;
        // the new one runs its attach logic at once instead of waiting for the next attach.
        listViewData?.let { data ->
            onAttachStateChangeListener?.let {
                it.onViewDetachedFromWindow(this)
                removeOnAttachStateChangeListener(it)
            }
            val listener = AttachStateListener(
                Ref.ObjectRef<Job?>(),
                data,
                componentListener.lifecycleScope,
                TabEventHandler(this)
            )
            listener.onViewAttachedToWindow(this)
            addOnAttachStateChangeListener(listener)
            onAttachStateChangeListener = listener
        }

        // Runs after the tabs and adapter exist, because the mediator is only built when both
        // tabLayout and adapter are non-null.
        componentListener.viewPagerProvider?.invoke()?.let { setTabLayoutMediator(it) }
        this.bindGroupStyle(item, zpViewData, componentListener, TabStyleApplier(this))
        // Selection comes last, after the tabs, mediator and style are in place. For example, a
        // saved position 2 gives tab 2; with no saved value and segmentToSelect 3 it gives 3; with
        // segmentToSelect 0 it gives 0.
        this.tabLayout?.let { it.selectTab(it.getTabAt(selectedTabPosition), true) }
    }

    override fun bindData() {
        listViewData?.handler?.let {
            (binder as ZPTabView?)?.onTabViewHandler(it)
        }
    }

    /**
     * Any earlier mediator is detached first, so only one links the pager and tabs; autoRefresh is
     * false, and tab content comes from bindTabItem.
     */
    private fun setTabLayoutMediator(pager: ViewPager2) {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        UiUtils.letNonNull(tabLayout, adapter, { layout, tabViewAdapter ->
            TabLayoutMediator(layout, pager, false) { tab, position ->
                tabViewAdapter.bindTabItem(layout.context, tab, position)
            }.also { tabLayoutMediator = it }.attach()
        })
    }
}
