/*
 * Builds Android views from ZPItem descriptions and later feeds data to them by key. addComponent
 * maps the item type to a case number through ITEM_TYPE_CASE and builds the matching view. For
 * most types it sizes the view, binds actions and the view data from uiData, tags the view with a
 * key and a rebinding object, and then adds it to the parent. Stacks and scroll views recurse
 * through addComponents, which resolves include patterns with itemChildren and the screen's
 * AppDataHolder. collectItemData walks the same tree to gather one ZPlatformViewData per key, and
 * dispatchViewData later posts such data to views whose tag is a ZPlatformUILiveData with a
 * matching key. List and map views come from componentListener.onChange, and map accessories draw
 * markers or polylines on the enclosing MapContainerView.
 */
package com.zoho.desk.platform.sdk.ui.classic

import com.google.android.gms.maps.model.SquareCap
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.zoho.desk.platform.sdk.ui.classic.views.createInputView
import com.zoho.desk.platform.sdk.ui.classic.viewpager.zPlatformViewPager
import com.zoho.desk.platform.sdk.ui.classic.views.createSuggestionEditText
import com.zoho.desk.platform.sdk.ui.classic.views.createItemView
import com.zoho.desk.platform.sdk.ui.classic.viewpager.addTabLayout
import com.zoho.desk.platform.sdk.ui.classic.views.bindProgressBar
import com.zoho.desk.platform.sdk.ui.classic.views.bind
import com.zoho.desk.platform.sdk.ui.util.dpToPxInt
import com.zoho.desk.platform.sdk.ui.util.emptyToNull
import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPButtonStyle.ZPButtonType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPMapAccessoryStyle.ZPMapLineType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.provider.AppDataHolder
import com.zoho.desk.platform.sdk.ui.classic.customviews.SavedScrollView
import com.zoho.desk.platform.sdk.ui.classic.customviews.TextWeightLayout
import com.zoho.desk.platform.sdk.ui.classic.listview.ListComponentView
import com.zoho.desk.platform.sdk.ui.classic.listview.ListComponentView2
import com.zoho.desk.platform.sdk.ui.classic.listview.ListItemCallback
import com.zoho.desk.platform.sdk.ui.classic.listview.ListItemView
import com.zoho.desk.platform.sdk.ui.classic.mapview.MapContainerView
import com.zoho.desk.platform.sdk.ui.classic.mapview.MapContainerView2
import com.zoho.desk.platform.sdk.ui.classic.mapview.MapRecordBinder
import com.zoho.desk.platform.sdk.ui.classic.screens.ScrollLayoutListener
import com.zoho.desk.platform.sdk.ui.classic.views.AccessibilityBinder
import com.zoho.desk.platform.sdk.ui.classic.views.ButtonDataBinder
import com.zoho.desk.platform.sdk.ui.classic.views.ButtonMaxWidthSetter
import com.zoho.desk.platform.sdk.ui.classic.views.CompoundButtonBindingAction
import com.zoho.desk.platform.sdk.ui.classic.views.bindCompoundButton
import com.zoho.desk.platform.sdk.ui.classic.views.ConstraintLayoutBindingAction
import com.zoho.desk.platform.sdk.ui.classic.views.ConstraintLayoutPositionAction
import com.zoho.desk.platform.sdk.ui.classic.views.EditTextFactory
import com.zoho.desk.platform.sdk.ui.classic.views.FabImageBinder
import com.zoho.desk.platform.sdk.ui.classic.views.FabStyleApplier
import com.zoho.desk.platform.sdk.ui.classic.views.ImageBindLambda
import com.zoho.desk.platform.sdk.ui.classic.views.ImageBindingListener
import com.zoho.desk.platform.sdk.ui.classic.views.ImageBinder
import com.zoho.desk.platform.sdk.ui.classic.views.ItemStyleUpdater
import com.zoho.desk.platform.sdk.ui.classic.views.LayoutChildBinder
import com.zoho.desk.platform.sdk.ui.classic.views.LayoutDataBinder
import com.zoho.desk.platform.sdk.ui.classic.views.LayoutStyleApplier
import com.zoho.desk.platform.sdk.ui.classic.views.LinearLayoutRefreshAction
import com.zoho.desk.platform.sdk.ui.classic.views.MaxWidthSetter
import com.zoho.desk.platform.sdk.ui.classic.views.ProgressBarBinder2
import com.zoho.desk.platform.sdk.ui.classic.views.ProgressBarBindingAction
import com.zoho.desk.platform.sdk.ui.classic.views.TextInputHelper
import com.zoho.desk.platform.sdk.ui.classic.views.TextViewBinder
import com.zoho.desk.platform.sdk.ui.classic.views.ViewGroupBinder
import com.zoho.desk.platform.sdk.ui.classic.views.ViewBindingUtils
import com.zoho.desk.platform.sdk.ui.theme.ThemeValueResolver
import androidx.appcompat.widget.SwitchCompat
import com.zoho.desk.platform.sdk.ui.viewmodel.NavigationHandlerImpl
import com.zoho.desk.platform.sdk.util.PlatformUtils
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView

