/*
 * Loads one page of a user's badges from the community repository and binds each badge's icon and
 * name into list rows. initialize signals success right after base setup, so the screen can
 * proceed before any badge data arrives. getZPlatformListData then asks the repository for the
 * user's badges and hands the result to a BadgesFetchCallback built from this binder and the
 * list's success callback. bindListItem matches each row's view keys to the badge's fields.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.response.ASAPBadge
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * onDataLoaded is a DashboardItemHandler, whose invocation unhides a dashboard container and
 * pushes that update to the UI.
 */
internal class BadgeListBinder(
    c: Context, private val userId: String, val onDataLoaded: DashboardItemHandler
) : ZDPortalListBinder(c) {

    private val repository = CommunityAPIRepo.getInstance(context)

    override fun getZPlatformListData(onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, search: String?, isLoadMore: Boolean) {
        // The page number is fixed at 1, and search and isLoadMore are ignored, so every call
        // requests the same first page. The failure lambda is empty, so onFail is never invoked
        // from here.
        repository.getUserBadges(userId, 1, BadgesFetchCallback(this, onListSuccess), {})
    }

    @Suppress("NAME_SHADOWING")
    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // The cast is to a nullable type, so a null payload binds null text and image. A non-null
        // payload of another type throws ClassCastException, because this is as and not as?.
        val data = data.data as ASAPBadge?

        items.forEach {
            when(it.key){
                "zpBadgeItemIcon" -> it.apply {
                    setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    // When iconUrl is null, the badge drawable shown as the placeholder is what
                    // remains visible.
                    setImageData(photoURL = data?.iconUrl, placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_badge))
                }
                "zpBadgeItemLabel" -> it.setData(data = data?.name)
            }
        }
        return items
    }

    override fun initialize(arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, listUIHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        onSuccess()
    }
}
