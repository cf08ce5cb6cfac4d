/*
 * Builds the screen's segment views (body, top and bottom navigation) inside wrapper layouts and
 * sets up a native Toolbar from the top navigation segment. The three render entry points differ
 * only in wrapper and record tag, and all delegate to renderSegmentItems, which gathers item data
 * from the app data holder, passes it through the caller's binder and adds components to a fresh
 * vertical container. inflateToolbar must run before bindToolbarData, because it tags the toolbar
 * with the ZPlatformUILiveData whose ToolbarItemBinder later receives label and left-button
 * updates. Other toolbar views are updated through their own live-data tags.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import com.zoho.desk.platform.sdk.ui.classic.addComponents
import com.zoho.desk.platform.sdk.ui.classic.collectItemData
import com.zoho.desk.platform.sdk.ui.classic.findIncludedSegmentItem
import com.zoho.desk.platform.sdk.ui.classic.findViewByTag
import com.zoho.desk.platform.sdk.ui.classic.segmentItems
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyGroupStyleDefault
import com.zoho.desk.platform.sdk.ui.classic.applyItemStyle
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.ui.classic.findItemByType
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import com.zoho.desk.platform.sdk.ui.theme.ThemeValueResolver
import com.zoho.desk.platform.sdk.ui.util.zeroToNull
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.DrawableCompat

/** Applies styling to a wrapper ViewGroup based on segment style */
internal fun ViewGroup.applySegmentStyle(
    segmentData: ZPSegment,
    componentListener: ScreenViewModel
) {
    // The style goes onto this wrapper itself, whereas renderSegmentItems styles the inner
    // container it creates.
    this.applyGroupStyleDefault(componentListener, segmentData.style)
}

