/*
 * Shows the options of an image captcha as a single-choice radio list. Each option becomes a row,
 * and selectedId records the chosen row's uniqueId. The onOptionChanged action and a checked
 * toggle both update selectedId, report it through selectionCallback and refresh the list, so
 * bindListItem then checks only the matching row. initialize must run first, because refresh uses
 * the lateinit uiHandler.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.os.Bundle

import com.zoho.desk.asap.api.response.ASAPImageCaptcha
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class ImageCaptchaOptionBridge(private val imageCaptcha: ASAPImageCaptcha?,private val selectionCallback :(String?) -> Unit):
    ZPlatformListDataBridge {

    /**
     * Holds the uniqueId of the chosen row, and each bound row is compared against it.
     */
    private var selectedId : String? = ""
    private lateinit var uiHandler: ZPlatformOnListUIHandler

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        type: String?,
        isNetworkListData: Boolean
    ) {
        val list = arrayListOf<ZPlatformContentPatternData>()
        // A null captcha, data or options map still calls onListSuccess, with an empty list. Each
        // option's key becomes the shown text and its value becomes the row's uniqueId.
        imageCaptcha?.data?.options?.forEach { item ->
            list.add(ZPlatformContentPatternData(item.value,item.key))
        }
        onListSuccess(list)
    }

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        items.forEach {
            when(it.key){
                "imageCaptchaOptionRadioButton" -> {
                    // This is true for the single row whose uniqueId equals selectedId, so a
                    // refresh clears any earlier check.
                    it.setData(rawData = data.uniqueId == selectedId)
                }
                "imageCaptchaOptionValue" -> {
                    // The option key is shown as text.
                    it.setData("${data.data}")
                }
            }
        }
        return items
    }

    override fun doPerform(metaType: String, cxData: ZPlatformPatternData?) {
        super.doPerform(metaType, cxData)
        when(metaType){
            "onOptionChanged" -> {
                cxData?.let {
                    val uniqueId = it.uniqueId
                    // Choosing the row that is already selected neither fires the callback nor
                    // refreshes.
                    if(selectedId != uniqueId){
                        selectedId = uniqueId
                        selectionCallback(uniqueId)
                        uiHandler.refresh()
                    }
                }
            }
        }
    }

    override fun onCheckedChange(recordId: String, fieldName: String, checked: Boolean) {
        super.onCheckedChange(recordId, fieldName, checked)
        // An uncheck is ignored, and recordId is taken as the row's uniqueId, so the selection
        // moves only when a different row is checked.
        if(checked && selectedId != recordId){
            selectedId = recordId
            selectionCallback(recordId)
            uiHandler.refresh()
        }
    }

    override fun initialize(
        pageData: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        uiHandler: ZPlatformOnListUIHandler,
        navHandler: ZPlatformOnNavigationHandler
    ) {
        // Accessing this before initialize throws UninitializedPropertyAccessException, so any
        // selection event must come after this assignment.
        this.uiHandler = uiHandler
        onSuccess()
    }

}
