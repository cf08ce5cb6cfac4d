/*
 * Builds a Material TabLayout from a platform item, binds its tabs and links it to a ViewPager2.
 * addTabLayout creates the layout and fills its tabs from list data through bindTabContents. It
 * then registers a rebind callback, stores the item in the view tag and calls bindTabLayout.
 * bindTabLayout finds a ViewPager2 under the parent, attaches a TabLayoutMediator whose titles
 * come from bindTabTitle, and styles the selected tab and the indicator. Each bind keeps one
 * selection listener per TabLayout in a weak map, so a rebind replaces that listener instead of
 * adding another.
 */
package com.zoho.desk.platform.sdk.ui.classic.viewpager

import com.google.android.material.tabs.TabLayoutMediator

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.TabSelectionAdapter
import com.zoho.desk.platform.sdk.ui.classic.applyAccessibility
import com.zoho.desk.platform.sdk.ui.classic.applyGroupStyle
import com.zoho.desk.platform.sdk.ui.classic.applyTextItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyTextStyle
import com.zoho.desk.platform.sdk.ui.classic.applyWidth
import com.zoho.desk.platform.sdk.ui.classic.createItemDrawable
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.ui.classic.findIncludedItem
import com.zoho.desk.platform.sdk.ui.classic.collectItemData
import com.zoho.desk.platform.sdk.ui.classic.hasTapAction
import com.zoho.desk.platform.sdk.ui.classic.addComponent
import com.zoho.desk.platform.sdk.ui.classic.tagZPlatformView
import com.zoho.desk.platform.sdk.ui.classic.views.ViewGroupBinder
import com.zoho.desk.platform.sdk.ui.theme.ThemeValueResolver
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import java.util.WeakHashMap

/**
 * Returns without doing anything when no ViewPager2 or TabLayout is passed or found below parent;
 * a passed view is used instead of searching.
 */
fun bindTabLayout(
    parent: ViewGroup,
    componentListener: ScreenViewModel?,
    selectedPosition: Int? = null,
    tabLayout: TabLayout? = null,
    viewPager: ViewPager2? = null,
    tabTitleWrap: ((Int) -> CharSequence?)? = null
) {

    val viewPager2 = viewPager ?: parent.findViewPager2() ?: return
    val tabLayoutTemp = tabLayout ?: parent.findTabLayout() ?: return

    // The item is read from the layout's tag, which addTabLayout sets; with any other tag it is
    // null, so only the mediator is attached and tabs get plain titles.
    val item = (tabLayoutTemp.tag as? ZPlatformUILiveData)?.data as? ZPlatformUIProto.ZPItem

    TabLayoutMediator(
        tabLayoutTemp,
        viewPager2,
        { tab, position ->
            bindTabTitle(item, parent, componentListener, tabTitleWrap, tab, position)
        }
    ).attach()
    item?.apply {
        // The first child item styles ordinary tab titles, and the child whose key matches
        // selectedPatternId styles the selected tab.
        val defaultItem = itemsList?.getOrNull(0)
        val selectedItem = itemsList?.find {
            it.key == style.tabViewStyle.selectedPatternId
        }

        val listener = TabItemStyleListener(selectedItem, componentListener, defaultItem)
        tabLayoutTemp.addOnTabSelectedListener(listener)
        // Adding a listener reports only later changes, so the starting tab (selectedPosition, or
        // 0 when null) is styled by calling the listener directly.
        listener.onTabSelected(tabLayoutTemp.getTabAt(selectedPosition ?: 0))
        itemsList?.find { it.itemType == ZPlatformUIProto.ZPItemType.tabViewIndicator }?.let { item ->
            tabLayoutTemp.setSelectedTabIndicator(item.createItemDrawable(tabLayoutTemp.context, componentListener))
            ThemeValueResolver.resolve(item.style?.bgColorId, componentListener?.appDataHolder?.paletteManager, null)?.let {
                tabLayoutTemp.setSelectedTabIndicatorColor(it.toInt())
                // This returns from bindTabLayout itself, so a resolved indicator color is not
                // overwritten by the text-color fallback below.
                return
            }
        }
        // Without an indicator color, the selected item's text color tints the indicator.
        ThemeValueResolver.resolve(selectedItem?.style?.textStyle?.textColorId, componentListener?.appDataHolder?.paletteManager, null)?.let {
            tabLayoutTemp.setSelectedTabIndicatorColor(it.toInt())
        }
    }
}

/**
 * With a first child item, the title goes into a styled TextView set as the custom view; otherwise
 * the tab's plain text is used. Without tabTitleWrap, or when it yields null, position 2 becomes
 * "Page- 2".
 */
fun bindTabTitle(
    item: ZPlatformUIProto.ZPItem?,
    parent: ViewGroup,
    componentListener: ScreenViewModel?,
    tabTitleWrap: ((Int) -> CharSequence?)?,
    tab: TabLayout.Tab,
    position: Int
) {
    val defaultItem = item?.itemsList?.getOrNull(0)
    if (defaultItem != null) {
        val textView = TextView(parent.context)
        val title = tabTitleWrap?.invoke(position) ?: "Page- ".plus(position)
        textView.apply {
            text = title
            applyWidth(defaultItem.itemSizeAttribute)
        }
        tab.customView = textView
        applyTabTextStyle(defaultItem, tab, componentListener)

    } else {
        tab.text = tabTitleWrap?.invoke(position) ?: "Page- ".plus(position)
    }
}

