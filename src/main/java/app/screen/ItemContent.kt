/*
 * Draws one ZPItem. ItemContent takes the item's state holder from rememberItemHolder and chains
 * the modifiers: parallax shift, placement in the parent scope, then size. It wraps the drawing in
 * BubbleRenderer when the holder's style has an animation. ItemKindContent then picks a renderer
 * by the first view-type field set on the item and hands it the same holder, cast to that
 * renderer's holder type. An item with none of the listed fields draws nothing.
 */
package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.cardlist.parallaxChild
import app.render2.renderWebViewItem
import app.ui.lazylist.ListViewContent
import app.ui2.ItemComposables
import app.ui2.MediaPlayerComposables
import app.ui2.PatternItemContent
import app.ui2.StencilContent
import app.ui2.TabComposables
import app.ui2.NativeTabComposables
import app.ui2.BubbleRenderer
import app.map.MapViewContent
import app.ui.callbacks.ItemHolder
import app.ui2.TextInputComposables
import app.ui2.TimePickerComposables
import app.ui2.rememberItemHolder
import app.ui2.renderActionItem
import app.ui2.renderColumnItem
import app.ui2.renderIconItem
import app.ui2.renderCheckboxItem
import app.ui2.renderItem
import app.ui2.renderLoaderItem
import app.ui2.renderProgressItem
import app.ui2.renderRowItem
import app.ui2.renderStackItem
import app.ui2.placedModifier
import app.ui2.sizedModifier
import app.ui.binding.BaseStackItem
import app.ui.binding.ButtonBinder
import app.ui.binding.CheckboxItemData
import app.ui.binding.CustomViewSource
import app.ui.binding.ImageItemSource
import app.ui.binding.ItemHolderSource
import app.ui.binding.ItemSource
import app.ui.binding.LabelView
import app.ui.binding.ProgressItem
import app.ui.binding.RowSource
import app.ui.binding.ScopeSource
import app.ui.binding.StackItemState
import app.ui.binding.TabStyleSource
import app.ui.binding.TextInputBinder
import app.ui.binding.WebViewContainerSource
import app.ui.binding.ToolbarSource
import com.zoho.desk.platform.proto.ui.item.ZPItem
import customview.CustomViewContent

/**
 * Draws an item by the view type set on it (ItemContentLambda's mode 0, as a composable): the
 * first type set wins, in ItemContentLambda's order. Types not drawn yet render nothing.
 */
@Composable
fun ItemContent(modifier: Modifier, item: ZPItem, engine: MethodEngine, scope: Any? = null) {
    // the item's state holder (labels, buttons, stacks, checkboxes, icons, progress views), which ItemContentLambda casts to the kind's one
    val holder = rememberItemHolder(item, engine)
    // an item whose style has a visibility animation is drawn inside it
    val animation = holder?.style?.getAnimation()
    // an item inside a parallax card page moves by the page's effect for its key; its holder's margin, weight or
    // position in its stack's scope, then its size apply
    val shifted = sizedModifier(placedModifier(parallaxChild(modifier, item), holder?.size, scope), holder?.size)
    // animation can only be non-null when holder is non-null. Both branches draw the same content
    // with the same modifier; only the animation wrapper differs.
    if (holder != null && animation != null) BubbleRenderer.renderBubble(holder, animation) { ItemKindContent(shifted, item, engine, holder) }
    else ItemKindContent(shifted, item, engine, holder)
}

/** The item drawn by its view type, with its state holder. */
@Composable
private fun ItemKindContent(modifier: Modifier, item: ZPItem, engine: MethodEngine, holder: ItemHolder?) {
    // Order decides the kind: the first non-null field wins, so an item with both label and button
    // draws as a label. Most branches use a non-null `as` cast, which throws if the holder is null
    // or of another kind for that item.
    when {
        item.pattern != null -> PatternItemContent(modifier, item, engine)
        item.label != null -> renderActionItem(modifier, item, engine, holder as LabelView)
        item.loader != null -> renderLoaderItem(modifier, item, engine, holder as ItemHolderSource)
        item.separatorView != null -> ItemComposables.renderTabWithMenu(modifier, item, engine)
        item.button != null -> renderItem(modifier, item, engine, holder as ButtonBinder)
        item.hStack != null -> renderRowItem(modifier, item, engine, holder as StackItemState)
        item.vStack != null -> renderColumnItem(modifier, item, engine, holder as StackItemState)
        item.zStack != null -> renderStackItem(modifier, item, engine, holder as BaseStackItem)
        // The nullable cast lets a null holder through, and ScrollViewRefresh then sizes the view
        // from the item itself.
        item.scrollView != null -> ScrollViewRefresh(modifier, item, engine, holder as RowSource?)
        // Checkbox and progress test the holder's kind instead of casting: a holder of any other
        // kind, or none, falls back to the ItemComposables renderer, which takes no holder.
        item.checkbox != null -> if (holder is CheckboxItemData) renderCheckboxItem(modifier, item, engine, holder)
            else ItemComposables.renderCheckboxItem(modifier, item, engine)
        (item.textArea ?: item.textInputView) != null -> TextInputComposables.TextInputContent(modifier, item, engine, holder as TextInputBinder)
        item.iconView != null -> renderIconItem(modifier, item, engine, holder as ItemSource)
        item.progressView != null -> if (holder is ProgressItem) renderProgressItem(modifier, item, engine, holder)
            else ItemComposables.renderProgressItem(modifier, item, engine)
        item.imageView != null -> ItemComposables.renderImageItem(modifier, item, engine, holder as ImageItemSource)
        // The holder is cast to WebViewContainerSource. renderWebViewItem draws nothing when the
        // item's webView has no viewer.
        item.webView != null -> renderWebViewItem(modifier, item, engine, holder as WebViewContainerSource)
        // List, pattern, separator, tab, pager, media player and map branches get only the item
        // and engine, not the holder.
        item.listView != null -> ListViewContent(modifier, item, engine)
        item.slider != null -> ItemComposables.renderSliderItem(modifier, item, engine, holder as TabStyleSource?)
        item.customView != null -> CustomViewContent(modifier, item, engine, holder as CustomViewSource)
        // All three picker branches share the ScopeSource holder. A pickerView with several
        // pickers set draws as the first of time, date-time, then date.
        item.pickerView?.timePicker != null -> TimePickerComposables.renderTimePicker(modifier, item, engine, holder as ScopeSource)
        item.pickerView?.dateTimePicker != null -> TimePickerComposables.renderDateTimePicker(modifier, item, engine, holder as ScopeSource)
        item.pickerView?.datePicker != null -> ItemComposables.renderPickerItem(modifier, item, engine, holder as ScopeSource)
        // The native tab check must come before the general tabView branch, which would otherwise
        // also match.
        item.tabView?.nativeTabView != null -> NativeTabComposables.renderNativeTabItem(modifier, item, engine)
        item.tabView != null -> TabComposables.renderTabItem(modifier, item, engine)
        item.pager != null -> TabComposables.renderPagerItem(modifier, item, engine)
        item.mediaPlayer != null -> MediaPlayerComposables.MediaPlayerContent(modifier, item, engine)
        item.mapView != null -> MapViewContent(modifier, item, engine)
        // stencilView is the last kind checked, so it is drawn only when none of the fields above
        // are set.
        item.stencilView != null -> StencilContent(modifier, item, engine, holder as ToolbarSource)
    }
}
