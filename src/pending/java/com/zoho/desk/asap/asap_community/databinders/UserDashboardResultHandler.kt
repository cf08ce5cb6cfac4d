package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPCommunityUser
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Mode 0 expects a ZDPortalException. Any other mode expects an ASAPCommunityUser. Other types
 * throw ClassCastException.
 */
internal class UserDashboardResultHandler(private val binder: UserDashboardParentBinder, private val callback: (ZPlatformContentPatternData) -> Unit, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when(mode) {
            0 -> {
                val error = result as ZDPortalException
                binder.invokeOnFail(callback, error)
            }
            else -> {
                val user = result as ASAPCommunityUser
                // The user is stored before the callback runs, so the callback can read it from
                // the binder.
                binder.communityUser = user
                val data = ZPlatformContentPatternData("")
                callback.invoke(data)

            }
        }
    }
}
