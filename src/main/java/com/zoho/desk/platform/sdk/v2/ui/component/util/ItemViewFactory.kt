/*
 * Builds Android view trees from ZPItem descriptions. generateItemView switches on the item type
 * and, for most types, follows the same steps: create the widget, set its id from the item key's
 * hash, set layout params from the size attribute, store componentListener as the tag, add it to
 * the parent, apply style, call viewData.bind with a fixed set of binder objects, and finally call
 * prepareData. Container types recurse through generateChildViews, which gets its children from
 * resolveItemChildren; that list may come from a pattern looked up in AppDataHolder rather than
 * from the item itself. Some types are handed off to other builders instead.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import com.zoho.desk.platform.sdk.ui.util.emptyToNull
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPButtonStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.provider.AppDataHolder
import com.zoho.desk.platform.sdk.ui.classic.applyMargins
import com.zoho.desk.platform.sdk.ui.classic.applyMaxWidth
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.ui.classic.createLinearLayoutParams
import com.zoho.desk.platform.sdk.util.PlatformUtils
import com.zoho.desk.platform.sdk.v2.ui.component.*
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView
import com.zoho.desk.platform.sdk.v2.ui.component.listview.ListComponentView
import com.zoho.desk.platform.sdk.v2.ui.component.listview.StyleChangeHandler
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.KeyedNestedScrollView
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.ScrollViewLayoutListener
import com.zoho.desk.platform.sdk.v2.ui.component.tabview.TabComponent
import com.zoho.desk.platform.sdk.v2.ui.component.tabview.TabStyleApplier
import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.ViewPagerComponent
import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.ViewPagerStyleApplier
import com.zoho.desk.platform.sdk.view.R

/**
 * With a non-null key, returns the first item whose key is equal to it, or logs and returns null
 * when none matches. With a null key, returns the first item, or null for an empty list. Example:
 * for keys ["a","b"], key "b" gives the second item, "c" gives null plus a debug log, and null
 * gives "a".
 */
internal fun List<ZPItem>.findItemByKey(
    appId: String,
    key: String?
): ZPItem? {
    if (key != null) {
        val matchedItem = firstOrNull { it.key == key }
        // A missing key is reported only through a debug log; callers receive null and no
        // exception is thrown.
        if (matchedItem == null) {
            PlatformUtils.logDebug(
                appId,
                "There is no pattern with key $key found in patternsList",
            )
            return null
        }
        return matchedItem
    }
    // A null key means "take the first". It does not mean "match nothing".
    return firstOrNull()
}

// Container items may take their children from an included pattern instead of their own items
internal fun ZPItem.resolveItemChildren(appDataProvider: AppDataHolder): List<ZPItem> {
    // The pattern lookup runs only when emptyToNull yields a pattern id. Without one, the item's
    // own itemsList is returned unchanged.
    return includePatternId.emptyToNull()?.let { resolvedPatternKey ->
        when (itemType) {
            // Only these six container types may borrow children from a pattern. Any other type
            // ignores includePatternId and keeps its own itemsList.
            ZPItemType.scrollView,
            ZPItemType.listView,
            ZPItemType.tabView,
            ZPItemType.hStack,
            ZPItemType.vStack,
            ZPItemType.zStack -> {
                // Falls back to itemsList when the pattern is not found, or when its patternsList
                // is null or empty. Example: an hStack that names a pattern holding 3 items gets
                // those 3, and its own items are ignored. If that pattern holds 0 items, the
                // hStack's own items are used.
                appDataProvider.findPattern(resolvedPatternKey)?.let { pattern ->
                    pattern.patternsList?.takeIf { it.isNotEmpty() }
                        ?: itemsList
                } ?: itemsList
            }

            else -> itemsList
        }
    } ?: itemsList
}

/**
 * Same resolution as resolveItemChildren, but for a segment and with no item-type filter. It uses
 * a non-empty patternsList from the found pattern, and otherwise falls back to the segment's own
 * patternsList.
 */
