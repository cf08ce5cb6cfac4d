/*
 * Builds one input widget for a described item, adds it to the parent, and binds it to the item's
 * data so later data changes update it. Date and date-time pickers become a plain TextView; every
 * other input type becomes an EditText, or an AutoCompleteView when suggestions are enabled, with
 * a keyboard type chosen from the item's input type. After the view is added, its style is applied
 * once, the data item's change callbacks are bound, and prepareData is called last.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindEditTextStyle
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindTextStyle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isInvisible
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.v2.ui.component.autocomplete.AutoCompleteView
import com.zoho.desk.platform.sdk.v2.ui.component.util.bindDateClickListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.DateActionDispatcher
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewActionBinder
import com.zoho.desk.platform.sdk.v2.ui.component.util.ZPViewGenerationData
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.applyAccessibility
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.google.android.material.chip.ChipGroup

/**
 * Input view generation (EditText / TextView / AutoCompleteView).
 */
fun generateInputView(viewGenerationData: ZPViewGenerationData) {
    val parent = viewGenerationData.parent
    val item = viewGenerationData.item
    val prepareData = viewGenerationData.prepareData
    val screen = viewGenerationData.componentListener

    val context = parent.context
    // The data item is fetched before the branch because the date click listener, both style
    // bindings and the final bind all use it.
    val dataItem = screen.getViewData(item)

    val inputView: TextView = if (item.input.inputType == ZPlatformUIProto.ZPInputType.datePicker ||
        item.input.inputType == ZPlatformUIProto.ZPInputType.dateTimePicker
    ) {
        val textView = TextView(context)
        // The id comes from the key's hash code, so two items with equal keys get the same view
        // id.
        textView.id = item.key.hashCode()
        textView.layoutParams = textView.createLayoutParamsForView(item.itemSizeAttribute, parent)
        // The screen is the initial tag; onComponentListenerChanged replaces it later.
        textView.tag = screen
        // Only the first onTextChange action is used; with none, the date text view gets no click
        // listener and only the text input binding.
        val textChangeAction = item.actionsList.firstOrNull {
            it.uiActionType == ZPlatformUIProto.ZPAction.ZPActionType.onTextChange
        }
        if (textChangeAction != null && (item.input.inputType == ZPlatformUIProto.ZPInputType.datePicker ||
                    item.input.inputType == ZPlatformUIProto.ZPInputType.dateTimePicker)
        ) {
            textView.bindDateClickListener(
                item, screen, dataItem,
                DateActionDispatcher(screen, textChangeAction)
            )
        }
        ViewActionBinder.bindTextInput(textView, item, screen)
        textView
    } else {
        val editText: EditText =
            if (item.style.textStyle.enableSuggestions == true) {
                AutoCompleteView(viewGenerationData)
            } else {
                EditText(context)
            }
        editText.id = item.key.hashCode()
        editText.layoutParams = editText.createLayoutParamsForView(item.itemSizeAttribute, parent)
        editText.tag = screen
        // Replaces the platform's default EditText background with a transparent one.
        editText.setBackgroundResource(android.R.color.transparent)
        // Example: email combines TYPE_CLASS_TEXT with the email-address variation, decimal adds
        // the decimal flag to the number class, and any unlisted type gets sentence-capitalised
        // text.
        val inputType = when (item.input.inputType) {
            ZPlatformUIProto.ZPInputType.number -> InputType.TYPE_CLASS_NUMBER
            ZPlatformUIProto.ZPInputType.email -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
            // Percent and currency share the phone keypad with phone.
            ZPlatformUIProto.ZPInputType.phone,
            ZPlatformUIProto.ZPInputType.percent,
            ZPlatformUIProto.ZPInputType.currency -> InputType.TYPE_CLASS_PHONE
            ZPlatformUIProto.ZPInputType.decimal -> InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            ZPlatformUIProto.ZPInputType.web -> InputType.TYPE_TEXT_VARIATION_URI or InputType.TYPE_CLASS_TEXT
            else -> InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_CLASS_TEXT
        }
        editText.inputType = inputType
        ViewActionBinder.disableCopyPaste(editText, screen)
        ViewActionBinder.bindTextInput(editText, item, screen)
        editText
    }

    // The view is attached before styling and binding, so those run against a view that already
    // has a parent.
    parent.addView(inputView)

    // Anchor the suggestions drop-down to the enclosing list item when it has an id.
    if (inputView is AutoCompleteView && parent.parent is ChipGroup) {
        // The drop-down anchors to the enclosing ChipGroup only when that group has an id;
        // otherwise the default anchor stays.
        val aAnchorView = parent.parent as View
        if (aAnchorView.id != View.NO_ID) {
            inputView.dropDownAnchor = aAnchorView.id
        }
    }

    // AutoCompleteView is an EditText, so it also gets the edit-text style; only the date TextView
    // takes the plain text style. The same split is reapplied on conditional value changes below.
    when (inputView) {
        is EditText -> {
            inputView.bindEditTextStyle(item, dataItem, screen)
        }
        else -> inputView.bindTextStyle(item, dataItem, screen)
    }
    // Each callback keeps the view in step with one data property: visibility false uses GONE,
    // text is only replaced when it differs, and max length and data source go through their own
    // setters.
    dataItem.bind(
        inputView,
        screen.lifecycleScope,
        onVisibilityChanged = { visible -> inputView.visibility = if (visible) View.VISIBLE else View.GONE },
        onIsEnabledChanged = { enabled -> inputView.isEnabled = enabled },
        onConditionalValueChanged = { _ ->
            when (inputView) {
                is EditText -> inputView.bindEditTextStyle(item, dataItem, screen)
                else -> inputView.bindTextStyle(item, dataItem, screen)
            }
        },
        onComponentListenerChanged = { tag -> inputView.tag = tag },
        onAccessibilityValueChanged = { accessibility ->
            inputView.applyAccessibility(
                accessibility,
                ZPlatformSDK.getConfiguration(screen.appDataProvider.appId).accessibility.enableHapticFeedback
            )
        },
        onPlaceholderChanged = { hint -> inputView.hint = hint },
        onDataColorChanged = TextViewIntegerBindingListener(inputView, item, dataItem, screen),
        onTextChanged = TextViewTextSetter(inputView),
        onMaxLengthChanged = TextViewIntegerSetter(inputView),
        onDatasourceChanged = TextViewListBinder(inputView)
    )
    // prepareData runs once the view is built, styled and bound, so data it prepares is set after
    // the callbacks are registered.
    prepareData(dataItem)
}
