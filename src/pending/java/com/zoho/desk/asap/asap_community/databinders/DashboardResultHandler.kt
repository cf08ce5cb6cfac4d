package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Type 0 handles success. Any other type handles failure and casts the argument to
 * ZDPortalException.
 */
class DashboardResultHandler(
    val binder: CommunityDashboardBinder,
    val callback: (Any?) -> Unit,
    val type: Int
): (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        if (type == 0) {
            // The pager title is hidden only for the "ALLCATEGORY" landing preference. On failure
            // it is always shown.
            binder.canShowPagerTitle = binder.communityRepository.getLandingPagePreference() != "ALLCATEGORY"
            callback.invoke(ZPlatformContentPatternData("", ""))
            binder.changeTabBarVisibility()
        } else {
            it as ZDPortalException
            binder.canShowPagerTitle = true
            binder.changeTabBarVisibility()
            binder.invokeOnFail(callback, it)
        }
        return Unit
    }
}