/** Renders the segment body, tagged with the segment type name */
internal fun FrameLayout.renderSegmentBody(
    segmentBodyData: ZPSegment,
    getItems: (List<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    componentListener: ScreenViewModel
) {
    // The segment type name becomes the record id given to addComponents, so body components get a
    // different id from the fixed topNavigation and bottomNavigation ids.
    renderSegmentItems(
        wrapper = this,
        tag = segmentBodyData.segmentType.name,
        segment = segmentBodyData,
        getItems = getItems,
        componentListener = componentListener,
        fromViewTag = null
    )
}

/** Searches a view tree recursively for an EditText and returns the first found instance */
internal fun findEditText(view: View): EditText? = when (view) {
    is EditText -> view
    is ViewGroup -> {
        var result: EditText? = null
        var index = 0
        // The search is depth-first in child order, so the whole subtree of an earlier child is
        // searched before any later sibling; a layout with children [FrameLayout holding EditText
        // A, EditText B] yields A.
        while (index < view.childCount) {
            val child = findEditText(view.getChildAt(index))
            if (child != null) {
                result = child
                break
            }
            index++
        }
        result
    }
    else -> null
}

/** Renders bottom navigation bar segment */
internal fun FrameLayout.renderBottomNavigation(
    segmentBodyData: ZPSegment,
    getItems: (List<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    componentListener: ScreenViewModel
) {
    // Bottom navigation components are always recorded under the fixed id "bottomNavigation",
    // whatever the segment type is.
    renderSegmentItems(
        wrapper = this,
        tag = "bottomNavigation",
        segment = segmentBodyData,
        getItems = getItems,
        componentListener = componentListener,
        fromViewTag = null
    )
}

/**
 * Shared implementation for rendering segment items (used by body, top and bottom navigation).
 *
 * Flow:
 * 1. Clear existing views
 * 2. Create content container
 * 3. Find the segment item and build its views; stops without adding anything when no data is bound
 * 4. Apply container style
 */
internal fun renderSegmentItems(
    wrapper: ViewGroup,
    tag: String,
    segment: ZPSegment,
    getItems: (List<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    componentListener: ScreenViewModel,
    fromViewTag: String?
) {
    // Step 1: Clear existing views
    wrapper.removeAllViews()

    // Step 2: Create content container
    val content = LinearLayout(wrapper.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = this.createLayoutParamsForView(segment.segmentSizeAttribute, null)
    }

    // Step 3: Find item and build views
    val item = findIncludedSegmentItem(
        segment, componentListener.appDataHolder, fromViewTag
    )
    // When no included item is found, nothing is added to the container, but it is still styled
    // and added, leaving an empty container in the wrapper.
    item?.let { segmentItem ->
        val itemsData = collectItemData(
            item = segmentItem,
            appDataProvider = componentListener.appDataHolder
        )
        // These returns come after removeAllViews, so a null or empty bound list leaves the
        // wrapper with no children at all, not even the container.
        val data = getItems(itemsData) ?: return
        if (data.isEmpty()) return
        // Only the bound list reaches the components, wrapped in ViewDataKeyFinderFour, and the
        // tag is the record id.
        addComponents(
            item = segmentItem,
            parent = content,
            recordId = tag,
            uiData = ViewDataKeyFinderFour(data),
            componentListener = componentListener,
            delegate = null
        )
    }

    // Step 4: Apply style and add to wrapper
    content.applyGroupStyleDefault(componentListener, segment.style)
    // The container is attached only after it is filled and styled.
    wrapper.addView(content)
}

/** Renders top navigation bar segment */
internal fun ViewGroup.renderTopNavigation(
    segmentBodyData: ZPSegment,
    getItems: (List<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
    componentListener: ScreenViewModel
) {
    // Top navigation gets the same fixed-id treatment under "topNavigation".
    renderSegmentItems(
        wrapper = this,
        tag = "topNavigation",
        segment = segmentBodyData,
        getItems = getItems,
        componentListener = componentListener,
        fromViewTag = null
    )
}

/** Configures the Toolbar from the top navigation segment */
internal fun BaseScreenFragment.inflateToolbar(
    toolbar: Toolbar?,
    appBarLayout: ViewGroup?
) {
    val safeToolbar = toolbar ?: return
    // Without a toolbar or a top navigation segment, the method does nothing, not even changing
    // the toolbar's visibility.
    val segment = topNavigationBarSegment ?: return

    // Configure activity action bar
    (requireActivity() as? AppCompatActivity)?.let { host ->
        val isNative = segment.configuration.isNative
        // This call acts on whichever action bar the host has before the toolbar is installed.
        host.supportActionBar?.setDisplayShowTitleEnabled(false)
        // Any exception while installing or hiding the toolbar is swallowed, so the checks below
        // still run.
        try {
            if (isNative) {
                host.setSupportActionBar(safeToolbar)
                host.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                host.supportActionBar?.show()
            } else {
                safeToolbar.visibility = View.GONE
            }
        } catch (e: Exception) {}
    }

    // A non-native segment stops here. When the host is not an AppCompatActivity, the toolbar's
    // visibility was never changed.
    if (!segment.configuration.isNative) return
    safeToolbar.visibility = View.VISIBLE

    // Collect toolbar items using the topNavigation binder
    val screenViewModel = viewModel2 ?: return
    val provider = providerHolder.value

    val itemsData = arrayListOf<ZPlatformViewData>()
    // Data is gathered from every segment item, unlike renderSegmentItems, which uses only the
    // included item.
    val items = segmentItems(segment, provider)
    items.forEach { item ->
        itemsData.addAll(collectItemData(item, provider))
    }

    // A null or empty binding stops before any styling, leaving the toolbar visible with its
    // earlier title and icon.
    val data = screenViewModel.bindTopNavigation(itemsData) ?: return
    if (data.isEmpty()) return

    val listener = componentListener
    safeToolbar.applyGroupStyleDefault(listener, segment.style)

    // Find the toolbar items by type
    val patternsList = segment.patternsList
    // Only the first pattern of each type is used; later patterns of the same type are ignored.
    val leftButtonItem = patternsList.firstOrNull { it.itemType == ZPItemType.leftBarButton }
    val labelItem = patternsList.firstOrNull { it.itemType == ZPItemType.label }
    val rightButtonItem = patternsList.firstOrNull { it.itemType == ZPItemType.rightBarButton }

    // Setup left bar button
    leftButtonItem?.let { item ->
        data.firstOrNull { it.key == item.key }?.let { item ->
            val itemView = safeToolbar.children.firstOrNull { it is ImageButton }
            // The first ImageButton child at this point, if any, gets the item key as its tag, so
            // lookups by key can reach it.
            itemView?.tag = leftButtonItem.key
            val image = item.imageValue?.placeHolderIcon
            if (image != null) {
                // The tint comes from the item's tint colour id and the palette, with a data
                // colour of zero passed as null; a null result leaves the icon untinted.
                val color = ThemeValueResolver.resolve(leftButtonItem.style.tintColorId, providerHolder.value.paletteManager, item.dataColor.zeroToNull())
                color?.let {
                    DrawableCompat.setTint(image, it.toInt())
                }
                safeToolbar.navigationIcon = image
            }
            leftButtonItem.applyItemStyle(componentListener, item, ToolbarNavButtonStyler(safeToolbar, leftButtonItem, this, item))
            // Each tap action sets the navigation listener in turn, so when there are several, the
            // last one wins.
            leftButtonItem.actionsList.forEach { action ->
                if (action.uiActionType == ZPAction.ZPActionType.tap) {
                    safeToolbar.setNavigationOnClickListener { onToolbarActionTap(action) }
                }
            }
        }
    }

    // Setup title
    var isLabelAdded = false
    labelItem?.let { item ->
        data.firstOrNull { it.key == item.key }?.let { item ->
            val label = item.dataValue
            // A label with no data value gives an empty title.
            safeToolbar.title = label?.data ?: ""
            labelItem.applyItemStyle(componentListener, item, ToolbarTitleTextStyler(safeToolbar, labelItem, this, item))
            isLabelAdded = true
        }
    }
    // When no label pattern or matching data exists, the title is cleared so stale text from an
    // earlier inflation does not remain.
    if (!isLabelAdded) {
        safeToolbar.title = ""
    }

    // Setup right bar button
    rightButtonItem?.let { item ->
        // Remove any existing wrapper for this item key before re-inflating
        val existingWrapper = safeToolbar.findViewWithTag<View>(item.key)
        // Removing the container tagged with this key keeps repeated calls from stacking duplicate
        // right-button containers.
        if (existingWrapper != null) {
            safeToolbar.removeView(existingWrapper)
        }

        val container = LinearLayout(safeToolbar.context).apply {
            // The container wraps its width, fills the toolbar's height and sits at the end edge
            // through Gravity.END.
            layoutParams = Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply { gravity = Gravity.END }
            tag = item.key
        }
        safeToolbar.addView(container)

        item.itemsList.forEach { childItem ->
            childItem?.let {
                // Each non-null child item is built into the container under the record id
                // "topNavigation", with the same bound data as the rest of the toolbar.
                addComponents(
                    item = it,
                    parent = container,
                    recordId = "topNavigation",
                    uiData = ViewDataKeyFinderFour(data),
                    componentListener = componentListener,
                    delegate = null
                )
            }
        }
        // Center contents inside the container
        container.children.forEach { view ->
            (view.layoutParams as? LinearLayout.LayoutParams)?.gravity = Gravity.CENTER
        }
    }

    // This runs after all items are in place; appBarLayout may be null here.
    safeToolbar.applySegmentAnimations(appBarLayout)

    // Tag the toolbar with live data that rebinds its left button and title
    safeToolbar.tag = ZPlatformUILiveData(
        key = "ZPlatformToolbarLiveData",
        postValue = ToolbarItemBinder(
            navItem = leftButtonItem,
            fragment = this,
            toolbar = safeToolbar,
            titleItem = labelItem
        )
    )
}

private fun BaseScreenFragment.onToolbarActionTap(action: ZPAction) {
    // When onPrimaryAction is null, the tap does nothing.
    componentListener.onPrimaryAction?.invoke(action, null)
}

/**
 * Updates the toolbar's label, left button and the views tagged with live data from [ZPlatformViewData] updates.
 */
internal fun BaseScreenFragment.bindToolbarData(toolbar: Toolbar?, viewDataList: List<ZPlatformViewData>) {
    val safeToolbar = toolbar ?: return
    val segment = topNavigationBarSegment ?: return
    // The guards match inflateToolbar's, so a screen without a native toolbar ignores updates.
    if (!segment.configuration.isNative) return
    // When the toolbar has not been inflated, this is null, and label and left-button updates are
    // skipped, but the child view updates below still run.
    val tToolBar = safeToolbar.tag as? ZPlatformUILiveData
    val provider = providerHolder.value

    // Label and left button are looked up in the included segment item here, not in the segment's
    // pattern list.
    val item = findIncludedSegmentItem(segment, provider, null) ?: return

    // Update label
    val labelItem = item.findItemByType(ZPItemType.label)
    if (labelItem != null && tToolBar != null) {
        tToolBar.postValue?.let { post ->
            val updatedData = viewDataList.firstOrNull { viewData -> viewData.key == labelItem.key }
            // When no update matches the key, an empty ZPlatformViewData("") is posted, so the
            // binder receives a value on every call.
            post(updatedData ?: ZPlatformViewData(""))
        }
    }

    // Update left button
    val leftButtonItem = item.findItemByType(ZPItemType.leftBarButton)
    if (leftButtonItem != null && tToolBar != null) {
        tToolBar.postValue?.let { post ->
            val updatedData = viewDataList.firstOrNull { viewData -> viewData.key == leftButtonItem.key }
            // This goes to the same binder as the label update, so a call with both items posts
            // twice.
            post(updatedData ?: ZPlatformViewData(""))
        }
    }

    // Update the views whose key matches, through their live data tag
    viewDataList.forEach { viewData ->
        for (i in 0 until safeToolbar.childCount) {
            // Every data entry is checked against every direct child, so the work grows as entries
            // times children. A child whose matching view has no live-data tag is skipped.
            val view = safeToolbar.getChildAt(i)
            val targetView = view.findViewByTag(viewData.key)
            val liveData = targetView?.tag as? ZPlatformUILiveData ?: continue
            // Each match receives the data, so a key matched under several children updates all of
            // them.
            liveData.postValue?.invoke(viewData)
        }
    }
}