/**
 * The case numbers of the item-type switches (the compiled switch map), by what each case builds: the
 * proto numbers run in another order (textInput = 5, webView = 11, scrollView = 12, …).
 */
internal val ITEM_TYPE_CASE: Map<ZPItemType, Int> = mapOf(
    ZPItemType.hStack to 1, ZPItemType.vStack to 2, ZPItemType.zStack to 3, ZPItemType.label to 4,
    ZPItemType.button to 5, ZPItemType.separatorView to 6, ZPItemType.iconView to 7, ZPItemType.rightBarButton to 8,
    ZPItemType.leftBarButton to 9, ZPItemType.imageView to 10, ZPItemType.webView to 11, ZPItemType.textInput to 12,
    ZPItemType.textView to 13, ZPItemType.checkBoxView to 14, ZPItemType.tabLayoutViewPager to 15,
    ZPItemType.tabView to 16, ZPItemType.progressView to 17, ZPItemType.loader to 18,
    ZPItemType.materialTextInput to 19, ZPItemType.scrollView to 20, ZPItemType.listView to 21,
    ZPItemType.mapView to 22, ZPItemType.mapAccessoryView to 23
)

/**
 * The include pattern replaces the children only for item type cases 1, 2 and 3 (the stacks), and only when
 * the pattern exists and is non-empty. In every other case, including a blank includePatternId,
 * the item's own itemsList is returned.
 */
fun itemChildren(item: ZPItem, appDataProvider: AppDataHolder): List<ZPItem> {
    // Only a non-empty pattern id enters this branch. Any other type, or a null itemType (case
    // -1), falls through to the item's own children. For example, an hStack whose included pattern
    // holds two items returns those two, while a label with the same include id returns its
    // itemsList.
    item.includePatternId.emptyToNull()?.let { includedKey ->
        when (item.itemType?.let { ITEM_TYPE_CASE[it] } ?: -1) {
            // The return leaves itemChildren with the pattern's items. A missing pattern or an
            // empty patternsList yields null here, so the code falls through to itemsList.
            1, 2, 3 -> (appDataProvider.findPattern(includedKey)?.patternsList?.takeIf { it.isNotEmpty() })?.let { return it }
        }
    }
    // This is the fallback for every case the include branch did not return from, so callers
    // always get a list and never null.
    return item.itemsList
}

/**
 * Works like itemChildren for a segment, but applies the include pattern without checking any
 * type. A found, non-empty pattern replaces the segment's own patternsList.
 */
fun segmentItems(segment: ZPSegment, appDataProvider: AppDataHolder): List<ZPItem> {
    // The early return inside let ends segmentItems with the pattern list. Otherwise control
    // reaches the segment's own list below.
    segment.includePatternId.emptyToNull()?.let { includedKey ->
        (appDataProvider.findPattern(includedKey)?.patternsList?.takeIf { it.isNotEmpty() })?.let { return it }
    }
    return segment.patternsList
}

/**
 * Searches the resolved children of the item, so an included pattern is searched instead of
 * itemsList whenever itemChildren picks it.
 */
fun findIncludedItem(item: ZPItem, appDataProvider: AppDataHolder, key: String?): ZPItem? =
    findItemByKey(itemChildren(item, appDataProvider), appDataProvider.appId, key)

/**
 * Searches the segment's resolved items in the same way as findIncludedItem does for an item's
 * children.
 */
fun findIncludedSegmentItem(segment: ZPSegment, appDataProvider: AppDataHolder, key: String?): ZPItem? =
    findItemByKey(segmentItems(segment, appDataProvider), appDataProvider.appId, key)

/**
 * A null key means take the first item, and an empty list then gives null. A non-null key gives
 * the first item with an exactly equal key, or null after a debug log.
 */
fun findItemByKey(list: List<ZPItem>, appId: String, key: String?): ZPItem? =
    if (key != null) {
        // When several items share the key, only the first one is returned.
        list.firstOrNull { it.key == key }.also {
            // The log line carries appId so that the message can be traced to the app whose
            // pattern lacked the key. The result stays null.
            if (it == null) PlatformUtils.logDebug(appId, "There is no pattern with key $key found in patternsList")
        }
    } else list.firstOrNull()

/**
 * Produces a pre-order list in which the item comes before its descendants. For example, a vStack
 * holding two labels gives three entries, with the stack first and then each label.
 */
