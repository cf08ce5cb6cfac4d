package app.ui.binding

import app.chat.handlers.LabelContext
import app.ui.callbacks.ItemHolder
import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.ui.item.ZPAccessibilityProperty
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.flow.MutableStateFlow
import requests.MethodRequest

/**
 * Builds an item's state holder from its ZPItem, as ItemContentLambda reads it for the item's view type
 * (the first type set wins, in ItemContentLambda's order): the item's style, size and accessibility, then the
 * kind's holder. A live build (isLive) gets the holders that follow later items (bindItem), the other the ones
 * resolved once. Kinds without a holder here give null.
 */
object ItemHolderFactory {

    @JvmStatic
    fun create(item: ZPItem, data: ViewStateGenerationData): ItemHolder? {
        val get = data.getStateVariable
        val scope = data.coroutineScope
        val live = data.isLive
        // a style_v1 (visibility with its animation, colour animations) is bound by the v1 binders
        val v1 = item.style_v1
        val style: ViewStyleSource = if (v1 != null) (if (live) ItemStyleState(v1, get, scope) else ItemStyleBinder(v1, get, scope))
            else if (live) StyledItemBinder(item.style, get, scope) else StyleItem(item.style, get, scope)
        val size: ItemSize = if (live) ItemSizeLiveState(item.size, get, scope) else ItemSize(item.size, get, scope)
        val property = item.accessibilityProperties ?: ZPAccessibilityProperty()
        val accessibility = if (live) AccessibilityStates(property, get, scope) else AccessibilityState(property, get, scope)
        val key = item.key
        val label = item.label
        val loader = item.loader
        val button = item.button
        val hStack = item.hStack
        val vStack = item.vStack
        val zStack = item.zStack
        val icon = item.iconView
        val textInput = item.textArea ?: item.textInputView
        val image = item.imageView
        val progress = item.progressView
        val checkbox = item.checkbox
        val customView = item.customView
        val stencil = item.stencilView
        val picker = item.pickerView
        val scrollView = item.scrollView
        val webView = item.webView
        val slider = item.slider
        return when {
            label != null -> LabelItemState(key, label, size, style, data, accessibility)
            loader != null -> if (live) LoaderItemState(key, loader, size, style, get, scope, accessibility)
                else LoaderItem(loader, key, style, size, get, accessibility)
            item.separatorView != null -> null
            button != null -> if (live) ButtonItemBinder(key, button, style, size, data, accessibility)
                else ButtonBinder(key, button, style, size, data, accessibility)
            hStack != null -> if (live) HStackItemState(hStack, data, accessibility, size, style, key)
                else StackItemState(hStack, data, accessibility, size, style, key)
            vStack != null -> if (live) VStackItem(key, vStack, style, size, data, accessibility)
                else StackItemState(key, vStack, style, size, data, accessibility)
            zStack != null -> if (live) MutableState5(key, zStack, style, size, data, accessibility)
                else BaseStackItem(key, zStack, style, size, data, accessibility)
            // a scroll view's holder carries its scroll property's pull-to-refresh state; none without a property
            scrollView != null -> scrollView.property_?.let { if (live) ScrollViewItem(key, style, size, it, get, scope, accessibility)
                else ScrollViewState(key, style, size, it, get, scope, accessibility) }
            // a slider without a default or range kind has no holder (SliderItem throws); a label's format method
            // runs on the screen's engine with the value as its "$data" input
            slider != null -> if (slider.defaultSlider == null && slider.rangeSlider == null) null
                else if (live) SliderItem(key, slider, size, style, get, scope, labels(data), accessibility)
                else SliderItem2(key, slider, size, style, get, scope, labels(data), accessibility)
            // CheckboxItemData's kind 0 is the live one; a checkbox view without a kind set has no holder (it throws)
            checkbox != null -> if (checkbox.defaultCheckBox == null && checkbox.switchButton == null && checkbox.radioButton == null) null
                else CheckboxItemData(key, checkbox, style, size, get, scope, accessibility, if (live) 0 else 1)
            textInput != null -> if (live) TextInputBinding(key, textInput, style, size, data, accessibility)
                else TextInputBinder(key, textInput, style, size, data, accessibility)
            icon != null -> if (live) IconViewItem(key, icon, style, size, data, accessibility)
                else IconViewModel(key, icon, style, size, data, accessibility)
            // a progress view without a linear or circular property has no holder (ProgressItem throws)
            progress != null -> if (progress.linearProgress == null && progress.circularProgress == null) null
                else if (live) ProgressViewState(key, progress, size, style, get, scope, accessibility)
                else ProgressItem(key, progress, size, style, get, scope, accessibility)
            item.listView != null -> null
            image != null -> if (live) ImageItemBinder(key, image, style, size, data, accessibility)
                else ImageViewItem(key, image, style, size, data, accessibility)
            webView != null -> if (live) WebViewItem(key, webView, style, size, data, accessibility)
                else SimpleWebViewItem(key, webView, style, size, data, accessibility)
            // both builds get CustomViewItem2
            customView != null -> CustomViewItem2(key, customView, style, size, get, scope, MutableStateFlow(null), {}, {}, accessibility)
            stencil != null -> if (live) StencilItem(key, stencil, size, style, get, scope, accessibility)
                else StencilRenderer(stencil, key, style, size, get, accessibility)
            // a picker view without a date, time or date-time picker has no holder (PickerBinding throws)
            picker != null -> if (picker.datePicker == null && picker.timePicker == null && picker.dateTimePicker == null) null
                else if (live) PickerBinding(key, picker, size, style, get, scope, accessibility)
                else PickerBindingReadOnly(key, picker, size, style, get, scope, accessibility)
            else -> null
        }
    }

    private fun labels(data: ViewStateGenerationData) =
        LabelContext { methodId, value -> data.invokeMethodCall?.invoke(MethodRequest(methodId, hashMapOf("\$data" to value))) }
}