/**
 * Depth-first search in child order that returns the view itself or the first ViewPager2 below it;
 * findTabLayout below works the same way for TabLayout.
 */
fun View.findViewPager2(): ViewPager2? {
    if (this is ViewPager2) {
        return this
    }
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).findViewPager2()?.let {
                return it
            }
        }
    }
    return null
}

fun View.findTabLayout(): TabLayout? {
    if (this is TabLayout) {
        return this
    }
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).findTabLayout()?.let {
                return it
            }
        }
    }
    return null
}

/**
 * Weak keys let a collected TabLayout drop its entry; the value is the listener last added by
 * bindTabContents, kept so the next bind can remove it.
 */
private val tabSelectionAdapters = WeakHashMap<TabLayout, TabSelectionAdapter>()

fun bindTabContents(
    tabLayout: TabLayout, uiData: ZPlatformViewData?, key: String, item: ZPlatformUIProto.ZPItem, componentListener: ScreenViewModel
) {
    ViewGroupBinder.bind(tabLayout, uiData, item, componentListener)
    // A rebind drops the earlier listener first, so re-adding the tabs reports no selection.
    tabSelectionAdapters.remove(tabLayout)?.let { tabLayout.removeOnTabSelectedListener(it) }
    val tabList = uiData?.listDataValue?.data
    // A new list replaces the earlier tabs; the selected position stays where it still exists.
    val selectedPosition = tabLayout.selectedTabPosition.coerceIn(0, ((tabList?.size ?: 0) - 1).coerceAtLeast(0))
    // A null list leaves the current tabs in place and adds no new ones.
    if (tabList != null) tabLayout.removeAllTabs()
    uiData?.listDataValue?.data?.forEach { contentPatternData ->
        val tabHolder = tabLayout.newTab()
        val layout = LinearLayout(tabLayout.context)

        tabHolder.text = contentPatternData.data as? String

        layout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Content with no included item for its pattern key still gets a tab, holding an empty
        // layout.
        val currentItem = findIncludedItem(item, componentListener.appDataHolder, contentPatternData.patternKey)

        if (currentItem != null) {

            val uiDatas = componentListener.utilityBridge?.bindNestedListItem(
                contentPatternData,
                collectItemData(currentItem, componentListener.appDataHolder)
            )
            addComponent(
                currentItem,
                layout,
                contentPatternData.uniqueId,
                { viewKey -> uiDatas?.find { it.key == viewKey } },
                componentListener.copy(
                    onPrimaryAction = { action, _ ->
                        componentListener.onPrimaryAction?.invoke(action, contentPatternData)
                    }
                )
            )
        }
        tabHolder.customView = layout
        tabHolder.tag = contentPatternData.uniqueId
        // tabCount before adding equals the new tab's index, so only the tab at selectedPosition
        // is added as selected.
        tabLayout.addTab(tabHolder, tabLayout.tabCount, tabLayout.tabCount == selectedPosition)

    }

    val tabSelectionListener: (String, Int) -> Unit = { selectedItem: String, position: Int ->
        componentListener.inputActionBridge?.onPageSelected(selectedItem, key, position)
    }

    val tabSelectionAdapter = TabSelectionAdapter(tabSelectionListener)
    tabSelectionAdapters[tabLayout] = tabSelectionAdapter
    tabLayout.addOnTabSelectedListener(tabSelectionAdapter)

    tabLayout.applyAccessibility(
        uiData?.accessibilityValue,
        ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility,
        item.hasTapAction()
    )
}

fun ZPlatformUIProto.ZPItem.addTabLayout(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    componentListener: ScreenViewModel,
) {
    val tabLayout = TabLayout(parent.context, null).apply {

        layoutParams = createLayoutParamsForView(this@addTabLayout.itemSizeAttribute, parent)

        if (this@addTabLayout.style.tabViewStyle.tabViewType == ZPlatformUIProto.ZPTabViewStyle.ZPTabViewType.expandableTab) {
            tabMode = TabLayout.MODE_AUTO
            tabGravity = TabLayout.GRAVITY_START
        }

        // The key's hash gives the view the same id whenever the same key is used.
        id = this@addTabLayout.key.hashCode()
        parent.addView(this)
    }
    tabLayout.applyGroupStyle(this, componentListener, style, null)
    bindTabContents(tabLayout, uiData(key), key, this, componentListener)
    tabLayout.tagZPlatformView(key) { viewData ->
        bindTabContents(tabLayout, viewData, key, this@addTabLayout, componentListener)
    }
    (tabLayout.tag as? ZPlatformUILiveData)?.data = this
    // No ViewPager2 is passed, so one is searched for among parent's descendants; without one, the
    // tabs are shown but not linked.
    bindTabLayout(parent, componentListener, tabLayout = tabLayout)
}

fun applyTabTextStyle(
    item: ZPlatformUIProto.ZPItem,
    tab: TabLayout.Tab?,
    componentListener: ScreenViewModel?
) {
    // Only tabs whose custom view is a TextView, as made by bindTabTitle, are styled; other tabs
    // are left alone.
    val tv: TextView = tab?.customView as? TextView ?: return
    with(tv) {
        applyTextItemStyle(
            item,
            componentListener,
            item.style,
            null
        )
        applyTextStyle(componentListener, item.style.textStyle, null)
    }
}