fun collectItemData(item: ZPItem, appDataProvider: AppDataHolder): ArrayList<ZPlatformViewData> {
    // A fresh list is built at each level and merged upward with addAll, so the caller owns the
    // returned ArrayList.
    val list = arrayListOf<ZPlatformViewData>()
    val vd = ZPlatformViewData(item.key)
    // Only the key and the hide flag come from the item here. Other values are left at what the
    // ZPlatformViewData constructor sets.
    vd.isHide = item.style.isHide
    list.add(vd)

    // List and map items contribute only their own entry. Their children are never walked, because
    // those views are built through onChange rather than addComponent.
    if (item.itemType != ZPItemType.listView && item.itemType != ZPItemType.mapView) {
        // A text input with suggestions also stops the walk after its own entry, so any children
        // it declares get no data entries.
        if (item.itemType == ZPItemType.textInput && item.style.textStyle.enableSuggestions) {
            return list
        }
        // Recursion goes through itemChildren, so included patterns are collected exactly as
        // addComponents would build them.
        itemChildren(item, appDataProvider).forEach { list.addAll(collectItemData(it, appDataProvider)) }
    }
    return list
}

/**
 * Unlike findItemByKey, a key that matches nothing does not yield null. The result falls back to
 * the data of the first child, and an empty child list gives an empty ArrayList.
 */
fun findIncludedItemData(item: ZPItem, appDataProvider: AppDataHolder, key: String?): ArrayList<ZPlatformViewData> =
    itemChildren(item, appDataProvider).run {
        // The non-local return leaves the function with the matched item's collected data and
        // skips the fallback on the next line.
        key?.let { key -> firstOrNull { it.key == key }?.let { return collectItemData(it, appDataProvider) } }
        // This line is reached when the key is null or has no match. Either way the first child's
        // subtree is collected.
        firstOrNull()?.let { collectItemData(it, appDataProvider) } ?: arrayListOf()
    }

/**
 * Mirrors findIncludedItemData for a segment, including the fallback to the first item when the
 * key matches nothing.
 */
fun findSegmentIncludedData(segment: ZPSegment, appDataProvider: AppDataHolder, key: String?): ArrayList<ZPlatformViewData> =
    segmentItems(segment, appDataProvider).run {
        // Returns the data of the first segment item whose key equals the given key, walking its
        // whole subtree.
        key?.let { key -> firstOrNull { it.key == key }?.let { return collectItemData(it, appDataProvider) } }
        // Covers both a null key and an unmatched key. An empty segment list yields an empty
        // ArrayList.
        firstOrNull()?.let { collectItemData(it, appDataProvider) } ?: arrayListOf()
    }

// Returns the first view tagged with the given key found in any of the given parents.
fun findViewInParents(key: String, vararg loopingParents: ViewGroup?): View? {
    // Parents are searched in the order they are passed, and null entries are skipped. When two
    // parents both hold the key, the view in the earlier parent wins.
    loopingParents.forEach { group ->
        group?.findViewByTag(key)?.let { return it }
    }
    return null
}

/**
 * findViewWithTag compares tags with equals, so the view is found only when its tag equals a
 * ZPlatformUILiveData built from just this key. A view tagged with a plain string key does not
 * match here.
 */
fun View.findViewByTag(key: String): View? =
    findViewWithTag(ZPlatformUILiveData(key = key))


    /**
     * Builds each resolved child into parent in list order. The delegate runs right after each
     * child is added, so it can act on a child that is already in the parent. Case 3 relies on
     * this to position each child inside its ConstraintLayout.
     */
    fun addComponents(
    item: ZPItem,
    parent: ViewGroup,
    recordId: String,
    uiData: (fieldName: String) -> ZPlatformViewData?,
    componentListener: ScreenViewModel,
    delegate: ((ZPItem) -> Unit)?
) {
    // Uses the screen's own AppDataHolder, so include patterns resolve against the app that owns
    // this screen.
    itemChildren(item, componentListener.appDataHolder).forEach {
        // Each child gets the same recordId and uiData lookup as its parent, so a whole subtree
        // binds to one record.
        addComponent(it, parent, recordId, uiData, componentListener)
        // A null delegate, as every stack except the zStack passes, makes this step a no-op.
        delegate?.invoke(it)
    }
}

/**
 * Every data entry is tried against every non-null wrapper. A key present in two wrappers
 * therefore posts the same data twice, and a key found in none is skipped without notice.
 */
fun dispatchViewData(wrapper: Array<ViewGroup?>, viewDataList: List<ZPlatformViewData>) =
    viewDataList.forEach { vd ->
        wrapper.forEach {
            // The tag is read back and cast. Views whose tag is not a ZPlatformUILiveData are
            // ignored, as are null postValue handlers.
            it?.findViewByTag(vd.key)?.tag?.let { liveData ->
                (liveData as? ZPlatformUILiveData)?.postValue?.invoke(vd)
            }
        }
    }

