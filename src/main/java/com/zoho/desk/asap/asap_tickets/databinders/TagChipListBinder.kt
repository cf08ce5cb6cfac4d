/*
 * Chip list of tags for one field. The base class renders the chips, and bindListItem adds a
 * labelled close icon to each one. A clearCcChip action removes the chip from the view and drops
 * its tag from the backing list. It then reports the field id and the resulting list through
 * onTagsChanged.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.text.TextUtils
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPChipListBaseBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class TagChipListBinder(
    c: Context,
    private val fieldId: String,
    tagList: ArrayList<String>?,
    private val onTagsChanged: ((fieldId: String, tagList: ArrayList<String>) -> Unit)?,
) : ZDPChipListBaseBinder(c, tagList) {

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        if (actionKey == "clearCcChip") {
            (data as? ZPlatformContentPatternData)?.let { chipData ->
                uiHandler?.removeData(chipData)
                // The tag leaves the list only for chips whose id is all digits; the callback
                // below fires either way, with the list as it now stands.
                if (TextUtils.isDigitsOnly(chipData.uniqueId)) {
                    (tags as? ArrayList<String>)?.remove(chipData.data as? String)
                }

                (tags as? ArrayList<String>)?.let {
                    onTagsChanged?.invoke(fieldId, it)
                }
            }
        }
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Base binding runs first, so the clear icon settings here are applied after it.
        super.bindListItem(data, items)
        items.find { it.key == "ccChipClearIcon" }?.let { item ->
            item.setBasicAccessibilityData(
                deskCommonUtil.getString(
                    context, R.string.DeskPortal_Accessibility_Clear
                )
            )
            item.setImageData(
                null, deskCommonUtil.getDrawable(
                    context, R.drawable.zdp_ic_close
                )
            )
        }
        return items
    }
}
