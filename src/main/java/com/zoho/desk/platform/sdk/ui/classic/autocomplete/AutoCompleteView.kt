/*
 * Shows a text field that offers suggestions as the user types, fed by the list data bridge
 * carried in the bound data. bind applies style, hint, text and length limit, then, when list data
 * is present, sets up a SuggestionAdapter over that bridge and initializes the bridge with
 * refresh, action and dropdown handlers tied to this view. setTextInputAction wires text-change,
 * submit and focus handlers for one record. Focus changes go to the list bridge once bind has set
 * it, otherwise to the screen's input action bridge.
 */
package com.zoho.desk.platform.sdk.ui.classic.autocomplete

import android.annotation.SuppressLint
import android.content.Context
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyAccessibility
import com.zoho.desk.platform.sdk.ui.classic.applyItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyTextItemStyle
import com.zoho.desk.platform.sdk.ui.classic.bindTextEditor
import com.zoho.desk.platform.sdk.ui.classic.hasTapAction
import com.zoho.desk.platform.sdk.ui.classic.setMaxLength
import com.zoho.desk.platform.sdk.ui.classic.autocomplete.adapter.SuggestionAdapter
import com.zoho.desk.platform.sdk.ui.viewmodel.NavigationHandlerImpl

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

@SuppressLint("ViewConstructor")
internal class AutoCompleteView(context: Context, private val navigationHandler: NavigationHandlerImpl, val item: ZPItem, val componentListener: ScreenViewModel) : AppCompatAutoCompleteTextView(context, null) {

    var listDataBridge: ZPlatformListDataBridge? = null
    /**
     * Created once per view and handed to the bridge again on every bind.
     */
    private val dropdownHolder = AutocompleteListUiHandler(this)
    var suggestionAdapter: SuggestionAdapter? = null

    fun setTextInputAction(recordId: String) {
        bindTextEditor(
            item.input.returnType,
            AutocompleteTextChangeHandler(this, recordId),
            AutocompleteTextSubmitHandler(this, recordId),
            onFocusChange = { hasFocus ->
                (listDataBridge ?: componentListener.inputActionBridge)?.onFocusChange(recordId, item.key, hasFocus)
            }
        )
    }

    fun bind(data: ZPlatformViewData?, item: ZPItem, recordId: String) {
        // Null data leaves the view as it was, including any earlier bridge and adapter.
        data ?: return

        // Overwritten on every bind; becomes null when the data has no list value, so focus events
        // then fall back to the screen's bridge.
        listDataBridge = data.listDataValue?.listDataBridge
        // With a threshold of 1, filtering starts after the first typed character.
        threshold = 1
        // Styling uses the item passed to bind, while the adapter below uses the item given at
        // construction.
        item.applyItemStyle(componentListener, data) { style ->
            applyTextItemStyle(item, componentListener, style, data)
        }
        data.dataValue?.placeHolderData?.let {
            hint = it
        }
        setText(data.dataValue?.data)
        setMaxLength(data.maxCharacter)

        listDataBridge?.let {
            // The adapter gets its own ScreenViewModel that shares the app data holder but routes
            // actions through AutocompleteActionHandler and uses this bridge as both input and
            // list bridge.
            suggestionAdapter = SuggestionAdapter(context, this.item, it, it.getDiffUtil(), ScreenViewModel(componentListener.appDataHolder, AutocompleteActionHandler(this), inputActionBridge = it, listDataBridge = it))
            setAdapter(suggestionAdapter)
        }

        // Called on each bind, so a rebound view reinitializes the bridge with the same dropdown
        // holder.
        listDataBridge?.initialize(null, AutocompleteRefreshAction(this), DiscardUiStateTypeCallback, dropdownHolder, navigationHandler)
        val isTapApplied = item.hasTapAction()
        // Whether the item has a tap action is passed so accessibility reflects it.
        applyAccessibility(data.accessibilityValue, ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility, isTapApplied)
    }
}
