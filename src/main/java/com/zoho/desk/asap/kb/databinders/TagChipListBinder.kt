/*
 * Chip list of article tags: clicking a tag records it, logs a tag-click event and navigates with
 * a bundle that carries the tag, the side-menu flag and the category id passed in at construction.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.common.databinders.ZDPChipListBaseBinder
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData

class TagChipListBinder(c: Context, val categoryId: String?, list: List<String>?) :
    ZDPChipListBaseBinder(c, list) {

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // Other action keys are ignored and the base doPerform is never called.
        if (actionKey == "zpTagClicked") {
            // Data must be a ZPlatformContentPatternData or the cast throws; its payload may be
            // null.
            this.selectedTag = (data as ZPlatformContentPatternData).data as String?
            triggerAnEvent(
                ZDPEvents.EventName.KB_ARTICLE_TAG_CLICK,
                ZDPEvents.EventScreen.ARTICLE_DETAIL,
                null,
                selectedTag
            )
            navHandler?.startNavigation(
                ZPlatformNavigationData.invoke().add()
                    .passData(
                        getBundle(actionKey)
                    ).build()
            )
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        val b = super.getBundle(actionKey)
        // Extras are added only when a tag is selected; a null categoryId is stored as null.
        selectedTag?.let {
            b.putString("selectedTag", it)
            b.putBoolean("isHideSideMenu", isHideSideMenu)
            b.putString("categoryId", categoryId)
        }
        return b
    }
}
