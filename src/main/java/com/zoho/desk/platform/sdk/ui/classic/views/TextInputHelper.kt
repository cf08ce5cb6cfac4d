/*
 * Builds and binds a Material text field for a ZPItem: a TextInputLayout wrapping a
 * TextInputEditText, placed in the parent. createTextInput sets up both views and picks picker or
 * editor behaviour from the input type. It then prepares the date field and calls bindData with
 * the initial data from uiData. bindData applies item style, hint, icons, text, length limit and
 * accessibility. The tagZPlatformView callback reruns the date setup and bindData whenever new
 * data arrives, so both run again on every update.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyAccessibility
import com.zoho.desk.platform.sdk.ui.classic.applyItemStyle
import com.zoho.desk.platform.sdk.ui.classic.bindActionListeners
import com.zoho.desk.platform.sdk.ui.classic.bindTextEditor
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.ui.classic.hasTapAction
import com.zoho.desk.platform.sdk.ui.classic.setMaxLength
import com.zoho.desk.platform.sdk.ui.classic.tagZPlatformView

object TextInputHelper {

    /**
     * Styling runs before any data fields are written. With null data, only style and
     * accessibility are applied, and the existing hint, text and icons stay as they were.
     */
    fun bindData(
        textInputEditText: TextInputEditText,
        textInputLayout: TextInputLayout,
        data: ZPlatformViewData?,
        item: ZPlatformUIProto.ZPItem,
        componentListener: ScreenViewModel
    ) {
        item.applyItemStyle(componentListener, data, TextInputStyleApplier(textInputEditText, textInputLayout, data, item, componentListener))
        data?.let { viewData ->
            viewData.dataValue?.placeHolderData?.let { textInputLayout.hint = it }
            // The image's raw data becomes the start drawable when it is a Drawable, otherwise
            // there is none; the placeholder icon goes at the end.
            viewData.imageValue?.let { iv ->
                textInputEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(iv.rawData as? Drawable, null, iv.placeHolderIcon, null)
            }
            // A null data value clears the text.
            textInputEditText.setText(viewData.dataValue?.data)
            textInputEditText.setMaxLength(viewData.maxCharacter)
        }
        // Accessibility uses the app configuration looked up by the screen's app id, plus whether
        // the item has a tap action.
        textInputLayout.applyAccessibility(data?.accessibilityValue, ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility, item.hasTapAction())
    }

    fun createTextInput(
        item: ZPlatformUIProto.ZPItem,
        parent: ViewGroup,
        recordId: String,
        uiData: (key: String) -> ZPlatformViewData?,
        componentListener: ScreenViewModel
    ) {
        val context = parent.context

        // Outer TextInputLayout
        val textInputLayout = TextInputLayout(context).apply {
            // The outer layout always fills the parent's width and wraps its height; the item's
            // size attributes go on the inner field.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Inner TextInputEditText
        val textInputEditText = TextInputEditText(context).apply {
            layoutParams = this.createLayoutParamsForView(item.itemSizeAttribute, parent)

            background = null  // Remove the default background
            inputType = toAndroidInputType(item.input.inputType)  // Apply the input type
        }

        // Add EditText inside TextInputLayout
        textInputLayout.addView(textInputEditText)

        // Finally, add TextInputLayout to parent
        parent.addView(textInputLayout)

        val data = uiData(item.key)

        // Picker fields cannot be focused or typed into and respond only to the item's actions.
        // Every other input type gets text change, submit and focus callbacks keyed by record id
        // and item.
        when (item.input.inputType) {
            ZPlatformUIProto.ZPInputType.picker -> {
                textInputEditText.apply {
                    isFocusable = false
                    isFocusableInTouchMode = false
                    isClickable = false
                    isCursorVisible = false
                    bindActionListeners(item.actionsList,
                        ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility.enableVibration
                    )
                }
            }
            else -> {
                textInputEditText.bindTextEditor(
                    item.input.returnType,
                    TextChangeCallback(componentListener, recordId, item),
                    TextSubmitCallback(componentListener, recordId, item),
                    FocusChangeCallback(componentListener, recordId, item)
                )
            }
        }

        // Date setup runs before bindData here and again in the update callback, so every bind
        // follows the same order.
        textInputEditText.setupDateField(
            item, recordId, item.key, componentListener, data
        )

        bindData(textInputEditText, textInputLayout, data, item, componentListener)
        textInputEditText.tagZPlatformView(
            item.key, componentListener, recordId
        ) {
            textInputEditText.setupDateField(
                item, recordId, item.key, componentListener, it
            )
            bindData(textInputEditText, textInputLayout, it, item, componentListener)
        }
    }
}