internal fun ZPSegment.resolveSegmentItems(appDataProvider: AppDataHolder): List<ZPItem> {
    return includePatternId.emptyToNull()?.let { resolvedPatternKey ->
        appDataProvider.findPattern(resolvedPatternKey)?.let { pattern ->
            pattern.patternsList?.takeIf { it.isNotEmpty() }
                ?: patternsList
        } ?: patternsList
    } ?: patternsList
}

/**
 * Builds one view per resolved child, in list order, under this ViewGroup. For each child,
 * onChildGenerated runs only after generateItemView has returned for it. A callback can therefore
 * act on whatever that call added to the group.
 */
internal fun ViewGroup.generateChildViews(
    viewGenerationData: ZPViewGenerationData,
    onChildGenerated: ((ZPItem) -> Unit)?,
) {
    with(viewGenerationData) {
        // copy keeps componentListener, prepareData and the other fields, and swaps in only the
        // parent and the item. Each child is therefore built against this group with the same
        // listener as the container.
        item.resolveItemChildren(componentListener.appDataProvider)?.forEach { childItem ->
            generateItemView(copy(parent = this@generateChildViews, item = childItem))
            onChildGenerated?.invoke(childItem)
        }
    }
}

/**
 * Creates the view for one item and attaches it to viewGenerationData.parent. Item types with no
 * branch here create nothing.
 */