/**
 * Builds one view for the item and adds it to parent, except where a branch returns early or hands
 * the work to another builder. Each case's number is the value that ITEM_TYPE_CASE gives the item
 * type. A null or unmapped type becomes -1 and reaches the else branch.
 */
fun addComponent(
    item: ZPItem,
    parent: ViewGroup,
    recordId: String,
    uiData: (fieldName: String) -> ZPlatformViewData?,
    componentListener: ScreenViewModel
) {
    when (item.itemType?.let { ITEM_TYPE_CASE[it] } ?: -1) {
        // Case 1 builds a horizontal stack.
        1 -> {
            // Only the item's own itemsList is checked for hugging priorities, not include-pattern
            // children. Any child with Low, Medium or High switches the stack to a
            // TextWeightLayout. Other values, such as an empty priority, keep a plain
            // LinearLayout.
            val linearLayout = if (item.itemsList.any { it.itemSizeAttribute.huggingPriority in listOf("Low", "Medium", "High") }) {
                TextWeightLayout(parent.context).apply {
                    // The priorities are applied before any child is added.
                    applyHuggingPriorities(item)
                }
            } else {
                LinearLayout(parent.context)
            }

            linearLayout.orientation = LinearLayout.HORIZONTAL
            // Layout params are created against the parent, so the params class can depend on the
            // parent's layout type.
            linearLayout.layoutParams = linearLayout.createLayoutParamsForView(item.itemSizeAttribute, parent)

            // Children are added before action listeners, transitions and data binding, so the
            // stack is complete when ViewGroupBinder sees it.
            addComponents(item, linearLayout, recordId, uiData, componentListener, null)

            linearLayout.bindActionListeners(item.actionsList,
                ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility.enableVibration)
            linearLayout.applyLayoutTransition(item)
            ViewGroupBinder.bind(linearLayout, uiData(item.key), item, componentListener)

            // The refresh action receives the weight flag, so a rebuild can keep the same layout
            // kind. The item is passed twice, as two separate arguments.
            linearLayout.tagZPlatformView(item.key, componentListener, recordId, LinearLayoutRefreshAction(
                linearLayout is TextWeightLayout, linearLayout, item, recordId, uiData, componentListener, item))

            // The stack is attached to parent only after it is fully built and bound.
            parent.addView(linearLayout)
        }

        // Case 2 builds a vertical stack in the same order as case 1. There is no hugging check
        // here, so this stack is always a plain LinearLayout.
        2 -> {
            val linearLayout = LinearLayout(parent.context)
            linearLayout.orientation = LinearLayout.VERTICAL
            linearLayout.layoutParams = linearLayout.createLayoutParamsForView(item.itemSizeAttribute, parent)

            // Children are added first, so the layout is complete before it is bound and tagged.
            addComponents(item, linearLayout, recordId, uiData, componentListener, null)

            linearLayout.bindActionListeners(item.actionsList,
                ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility.enableVibration)
            linearLayout.applyLayoutTransition(item)
            ViewGroupBinder.bind(linearLayout, uiData(item.key), item, componentListener)

            // LayoutDataBinder gets the layout and the item but no recordId or uiData, unlike the
            // horizontal stack's refresh action.
            linearLayout.tagZPlatformView(item.key, componentListener, recordId, LayoutDataBinder(linearLayout, item, componentListener))

            parent.addView(linearLayout)
        }

        // Case 3 builds a zStack as a ConstraintLayout whose children are placed by the position
        // delegate.
        3 -> {
            val constraintLayout = ConstraintLayout(parent.context)
            constraintLayout.layoutParams =
                constraintLayout.createLayoutParamsForView(item.itemSizeAttribute, parent)

            // ConstraintLayoutPositionAction is the delegate, invoked after each child is added,
            // so every child is positioned in turn.
            addComponents(item, constraintLayout, recordId, uiData, componentListener, ConstraintLayoutPositionAction(constraintLayout))

            constraintLayout.bindActionListeners(
                item.actionsList,
                ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility.enableVibration
            )
            constraintLayout.applyLayoutTransition(item)

            ViewGroupBinder.bind(constraintLayout, uiData(item.key), item, componentListener)

            // The binding action holds the same ConstraintLayout, so later data updates are
            // applied to this instance.
            constraintLayout.tagZPlatformView(
                item.key, componentListener, recordId,
                ConstraintLayoutBindingAction(constraintLayout, item, componentListener)
            )

            parent.addView(constraintLayout)
        }

        // Case 4 builds a label as a TextView that ends with an ellipsis when its text is cut off.
        4 -> {
            val textView = TextView(parent.context)
            textView.layoutParams = textView.createLayoutParamsForView(item.itemSizeAttribute, parent)
            textView.tag = item.key
            textView.ellipsize = TextUtils.TruncateAt.END
            // The max width from itemSizeAttribute is applied through MaxWidthSetter, which is
            // given this TextView.
            textView.applyMaxWidth(item.itemSizeAttribute, MaxWidthSetter(textView))
            textView.bindActionListeners(
                item.actionsList,
                ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility.enableVibration
            )

            // This is the first bind with the current data. The TextViewBinder tagged below holds
            // the same view and item for later rebinding.
            textView.bind(uiData(item.key), item, componentListener)

            textView.tagZPlatformView(
                item.key, componentListener, recordId,
                TextViewBinder(textView, item, componentListener)
            )
            parent.addView(textView)
        }

        // Case 5 builds a button. A fab button type takes its own path and returns early. Every
        // other button type, including a null style, becomes a plain Button.
        5 -> {

            // The safe calls let a missing style or button style fall through to the plain Button
            // path.
            if (item.style?.buttonStyle?.buttonType == ZPButtonType.fab) {
                val fabButton = FloatingActionButton(parent.context)
                fabButton.layoutParams = fabButton.createLayoutParamsForView(item.itemSizeAttribute, parent)

                // The data is read once and shared by the style applier and the placeholder icon
                // below, so both use the same snapshot.
                val vd = uiData(item.key)
                item.applyItemStyle(componentListener, vd, FabStyleApplier(fabButton, vd, item, componentListener))

                // A null data value or a missing placeholder icon passes null, which leaves the
                // fab without a drawable until a later rebind.
                fabButton.setImageDrawable(vd?.imageValue?.placeHolderIcon)

                fabButton.applyMargins(item.itemSizeAttribute)

                fabButton.tagZPlatformView(item.key, componentListener, recordId, FabImageBinder(fabButton, item, componentListener))
                fabButton.bindActionListeners(item.actionsList,
                    ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility.enableVibration)

                parent.addView(fabButton)

                // Inside a ConstraintLayout, the fab's position is applied after it is added,
                // using the key's hash code as the identifier.
                if (parent is ConstraintLayout) {
                    parent.constrainStackPosition(item.key.hashCode(), item.itemSizeAttribute.position)
                }

                // This return leaves addComponent, so the plain Button code below never runs for a
                // fab.
                return
            }
            val button = Button(parent.context)
            button.layoutParams = button.createLayoutParamsForView(item.itemSizeAttribute, parent)
            button.gravity = Gravity.NO_GRAVITY
            button.tag = item.key
            button.ellipsize = TextUtils.TruncateAt.END
            // ButtonMaxWidthSetter takes the place of the label's MaxWidthSetter for the same
            // max-width rule.
            button.applyMaxWidth(item.itemSizeAttribute, ButtonMaxWidthSetter(button))
            button.bindActionListeners(item.actionsList,
                ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility.enableVibration)

            button.bind(uiData(item.key), item, componentListener)

            button.tagZPlatformView(item.key, componentListener, recordId, ButtonDataBinder(button, item, componentListener))
            parent.addView(button)
        }
        // Case 6 builds a separator as a spacer View sized with linear params inside a vertical
        // LinearLayout. The wrapper, not the spacer, goes into parent.
        6 -> {
            val linearLayout = LinearLayout(parent.context)
            linearLayout.orientation = LinearLayout.VERTICAL
            linearLayout.layoutParams =
                linearLayout.createLayoutParamsForView(item.itemSizeAttribute, parent)
            val spacerView = View(parent.context)
            // The spacer's params are linear params because its direct parent is the wrapper
            // LinearLayout built above, whatever the outer parent is.
            val spacerLayoutParams = spacerView.createLinearLayoutParams(item.itemSizeAttribute)
            spacerView.layoutParams = spacerLayoutParams

            linearLayout.addView(spacerView)
            val vd = uiData(item.key)
            // The style applier gets both the spacer and the wrapper, so style values can reach
            // either view.
            item.applyItemStyle(componentListener, vd, LayoutStyleApplier(spacerView, linearLayout, vd, item, componentListener))

            // Accessibility is set on the wrapper, and the tap-action flag from the item is passed
            // along with the app's accessibility settings.
            linearLayout.applyAccessibility(vd?.accessibilityValue,
                ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility, item.hasTapAction())
            linearLayout.tagZPlatformView(item.key, componentListener, recordId, LayoutChildBinder(linearLayout, item, componentListener, spacerView))
            parent.addView(linearLayout)
        }

        // Cases 7, 8 and 9 (icon view and the right and left bar buttons) all build a plain
        // ImageView bound through ViewBindingUtils.
        7, 8, 9 -> {
            val imageView = ImageView(parent.context)

            imageView.layoutParams = imageView.createLayoutParamsForView(item.itemSizeAttribute, parent)
            imageView.bindActionListeners(
                item.actionsList,
                ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility.enableVibration
            )

            ViewBindingUtils.bindImage(imageView, uiData(item.key), item, componentListener)
            imageView.tagZPlatformView(item.key, componentListener, recordId, ImageBindingListener(imageView, item, componentListener))
            parent.addView(imageView)
        }

        // Case 10 uses PlatformImageView with ImageBinder. Its rebinding lambda also receives
        // recordId, which the icon cases do not pass.
        10 -> {
            val imageView = PlatformImageView(parent.context)

            imageView.layoutParams = imageView.createLayoutParamsForView(item.itemSizeAttribute, parent)
            imageView.bindActionListeners(
                item.actionsList, ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility.enableVibration
            )

            ImageBinder.bindImage(imageView, uiData(item.key), item, componentListener)
            imageView.tagZPlatformView(item.key, componentListener, recordId, ImageBindLambda(imageView, item, recordId, componentListener))
            parent.addView(imageView)
        }

        // Case 11 hands the whole build, including adding to parent, to createItemView.
        11 -> {
            item.createItemView(parent, recordId, uiData, componentListener)
        }

        // Case 12 is the text input. Building and attaching are done in createInputView.
        12 -> {
            item.createInputView(parent, recordId, uiData, componentListener)
        }

        // Case 13 hands the build to EditTextFactory, which receives parent and does any adding
        // itself.
        13 -> {
            EditTextFactory.createEditText(item, parent, recordId, uiData, componentListener)
        }
        // Case 14 builds a check box, a radio button or a switch from the style's check box type.
        14 -> {

            // A type number of 1 gives a RadioButton and 2 gives a SwitchCompat. Any other number,
            // or a null type read as -1, gives a CheckBox.
            val compoundButton: CompoundButton = when (item.style.checkBoxStyle.checkBoxType?.number ?: -1) {
                1 -> RadioButton(parent.context)
                2 -> SwitchCompat(parent.context)
                else -> CheckBox(parent.context)
            }

            compoundButton.layoutParams = compoundButton.createLayoutParamsForView(item.itemSizeAttribute, parent)
            compoundButton.gravity = Gravity.NO_GRAVITY
            compoundButton.tag = item.key

            // In this case the view is tagged before the first bind, unlike most other cases. The
            // binding action keeps recordId along with the view.
            compoundButton.tagZPlatformView(item.key, componentListener, recordId, CompoundButtonBindingAction(compoundButton, recordId, item, componentListener))
            compoundButton.bindCompoundButton(uiData(item.key), recordId, item.key, componentListener, item)
            parent.addView(compoundButton)
        }
        // Case 15 builds a full-size vertical container for a tab view pager, with a minimum
        // height of 48 dp converted to pixels for this context.
        15 -> {
            val linearLayout = LinearLayout(parent.context).apply {
                layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                        .apply {
                            gravity = Gravity.NO_GRAVITY
                        }
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.NO_GRAVITY
                minimumHeight = 48f.dpToPxInt(parent.context)
            }

            // The children come straight from itemsList, so an include pattern is not applied
            // here, and each child is added before the pager.
            item.itemsList.forEach { addComponent(it, linearLayout, recordId, uiData, componentListener) }

            // The pager is created after the children, so whatever zPlatformViewPager adds to the
            // container follows them.
            item.zPlatformViewPager(linearLayout, recordId, uiData, componentListener)

            parent.addView(linearLayout)
        }

        16 -> {
            item.addTabLayout(parent, recordId, uiData, componentListener)
        }

        // Case 17 builds a horizontal progress bar. Passing true to bindProgressBar marks this
        // style, and the loader in case 18 passes false.
        17 -> {
            val progressBar = ProgressBar(parent.context, null, android.R.attr.progressBarStyleHorizontal)
            progressBar.layoutParams = progressBar.createLayoutParamsForView(item.itemSizeAttribute, parent)
            progressBar.tag = item.key

            progressBar.bindProgressBar(uiData(item.key), item, componentListener, true)
            progressBar.tagZPlatformView(item.key, componentListener, recordId, ProgressBarBindingAction(progressBar, item, componentListener))
            parent.addView(progressBar)
        }

        // Case 18 builds a loader with the default progress bar style and binds it with the flag
        // set to false.
        18 -> {
            val progressBar = ProgressBar(parent.context, null, android.R.attr.progressBarStyle)
            progressBar.layoutParams = progressBar.createLayoutParamsForView(item.itemSizeAttribute, parent)
            progressBar.tag = item.key

            progressBar.bindProgressBar(uiData(item.key), item, componentListener, false)
            progressBar.tagZPlatformView(item.key, componentListener, recordId, ProgressBarBinder2(progressBar, item, componentListener))
            parent.addView(progressBar)
        }

        // Case 19 hands the build and attach of a material text input to TextInputHelper.
        19 -> TextInputHelper.createTextInput(item, parent, recordId, uiData, componentListener)

        // Case 20 builds a scroll view that saves its position in the screen's bundle under the
        // item key plus "_SCROLL_STATE". For example, the key details gives details_SCROLL_STATE.
        20 -> {
            val bundle = componentListener.bundle
            val SAVED_KEY: String = item.key + "_SCROLL_STATE"
            val scrollView = SavedScrollView(parent.context, SAVED_KEY, bundle)
            // Params are created with a null parent here, unlike the other cases, which pass the
            // real parent.
            scrollView.layoutParams =
                scrollView.createLayoutParamsForView(item.itemSizeAttribute, null)
            // isFillViewport stretches the inner layout to at least the scroll view's height when
            // the content is shorter.
            scrollView.isFillViewport = true

            val linearLayout = LinearLayout(parent.context)
            linearLayout.orientation = LinearLayout.VERTICAL
            linearLayout.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            // Children go into one vertical LinearLayout, because a ScrollView holds only a single
            // direct child.
            addComponents(item, linearLayout, recordId, uiData, componentListener, null)
            scrollView.addView(linearLayout)

            // This tag is given a null listener and a null recordId, unlike the other cases.
            scrollView.tagZPlatformView(item.key, null, null, AccessibilityBinder(scrollView, item, componentListener))

            val vd = uiData(item.key)
            item.applyItemStyle(componentListener, vd, ItemStyleUpdater(vd, item, componentListener, scrollView))
            scrollView.applyAccessibility(vd?.accessibilityValue,
                ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility, item.hasTapAction())

            parent.addView(scrollView)

            // Restore the saved scroll position once the layout is done, hiding the view until then.
            scrollView.savedInstanceBundle?.let {
                // A missing entry reads as 0 and skips restoring, so a first visit shows the view
                // at the top with no listener added.
                val previousScrollYPosition = it.getInt(scrollView.key, 0)
                if (previousScrollYPosition > 0) {
                    if (scrollView.isVisible && previousScrollYPosition != 0) {
                        // The view stays invisible until ScrollLayoutListener runs. It receives
                        // the observer it was added to, along with the target position.
                        scrollView.isInvisible = true
                    }
                    val viewTreeObserver = scrollView.viewTreeObserver
                    viewTreeObserver.addOnGlobalLayoutListener(
                        ScrollLayoutListener(
                            scrollView,
                            previousScrollYPosition,
                            viewTreeObserver
                        )
                    )
                }
            }
        }

        // Case 21 asks the screen for the list view through onChange. A null callback, a null
        // result or a result that is not a ListComponentView ends addComponent and adds nothing.
        21 -> {
            val listView = componentListener.onChange?.invoke(item, null) as? ListComponentView ?: return
            val vd = uiData(item.key)
            listView.tagZPlatformView(item.key, componentListener, recordId, ListItemCallback(listView, recordId))
            // Data is bound before the list is attached, using the record id and the data for this
            // key.
            listView.bindData(recordId, vd)
            parent.addView(listView)
        }

        // Case 22 gets a MapContainerView2 from onChange and returns without adding anything if
        // none is produced.
        22 -> {
            val mapView = componentListener.onChange?.invoke(item, null) as? MapContainerView2 ?: return
            val vd = uiData(item.key)
            mapView.tagZPlatformView(item.key, componentListener, recordId, MapRecordBinder(mapView, recordId))
            mapView.bindData(recordId, vd)
            parent.addView(mapView)
        }

        // Case 23 adds a map accessory. Type number 1 is a marker and 2 is a polyline, and any
        // other number adds nothing. Both need data for the key and a MapContainerView parent, and
        // otherwise return early.
        23 -> {
            when (item.style.mapAccessoryStyle.mapAccessoryType?.number ?: -1) {
                1 -> {
                    val vd = uiData(item.key) ?: return

                    val mapContainer = parent as? MapContainerView ?: return

                    // The marker's snippet holds recordId, which ties the marker to its record.
                    val markerOptions = MarkerOptions().apply { snippet(recordId) }

                    val drawable = vd.imageValue?.placeHolderIcon
                    // A placeholder drawable is drawn into a bitmap of its intrinsic size, so a 48
                    // by 48 drawable yields a 48 by 48 bitmap. Without a drawable, the raw data is
                    // used only if it is already a Bitmap.
                    val bitmap: Bitmap? = if (vd.imageValue != null && drawable != null) {
                        val width = drawable.intrinsicWidth
                        val height = drawable.intrinsicHeight
                        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(b)
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                        b
                    } else {
                        (vd.imageValue?.rawData) as? Bitmap
                    }

                    // With no bitmap the marker keeps its default icon.
                    bitmap?.let { markerOptions.icon(BitmapDescriptorFactory.fromBitmap(it)) }

                    // Only the first coordinate places the marker, and any further coordinates are
                    // ignored.
                    val lat = vd.mapComponentValue?.coordinates?.getOrNull(0)?.latitude
                    val lng = vd.mapComponentValue?.coordinates?.getOrNull(0)?.longitude

                    val latLng = if (lat != null && lng != null) {
                        LatLng(lat, lng)
                    } else null

                    // The marker is dropped, and nothing is added, when the first coordinate is
                    // absent or lacks either latitude or longitude.
                    if (latLng == null) return
                    markerOptions.position(latLng)

                    // Only the drag animation type makes the marker draggable.
                    if (item.animation.animationType == ZPAnimation.ZPAnimationType.drag) {
                        markerOptions.draggable(true)
                    }

                    // The marker is added under the item key and is skipped when the key is null.
                    item.key?.let { mapContainer.addMarker(markerOptions, it) }
                }
                2 -> {
                    val vd = uiData(item.key) ?: return

                    val mapContainer = parent as? MapContainerView ?: return

                    // Coordinates missing a latitude or a longitude are skipped. For example,
                    // three coordinates with one missing latitude give a two-point line.
                    val points = mutableListOf<LatLng>()
                    vd.mapComponentValue?.coordinates?.forEach {
                        val lat = it.latitude
                        val lng = it.longitude
                        if (lat != null && lng != null) {
                            points.add(LatLng(lat, lng))
                        }
                    }

                    // With no valid points no options are built, so nothing is drawn or queued.
                    val polylineOptions = if (points.isNotEmpty()) {
                        PolylineOptions().apply {
                            points.forEach { add(it) }
                            // A dash line repeats a 20-pixel dash and a 20-pixel gap. A dot line
                            // repeats a dot and a 20-pixel gap. Any other line type stays solid.
                            val patternItem: PatternItem? = when (item.style.mapAccessoryStyle.mapLineType) {
                                ZPMapLineType.dash -> Dash(20f)
                                ZPMapLineType.dot -> Dot()
                                else -> null
                            }
                            if (patternItem != null) {
                                pattern(listOf(patternItem, Gap(20f)))
                            }
                            startCap(SquareCap())
                            endCap(SquareCap())
                            // A hidden style adds the polyline but makes it invisible.
                            visible(!item.style.isHide)
                            // The background color id is resolved through the app palette, and
                            // blue is used when it does not resolve.
                            color(ThemeValueResolver.resolve(item.style.bgColorId, componentListener.appDataHolder?.paletteManager, null) ?: Color.BLUE)
                            // The item's width value sets the line thickness.
                            width(item.itemSizeAttribute.width.value)
                        }
                    } else null

                    polylineOptions?.let {
                        // When the map already exists the line is added now and its tag is set to
                        // recordId.
                        val googleMap = mapContainer.googleMap
                        if (googleMap != null) {
                            val polyline = googleMap.addPolyline(it)
                            polyline.tag = recordId
                            // Added polylines are kept in overlays on the container.
                            mapContainer.overlays.add(polyline)
                        } else {
                            // Without a map yet, the options wait in pendingOverlays under
                            // recordId.
                            mapContainer.pendingOverlays[recordId] = it
                        }
                    }
                }
            }
        }

        else -> parent.addView(TextView(parent.context).apply {
            // Unsupported or null item types show a TextView reading the type and key joined by a
            // dash. A null type shows as null followed by the key.
            text = "${item.itemType}-${item.key}"
        })
    }

}

