/*
 * Builds an EditText for one ZPItem inside the given parent and ties it to that item's
 * ComponentDataItem. createEditText configures the view (id, layout params, input type, copy/paste
 * and text-input actions), attaches it to parent, and applies the edit-text style. It then
 * registers one setter per data property with dataHolder.bind and finally invokes prepareData on
 * the holder.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.util.bindEditTextStyle
import android.text.InputType
import android.widget.EditText
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPInputType
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewActionBinder
import com.zoho.desk.platform.sdk.v2.ui.component.util.ZPViewGenerationData

internal object EditTextGenerator {
    fun createEditText(viewGenerationData: ZPViewGenerationData) {
        viewGenerationData.run {
            val context = parent.context
            // getViewData must return a ComponentDataItem for this item; any other type makes the
            // cast throw ClassCastException.
            val dataHolder = componentListener.getViewData(item) as ComponentDataItem

            val editText = EditText(
                context
            ).apply {
                // The id comes from the item key, so the same key gives the same id each time the
                // view is built.
                id = item.key.hashCode()

                layoutParams = this.createLayoutParamsForView(item.itemSizeAttribute, viewGenerationData.parent)

                tag = componentListener
                isVerticalScrollBarEnabled = true
                isSingleLine = false
                setBackgroundResource(android.R.color.transparent)
                // Phone, percent and currency all use the phone keypad, and decimal combines the
                // number class with the decimal flag. Any other input type, plain text included,
                // falls back to text with sentence capitalization.
                inputType = when (item.input.inputType) {
                    ZPInputType.number -> InputType.TYPE_CLASS_NUMBER
                    ZPInputType.phone, ZPInputType.percent, ZPInputType.currency -> InputType.TYPE_CLASS_PHONE
                    ZPInputType.decimal -> InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                    ZPInputType.email -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    ZPInputType.web -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                    else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                }
                ViewActionBinder.disableCopyPaste(this, componentListener)
                ViewActionBinder.bindTextInput(this, item, componentListener)
            }
            parent.addView(editText)
            editText.bindEditTextStyle(item, dataHolder, componentListener)
            // Wire the data item's updates to the edit text
            dataHolder.bind(
                editText,
                componentListener.lifecycleScope,
                EditTextVisibilitySetter(editText),
                EditTextEnabledSetter(editText),
                EditTextBinder(editText, item, dataHolder, componentListener),
                EditTextTagSetter(editText),
                EditTextAccessibilityBinder(editText, componentListener),
                EditTextHintBinder(editText),
                EditTextItemBinder(editText, item, dataHolder, componentListener),
                EditTextTextBinder(editText),
                EditTextValueListener(editText)
            )

            // This runs after bind, so the setters are already registered on dataHolder when
            // prepareData is invoked on it.
            prepareData.invoke(dataHolder)
        }
    }
}
