/*
 * Turns a community dashboard load result into binder updates. type decides whether callback is a
 * success or a failure function, and both paths set canShowPagerTitle before
 * changeTabBarVisibility runs.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class DashboardResultHandler(
    val binder: CommunityDashboardBinder,
    val callback: Function1<*, Unit>,
    val type: Int
): (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        // Type 0 means success: the pager title shows unless the landing preference is
        // ALLCATEGORY, and callback gets an empty pattern data. Any other type treats the argument
        // as a ZDPortalException and passes it to invokeOnFail.
        if (type == 0) {
            binder.canShowPagerTitle = binder.communityRepository.getLandingPagePreference() != "ALLCATEGORY"
            (callback as (ZPlatformContentPatternData) -> Unit).invoke(ZPlatformContentPatternData("", ""))
            binder.changeTabBarVisibility()
        } else {
            it as ZDPortalException
            binder.canShowPagerTitle = true
            binder.changeTabBarVisibility()
            binder.invokeOnFail(callback as (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, it)
        }
    }
}