/**
 * Picks the view class that onChange-based list and map cases can use. A null navigation handler
 * yields null before any type check. Case 12 gives a suggestion edit text and case 22 a map
 * container. Every other type is treated as a list, and the chip layout gives a ListItemView while
 * any other layout gives a ListComponentView2.
 */
fun createListOrMapView(context: Context, navigationHandler: NavigationHandlerImpl?, item: ZPItem, componentListener: ScreenViewModel): View? {
    if (navigationHandler == null) return null
    when (item.itemType?.let { ITEM_TYPE_CASE[it] } ?: -1) {
        12 -> return item.createSuggestionEditText(context, navigationHandler, componentListener)
        22 -> return MapContainerView2(context, navigationHandler, item, componentListener)
    }
    return if (item.style.listStyle.layoutType == ZPListStyle.ZPListLayoutType.chip) {
        ListItemView(context, navigationHandler, item, componentListener)
    } else {
        ListComponentView2(context, navigationHandler, item, componentListener)
    }
}

/**
 * A layout whose item declares an animation animates its layout changes; any other layout does
 * not.
 */
internal fun ViewGroup.applyLayoutTransition(item: ZPItem) {
    // Setting null also removes a transition set on this layout earlier.
    layoutTransition = if (item.hasAnimation()) LayoutTransition() else null
}
