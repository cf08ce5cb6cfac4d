/*
 * Builds a transparent, vertically scrollable EditText for a ZPItem, adds it to the parent, and
 * wires text input, copy restriction and data binding. The first data comes from uiData by the
 * item key. Later updates arrive through the tagZPlatformView callback, which re-binds the field
 * with the new data.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.ViewGroup
import android.widget.EditText
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyCopyRestriction
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.ui.classic.tagZPlatformView

internal object EditTextFactory {
    fun createEditText(
        item: ZPlatformUIProto.ZPItem,
        parent: ViewGroup,
        recordId: String,
        uiData: (key: String) -> ZPlatformViewData?,
        componentListener: ScreenViewModel
    ) {
        val context = parent.context
        val editText = EditText(context).apply {
            layoutParams =
                this.createLayoutParamsForView(item.itemSizeAttribute, parent)

            // The tag starts as the item key. The later casts to ZPlatformUILiveData take effect
            // only once the tag holds such an object; while it is still the key they do nothing.
            tag = item.key
            setBackgroundResource(android.R.color.transparent)
            isVerticalScrollBarEnabled = true
            inputType = toAndroidInputType(item.input.inputType)
        }

        // Add EditText to the parent view
        parent.addView(editText)
        val data = uiData(item.key)
        editText.bindTextInput(recordId, item.key, item, componentListener)
        editText.applyCopyRestriction(componentListener)
        editText.bindEditText(data, item, componentListener, true)
        editText.tagZPlatformView(
            item.key, componentListener,recordId
        ) {
            (editText.tag as? ZPlatformUILiveData)?.data = Pair(it, null)
            editText.bindEditText(
                it,
                item, componentListener, true
            )
        }
        (editText.tag as? ZPlatformUILiveData)?.data = Pair(data, null)
    }
}
