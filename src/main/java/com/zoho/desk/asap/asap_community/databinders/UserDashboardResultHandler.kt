/*
 * Routes user dashboard results by mode through one untyped callback. Mode 0 treats the result as
 * an exception and hands it to invokeOnFail. Other modes store the community user and send a new
 * content pattern item to the callback.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPCommunityUser
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class UserDashboardResultHandler(private val binder: UserDashboardParentBinder, private val callback: Function1<*, Unit>, private val mode: Int) : (Any?) -> Unit {
    /**
     * The callback parameter is star-projected and cast for each mode. The caller must pass a
     * UI-state callback for mode 0 and a content pattern callback otherwise, because the unchecked
     * cast does not check this.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        when(mode) {
            0 -> {
                val error = result as ZDPortalException
                binder.invokeOnFail(callback as (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, error)
            }
            else -> {
                val user = result as ASAPCommunityUser
                // The user is stored on the binder before the callback fires.
                binder.communityUser = user
                val data = ZPlatformContentPatternData("")
                (callback as (ZPlatformContentPatternData) -> Unit).invoke(data)

            }
        }
    }
}
