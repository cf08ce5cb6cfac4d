/*
 * Builds an AutoCompleteView for a suggestion edit item described by a ZPItem, giving it the
 * navigation handler and screen view model. It then sets the view's layout, tag and transparent
 * background, whether it is enabled, and its input type, and applies the copy restriction last.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.content.Context
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyCopyRestriction
import com.zoho.desk.platform.sdk.ui.classic.autocomplete.AutoCompleteView
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.ui.viewmodel.NavigationHandlerImpl

internal fun ZPlatformUIProto.ZPItem.createSuggestionEditText(
    context: Context,
    navigationHandler: NavigationHandlerImpl,
    componentListener: ScreenViewModel
) = AutoCompleteView(context, navigationHandler, this, componentListener).apply {
    layoutParams = this.createLayoutParamsForView(itemSizeAttribute, null)
    tag = key
    setBackgroundResource(android.R.color.transparent)
    // Only a non-editable text style disables the view; editable items keep the default enabled
    // state.
    if (!style.textStyle.isEditable) {
        isEnabled = false
    }
    inputType = toAndroidInputType(input.inputType)
    applyCopyRestriction(componentListener)
}
