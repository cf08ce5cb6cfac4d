/*
 * Vertical, full-width container for list components. bindData takes the list data bridge from the
 * view data, passes it to the screen's onLoad, and applies item, group and accessibility styling.
 * showErrorState renders the app's configured UI-state screen into this view. It routes that
 * screen's actions through the listener copy from createComponentListener, which needs the bridge
 * that bindData set.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyAccessibility
import com.zoho.desk.platform.sdk.ui.classic.applyGroupStyle
import com.zoho.desk.platform.sdk.ui.classic.applyItemStyle
import com.zoho.desk.platform.sdk.ui.classic.screens.renderSegmentItems

abstract class ListComponentView(context: Context,
                                 val item: ZPlatformUIProto.ZPItem,
                                 val componentListener: ScreenViewModel) : LinearLayout(context) {

    /**
     * Stays null until bindData gets list data; createComponentListener throws
     * NullPointerException while it is null.
     */
    var listDataBridge: ZPlatformListDataBridge? = null

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    open fun bindData(recordId: String, data: ZPlatformViewData?) {
        listDataBridge = data?.listDataValue?.listDataBridge

        // A null bridge skips onLoad.
        listDataBridge?.let { componentListener.onLoad?.invoke(it) }

        item.applyItemStyle(componentListener, data) {
            applyGroupStyle(item, componentListener, it, data)
        }

        applyAccessibility(data?.accessibilityValue, ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility, false)
    }

    fun showErrorState(uiStateType: ZPUIStateType) {
        (componentListener.appDataHolder.appData.uiStates?.get(ZPUIStateType.forNumber(uiStateType.number)))?.let {
            // Rendered under the errorScreen name; any list data it yields goes to bindDataError
            // with the same state type.
            renderSegmentItems(this, "errorScreen", it, { listData ->
                listDataBridge?.bindDataError(uiStateType, ArrayList(listData))
            }, createComponentListener(), null)
            // The view is shown only when a UI state is configured for this type.
            visibility = View.VISIBLE
        }
    }

    fun createComponentListener(): ScreenViewModel {
        // The bridge also serves as the input-action bridge.
        val utilityBridge = listDataBridge ?: throw NullPointerException("null cannot be cast to non-null type com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge")
        // Primary actions reach the screen's own handler first, then the bridge's doPerform with
        // the action key.
        return componentListener.copy(
            onPrimaryAction = { action, viewData ->
                componentListener.onPrimaryAction?.invoke(action, viewData)
                listDataBridge?.doPerform(action.actionKey, viewData)
            },
            utilityBridge = utilityBridge,
            inputActionBridge = utilityBridge
        )
    }

}
