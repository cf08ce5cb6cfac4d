/*
 * Shows a list of menu actions in a bottom sheet and hands the picked one back to the caller.
 * initialize parses the bundle's "menuData" JSON into menuItems, reports success and asks for a
 * list-item segment. getZPlatformListData then wraps each stored item, and bindListItem fills its
 * icon, label and count views. When a "zpSelection" action arrives, doPerform returns the chosen
 * item's id under "selectedMenu" and finishes through the navigation handler saved in initialize.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class BottomSheetActionBinder(val context: Context): BottomSheetDataBinder() {

    /**
     * Cleared before each refill, so a repeat initialize with "menuData" replaces the list rather
     * than appending; without "menuData" it keeps whatever it held, empty on first use.
     */
    val menuItems = arrayListOf<ZDPActionField>()

    private val gson = Gson()

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, bottomSheetUIHandler, navigationHandler)
        bundle?.getString("menuData")?.let {
            val tokenType = object :TypeToken<List<ZDPActionField>>(){}.type
            menuItems.clear()
            menuItems.addAll(gson.fromJson(it,tokenType))
        }
        onSuccess()
        bottomSheetUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        // doPerform reads navHandler, so it must be set before any selection is handled.
        navHandler = navigationHandler
    }

    override fun getZPlatformListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        isLoadMore: Boolean
    ) {
        val listData = arrayListOf<ZPlatformContentPatternData>()
        menuItems.forEach {
            // An item with a null id gets the key "", so several id-less items would share one
            // key.
            listData.add(ZPlatformContentPatternData(it.id?:"",it))
        }
        onSuccess(listData)
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        val actionField = data.data as? ZDPActionField
        items.forEach {viewData ->
            val item = viewData as ZPlatformViewData

            when(item.key) {
                "zpitemicon" -> {
                    // icon holds a number as text, which is parsed with toInt and used as a
                    // drawable resource id.
                    val id = actionField?.icon
                    item.setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    // Hide the icon when there is no icon or it could not be set
                    if (id?.let { item.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, it.toInt())) } == null ) {
                        item.isHide = true
                    }
                }
                "zpitemlabel" -> {
                    item.setData(actionField?.label)
                }
                "zpItemIconCount" -> {
                    // Only null hides the count; an empty string still leaves the view shown.
                    item.isHide = actionField?.iconMessage == null
                    item.setData(actionField?.iconMessage)
                }
            }

        }
        // Returns the caller's list changed in place; views with any other key pass through
        // untouched.
        return items
    }


    override fun doPerform(actionKey: String, perform: ZPlatformPatternData?) {
        super.doPerform(actionKey, perform)
        val onItemClickAction = perform as? ZPlatformContentPatternData
        val taskStatus = onItemClickAction?.data as? ZDPActionField
        if (actionKey == "zpSelection") {
            val bundle = Bundle()
            // If the action carries no ZDPActionField, the result bundle holds a null
            // "selectedMenu".
            bundle.putString("selectedMenu",taskStatus?.id)
            navHandler?.setResultAndFinish(reqKey,bundle)
        }
    }

}