internal fun generateItemView(viewGenerationData: ZPViewGenerationData) {
    when (viewGenerationData.item.itemType) {
        // Plain text label. Text is cut with an end ellipsis, and maxWidth is set only when
        // applyMaxWidth passes a value from the size attribute.
        ZPItemType.label -> {
            val parent = viewGenerationData.parent
            val item = viewGenerationData.item
            val prepareData = viewGenerationData.prepareData
            val componentListener = viewGenerationData.componentListener
            TextView(parent.context).apply {
                // The id is the String hash of the key. Two items with the same key therefore get
                // the same view id, and the same key gives the same id every time the tree is
                // rebuilt.
                id = item.key.hashCode()
                layoutParams =
                    createLayoutParamsForView(item.itemSizeAttribute, parent)
                ellipsize = TextUtils.TruncateAt.END
                applyMaxWidth(item.itemSizeAttribute) { maxWidth = it }
                // The tag holds the component listener. Code that has only the view can then reach
                // the listener from it.
                tag = componentListener
                ViewActionBinder.bindActions(this, item.actionsList)
                val viewData = componentListener.getViewData(item)
                // The view is attached before its text style and data binding are applied.
                parent.addView(this)
                bindTextStyle(item, viewData, componentListener)
                // bind takes its binders by position. Each type fills the slots it supports and
                // passes null for the others, so argument order must match bind's parameter order
                // exactly.
                viewData.bind(
                    this,
                    componentListener.lifecycleScope,
                    TextViewVisibilityBinder(this),
                    TextViewEnabledBinder(this),
                    TextViewItemBinder(this, item, viewData, componentListener),
                    TextViewTagSetter(this),
                    TextViewAccessibilityListener(this, componentListener),
                    null,
                    TextViewIntegerBindingListener(this, item, viewData, componentListener),
                    TextSetter(this)
                )
                // prepareData receives the viewData last, after the view is attached and bound.
                prepareData(viewData)
            }
        }

        ZPItemType.button -> {
            val parent = viewGenerationData.parent
            val item = viewGenerationData.item
            val prepareData = viewGenerationData.prepareData
            val componentListener = viewGenerationData.componentListener
            val rootStyle = item.style
            // The fab button type creates a FloatingActionButton. Every other type, including a
            // null style or null buttonStyle, falls through to a plain Button.
            when (rootStyle?.buttonStyle?.buttonType) {
                ZPButtonStyle.ZPButtonType.fab -> {
                    // The FAB gets margins from the size attribute. It gets no max width, no
                    // ellipsis and no text style, and its last slot carries an image binder
                    // instead of a text setter.
                    FloatingActionButton(parent.context, null).apply {
                        id = item.key.hashCode()
                        layoutParams = createLayoutParamsForView(item.itemSizeAttribute, parent)
                        applyMargins(item.itemSizeAttribute)
                        tag = componentListener
                        ViewActionBinder.bindActions(this, item.actionsList)
                        val viewData = componentListener.getViewData(item)
                        parent.addView(this)
                        viewData.bind(
                            this,
                            componentListener.lifecycleScope,
                            FabVisibilitySetter(this),
                            FabEnabledSetter(this),
                            FabBinder(this, item, componentListener, viewData),
                            FabTagSetter(this),
                            FabAccessibilityBinder(this, componentListener),
                            null,
                            null,
                            null,
                            null,
                            null,
                            FabImageBinder(this)
                        )
                        prepareData(viewData)
                    }
                }

                else -> {
                    Button(parent.context).apply {
                        id = item.key.hashCode()
                        layoutParams =
                            createLayoutParamsForView(item.itemSizeAttribute, parent)
                        // Replaces the gravity from the button's default style, so the text is not
                        // centred by default.
                        gravity = Gravity.NO_GRAVITY
                        ellipsize = TextUtils.TruncateAt.END
                        applyMaxWidth(item.itemSizeAttribute) { maxWidth = it }
                        tag = componentListener
                        // Actions are bound before the view is added to the parent, the same order
                        // the label branch uses.
                        ViewActionBinder.bindActions(this, item.actionsList)
                        val viewData = componentListener.getViewData(item)
                        parent.addView(this)
                        bindTextStyle(item, viewData, componentListener)
                        viewData.bind(
                            this,
                            componentListener.lifecycleScope,
                            ButtonVisibilitySetter(this),
                            ButtonEnabledSetter(this),
                            ButtonTextBinder(this, item, componentListener, viewData),
                            ButtonTagSetter(this),
                            ButtonAccessibilityHandler(this, componentListener),
                            null,
                            ButtonBinder(this, item, componentListener, viewData),
                            ButtonTextSetter(this)
                        )
                        prepareData(viewData)
                    }
                }
            }
        }

        // Three image item types share one ImageView path. Any differences between them must be
        // handled inside the binders, which all receive the item.
        ZPItemType.imageView,
        ZPItemType.imageWeb,
        ZPItemType.imageData -> {
            val item = viewGenerationData.item
            val componentListener = viewGenerationData.componentListener
            ImageView(viewGenerationData.parent.context).apply {
                id = item.key.hashCode()
                layoutParams =
                    createLayoutParamsForView(item.itemSizeAttribute, viewGenerationData.parent)
                tag = componentListener
                ViewActionBinder.bindActions(this, item.actionsList)
                val viewData = componentListener.getViewData(item)
                // Unlike the label, style is applied before the view is attached to the parent.
                bindImageStyle(item, viewData, componentListener)
                viewGenerationData.parent.addView(this)
                viewData.bind(
                    this,
                    componentListener.lifecycleScope,
                    ImageViewVisibilitySetter(this),
                    ImageViewEnabledSetter(this),
                    ImageViewItemBinder(this, item, viewData, componentListener),
                    ImageViewTagSetter2(this),
                    AccessibilityFeedbackListener(this, componentListener),
                    ToastPlaceholderPresenter(this, item, viewGenerationData),
                    ImageBinder(this, item, viewData, componentListener),
                    null,
                    null,
                    null,
                    ImageViewBinder(this, item)
                )
                viewGenerationData.prepareData(viewData)
            }
        }

        // Horizontal stacks are built entirely by generateLayout.
        ZPItemType.hStack -> {
            with(viewGenerationData) { generateLayout(this) }
        }

        ZPItemType.vStack -> {
            val parent = viewGenerationData.parent
            val item = viewGenerationData.item
            val prepareData = viewGenerationData.prepareData
            val componentListener = viewGenerationData.componentListener
            // Vertical stack backed by a vertical LinearLayout.
            LinearLayout(parent.context).apply {
                id = item.key.hashCode()
                orientation = LinearLayout.VERTICAL
                layoutParams = createLayoutParamsForView(item.itemSizeAttribute, parent)
                // The layout is attached before its children are generated. Its tag, actions and
                // bindings are set only after all children exist.
                parent.addView(this)
                generateChildViews(viewGenerationData, null)
                tag = componentListener
                ViewActionBinder.bindActions(this, item.actionsList)
                val viewData = componentListener.getViewData(item)
                // bindGroupStyle gets NoOpStyleCallback, so this stack has no extra style reaction
                // beyond what bindGroupStyle itself applies.
                bindGroupStyle(
                    item,
                    viewData,
                    componentListener,
                    NoOpStyleCallback
                )
                viewData.bind(
                    this,
                    componentListener.lifecycleScope,
                    LinearLayoutVisibilitySetter(this),
                    LinearLayoutEnabledSetter(this),
                    LinearLayoutItemBinder(this, item, componentListener, viewData),
                    LinearLayoutTagSetter(this),
                    LinearLayoutAccessibilityListener(this, componentListener),
                    null,
                    LinearLayoutIntegerListener(this, item, componentListener, viewData)
                )
                prepareData(viewData)
            }
        }

        ZPItemType.zStack -> {
            val parent = viewGenerationData.parent
            val item = viewGenerationData.item
            val prepareData = viewGenerationData.prepareData
            val componentListener = viewGenerationData.componentListener
            // Overlapping stack backed by a ConstraintLayout.
            ConstraintLayout(parent.context).apply {
                id = item.key.hashCode()
                layoutParams = createLayoutParamsForView(item.itemSizeAttribute, parent)
                parent.addView(this)
                // ConstraintChildLayoutHandler is called with each child item right after that
                // child has been generated inside this layout.
                generateChildViews(viewGenerationData, ConstraintChildLayoutHandler(this))
                tag = componentListener
                ViewActionBinder.bindActions(this, item.actionsList)
                val viewData = componentListener.getViewData(item)
                bindGroupStyle(
                    item,
                    viewData,
                    componentListener,
                    NoOpStyleCallback
                )
                viewData.bind(
                    this,
                    componentListener.lifecycleScope,
                    ConstraintVisibilitySetter(this),
                    ConstraintEnabledSetter(this),
                    ConstraintLabelBinder(this, item, componentListener, viewData),
                    ConstraintTagSetter(this),
                    LayoutAccessibilityHandler(this, componentListener),
                    null,
                    LayoutBinder(this, item, componentListener, viewData)
                )
                prepareData(viewData)
            }
        }

        // Indeterminate spinner created with the platform progressBarStyle attribute. No actions
        // are bound for loaders.
        ZPItemType.loader -> {
            val parent = viewGenerationData.parent
            val item = viewGenerationData.item
            val prepareData = viewGenerationData.prepareData
            val componentListener = viewGenerationData.componentListener
            ProgressBar(parent.context, null, android.R.attr.progressBarStyle).apply {
                id = item.key.hashCode()
                layoutParams = createLayoutParamsForView(item.itemSizeAttribute, parent)
                parent.addView(this)
                tag = componentListener
                val viewData = componentListener.getViewData(item)
                // The final false is passed to bindProgressStyle here, while the horizontal
                // progressView passes true. This flag is the only difference between the two style
                // calls.
                bindProgressStyle(
                    item,
                    componentListener,
                    viewData, false
                )
                viewData.bind(
                    this,
                    componentListener.lifecycleScope,
                    ProgressBarVisibilityBinder(this),
                    ProgressBarEnabledBinder(this),
                    ProgressBarItemBinder(this, item, componentListener, viewData),
                    ProgressBarTagSetter(this),
                    ProgressBarAccessibilityHandler(this, componentListener),
                    null,
                    ProgressBarBinder(this, item, componentListener, viewData)
                )
                prepareData(viewData)
            }
        }

        ZPItemType.progressView -> {
            val parent = viewGenerationData.parent
            val item = viewGenerationData.item
            val prepareData = viewGenerationData.prepareData
            val componentListener = viewGenerationData.componentListener
            // Horizontal bar created with progressBarStyleHorizontal. It adds a
            // ProgressBarProgressSetter in the final bind slot, after six null slots.
            ProgressBar(parent.context, null, android.R.attr.progressBarStyleHorizontal)
                .apply {
                    id = item.key.hashCode()
                    layoutParams =
                        createLayoutParamsForView(item.itemSizeAttribute, parent)
                    parent.addView(this)
                    tag = componentListener
                    val viewData = componentListener.getViewData(item)
                    bindProgressStyle(
                        item,
                        componentListener,
                        viewData, true
                    )
                    viewData.bind(
                        this,
                        componentListener.lifecycleScope,
                        ProgressBarVisibilityListener(this),
                        ProgressBarEnabledListener(this),
                        ProgressBarTextHandler(this, item, componentListener, viewData),
                        ProgressBarTagListener(this),
                        ProgressBarAccessibilityListener(this, componentListener),
                        null,
                        ProgressBarIntegerBindingListener(this, item, componentListener, viewData),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ProgressBarProgressSetter(this)
                    )
                    prepareData(viewData)
                }
        }

        // Scroll container whose children go into an inner vertical LinearLayout. The scroll view
        // holds that container as its single direct child.
        ZPItemType.scrollView -> {
            val parent = viewGenerationData.parent
            val item = viewGenerationData.item
            val prepareData = viewGenerationData.prepareData
            val componentListener = viewGenerationData.componentListener
            val context = parent.context
            val platformBundle = componentListener.bundle
            // Key used to save and restore scroll state. Example: key "details" gives
            // "detailsZ_PLATFORM_SCROLL_STATE".
            val scrollStateKey = "${item.key}Z_PLATFORM_SCROLL_STATE"

            KeyedNestedScrollView(context, scrollStateKey, platformBundle).apply {
                id = item.key.hashCode()
                // Layout params are built with a null parent here, unlike most leaf branches.
                layoutParams = createLayoutParamsForView(item.itemSizeAttribute, null)
                // Stretches the container to at least the viewport height when its content is
                // shorter.
                isFillViewport = true

                val container = LinearLayout(context).apply {
                    // The container uses a fixed resource id, so every generated scroll view's
                    // container shares that id.
                    id = R.id.z_platform_scroll_view_container
                    orientation = LinearLayout.VERTICAL
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                // The container is placed in the scroll view, and the scroll view is attached to
                // the parent, before any children are generated.
                addView(container)
                parent.addView(this)

                // Children are generated into the container, not into the scroll view itself.
                container.generateChildViews(viewGenerationData, null)

                val viewData = componentListener.getViewData(item)
                // Style is resolved against viewData.conditionalValue. ScrollViewStyleUpdater
                // receives the resolved result.
                resolveItemStyle(
                    item,
                    componentListener,
                    viewData.conditionalValue,
                    ScrollViewStyleUpdater(this, item, componentListener, viewData)
                )

                viewData.bind(
                    this,
                    componentListener.lifecycleScope,
                    ScrollViewVisibilitySetter(this),
                    ScrollViewEnabledSetter(this),
                    ScrollViewItemBinder(this, item, componentListener, viewData),
                    ScrollViewTagSetter(this),
                    ScrollViewAccessibilityHandler(this, componentListener),
                    null,
                    ScrollConditionalBinder(this, item, componentListener, viewData)
                )

                // prepareData runs before the saved position is restored below.
                prepareData(viewData)

                // Restore the saved scroll position; the view stays hidden until it is applied
                val previousY = savedState?.getInt(key, 0)
                    ?.takeIf { it > 0 }
                // Nothing happens when there is no saved value or it is 0 or less. Example: a
                // saved 480 registers a layout listener for 480, while a saved 0 leaves the view
                // as it is.
                previousY?.let { scrollY ->
                    if (this@apply.visibility == View.VISIBLE && scrollY != 0) {
                        this@apply.visibility = View.INVISIBLE
                    }
                    // The observer is passed to the listener along with the view and the target
                    // offset.
                    val observer = this@apply.viewTreeObserver
                    observer.addOnGlobalLayoutListener(
                        ScrollViewLayoutListener(this@apply, scrollY, observer)
                    )
                }
            }
        }

        ZPItemType.listView -> {
            // ListComponentView is built from the whole viewGenerationData. In this block, item,
            // componentListener and zpViewData refer to the component's own members, not to
            // locals.
            ListComponentView(viewGenerationData).apply {
                id = item.key.hashCode()
                // Layout params are built with a null parent, as for the scroll view.
                layoutParams = createLayoutParamsForView(item.itemSizeAttribute, null)
                orientation = LinearLayout.VERTICAL
                tag = componentListener
                ViewActionBinder.bindActions(this, item.actionsList)

                viewGenerationData.parent.addView(this)

                // Plain aliases for the component's item and listener, passed to bindGroupStyle.
                val zpItem = item
                val zpComponent = componentListener
                // The style is applied to the component's own zpViewData rather than to one from
                // getViewData. StyleChangeHandler reacts to style changes on the list.
                bindGroupStyle(
                    zpItem,
                    zpViewData,
                    zpComponent,
                    StyleChangeHandler(this)
                )

                zpViewData.bind(
                    this,
                    componentListener.lifecycleScope,
                    ListViewVisibilitySetter(this),
                    ListViewEnabledSetter(this),
                    ListViewItemRefresher(this),
                    ListTagSetter(this),
                    AccessibilityHapticHandler(this),
                    null,
                    ListItemBinder(this),
                    null,
                    null,
                    null,
                    null,
                    ListBinderHandler(this)
                )

                // prepareData receives the component's zpViewData, the same object that was just
                // bound.
                viewGenerationData.prepareData(zpViewData)
            }
        }

        // Separator made of an outer vertical LinearLayout holding one plain View, which is sized
        // by createLinearLayoutParams from the same size attribute.
        ZPItemType.separatorView -> {
            val context = viewGenerationData.parent.context
            val item = viewGenerationData.item
            val parent = viewGenerationData.parent
            val componentListener = viewGenerationData.componentListener
            LinearLayout(context).apply {
                id = item.key.hashCode()
                orientation = LinearLayout.VERTICAL
                layoutParams = createLayoutParamsForView(item.itemSizeAttribute, parent)
                val spaceView = View(context).apply {
                    layoutParams = createLinearLayoutParams(item.itemSizeAttribute)
                }
                addView(spaceView)
                val viewData = componentListener.getViewData(item)
                // ItemStyleUpdater gets both the inner view and the wrapper, so the style result
                // can affect either one.
                resolveItemStyle(
                    item,
                    componentListener,
                    viewData.conditionalValue,
                    ItemStyleUpdater(spaceView, this, item, viewData, componentListener)
                )
                // The wrapper is attached only after its style is resolved. This order is reversed
                // compared with the stack branches.
                parent.addView(this)
                // The inner view is the bound view, but the visibility binder targets the wrapper,
                // so hiding the separator hides the whole wrapper. The label and layout binders
                // also receive both views.
                viewData.bind(
                    spaceView,
                    componentListener.lifecycleScope,
                    LinearVisibilitySetter(this),
                    ViewEnabledSetter(spaceView),
                    ViewLabelBinder(spaceView, this, item, componentListener, viewData),
                    ViewTagSetter2(spaceView),
                    ViewAccessibilityHandler(spaceView, componentListener),
                    null,
                    ViewLayoutBinder(spaceView, this, item, componentListener, viewData)
                )
                viewGenerationData.prepareData(viewData)
            }
        }

        // Text inputs are built entirely by generateInputView.
        ZPItemType.textInput -> {
            with(viewGenerationData) {
                generateInputView(this)
            }
        }

        ZPItemType.iconView -> {
            val parent = viewGenerationData.parent
            val item = viewGenerationData.item
            val prepareData = viewGenerationData.prepareData
            val componentListener = viewGenerationData.componentListener
            // Icon backed by PlatformImageView.
            PlatformImageView(parent.context).apply {
                id = item.key.hashCode()
                layoutParams = createLayoutParamsForView(item.itemSizeAttribute, parent)
                tag = componentListener
                ViewActionBinder.bindActions(this, item.actionsList)
                parent.addView(this)
                val viewData = componentListener.getViewData(item)
                // bindCustomStyle is given null for its third argument and viewData.dataColor for
                // its fourth. The colour comes from the bound data rather than from the item's
                // style.
                bindCustomStyle(item, componentListener, null, viewData.dataColor)
                viewData.bind(
                    this,
                    componentListener.lifecycleScope,
                    ImageVisibilitySetter(this),
                    ImageEnabledSetter(this),
                    ImageTextBinder(this, item, componentListener, viewData),
                    ImageViewTagSetter(this),
                    ImageViewAccessibilityHandler(this, componentListener),
                    null,
                    ImageViewConditionalBinder(this, item, componentListener, viewData),
                    null,
                    null,
                    null,
                    ImageValueBinder(this, item, componentListener, viewData)
                )
                prepareData(viewData)
            }
        }

        ZPItemType.tabLayoutViewPager -> {
            val parent = viewGenerationData.parent
            val item = viewGenerationData.item
            val prepareData = viewGenerationData.prepareData
            val componentListener = viewGenerationData.componentListener
            // View pager built from the whole viewGenerationData. As with the list, style and
            // binding use the component's own item, componentListener and zpViewData.
            ViewPagerComponent(viewGenerationData).apply {
                id = item.key.hashCode()
                gravity = Gravity.NO_GRAVITY
                // The layout params ignore the parent, while tabView below passes it.
                layoutParams = createLayoutParamsForView(item.itemSizeAttribute, null)
                orientation = LinearLayout.VERTICAL
                tag = componentListener

                ViewActionBinder.bindActions(this, item.actionsList)
                // Actions are bound and the pager is attached before its group style is applied.
                parent.addView(this)

                val zpItem = this.item
                val zpComponent = this.componentListener
                // ViewPagerStyleApplier receives the group style result for the pager.
                bindGroupStyle(
                    zpItem,
                    zpViewData,
                    zpComponent,
                    ViewPagerStyleApplier(this)
                )

                zpViewData.bind(
                    this,
                    componentListener.lifecycleScope,
                    ViewPagerVisibilitySetter(this),
                    ViewPagerEnabledSetter(this),
                    ViewPagerItemBinder(this),
                    ViewTagSetter(this),
                    ViewPagerAccessibilityHandler(this, componentListener),
                    null,
                    ViewPagerItemRefresher(this),
                    null,
                    null,
                    null,
                    null,
                    PageViewBinderHandler(this)
                )

                // prepareData is the local from viewGenerationData, called with the component's
                // own zpViewData.
                prepareData(zpViewData)
            }
        }

        ZPItemType.tabView -> {
            val parent = viewGenerationData.parent
            val item = viewGenerationData.item
            val prepareData = viewGenerationData.prepareData
            val componentListener = viewGenerationData.componentListener
            // Tab view built from the whole viewGenerationData. Unlike the list and pager, its
            // layout params are created against the parent.
            TabComponent(viewGenerationData).apply {
                id = item.key.hashCode()
                layoutParams = createLayoutParamsForView(item.itemSizeAttribute, parent)
                orientation = LinearLayout.VERTICAL
                tag = componentListener
                ViewActionBinder.bindActions(this, item.actionsList)
                parent.addView(this)
                val zpItem = this.item
                val zpComponent = this.componentListener
                // TabStyleApplier receives the group style result for the tabs.
                bindGroupStyle(
                    zpItem,
                    zpViewData,
                    zpComponent,
                    TabStyleApplier(this)
                )
                // Bound with the component's own zpViewData. The tab binders in the third, ninth
                // and last slots all receive only the component.
                zpViewData.bind(
                    this,
                    componentListener.lifecycleScope,
                    TabVisibilitySetter(this),
                    TabEnabledSetter(this),
                    TabLabelBinder(this),
                    TabTagSetter(this),
                    TabViewAccessibilityHandler(this, componentListener),
                    null,
                    TabViewBinder(this),
                    null,
                    null,
                    null,
                    null,
                    TabViewItemHandler(this)
                )
                prepareData(zpViewData)
            }
        }

        // Multi-line text views are built by EditTextGenerator.createEditText.
        ZPItemType.textView -> {
            with(viewGenerationData) {
                EditTextGenerator.createEditText(this)
            }
        }

        // Web views are built by ComponentViewFactory.createView.
        ZPItemType.webView -> {
            with(viewGenerationData) {
                ComponentViewFactory.createView(this)
            }
        }

        else -> Unit
    }
}
