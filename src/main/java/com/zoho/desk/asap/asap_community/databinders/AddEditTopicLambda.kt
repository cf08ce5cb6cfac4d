/*
 * One callback serves the add/edit topic binder in three roles, chosen by type. With 0 it takes a
 * failed request, clears the loading state and redraws the navigation bar. With 1 it takes a draft
 * count and updates the drafts badge. With any other value it takes editor text and calls
 * isValidContent only when that text differs from currentContent.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType

class AddEditTopicLambda(val binder: AddEditTopicBinder,val type : Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (type) {
            0 -> {
                p as ZDPortalException
                binder.isdataloading = false
                binder.uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
                binder.hideLoader()
            }
            1 -> {
                val draftsCount = p as Int
                binder.draftsCount = draftsCount
                // The holder and the count view are both hidden when the count is 0; a count of 3,
                // for example, shows "3". Only views that exist are sent in the partial
                // navigation-bar update.
                val list = arrayListOf<ZPlatformViewData>()
                binder.draftsHolder?.let {
                    it.isHide = draftsCount == 0
                    list.add(it)
                }
                binder.draftsCountView?.let {
                    it.setData(draftsCount.toString())
                    it.isHide = draftsCount == 0
                    list.add(it)
                }

                binder.uiHandler?.updateSegmentItemUI(ZPSegmentType.topNavigationBar, list)
            }
            else -> {
                val content = p as String
                if (binder.currentContent != content) {
                    binder.isValidContent(content)
                }
            }
        }
    }

}
