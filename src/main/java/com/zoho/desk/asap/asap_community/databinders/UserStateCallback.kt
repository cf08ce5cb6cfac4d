/*
 * Handles the result of a user achievement fetch for the dashboard. Kind 0 stores the result on
 * the binder as an ASAPGameAchievement and passes a content pattern with an empty id to callback.
 * Any other kind casts the argument to a nullable ZDPortalException and routes it through
 * binder.invokeOnFail.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPGameAchievement
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class UserStateCallback(
    private val binder: UserDashboardBinder,
    private val callback: Function1<Any?, Unit>,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                // The cast is nullable, so null is stored as it is, while any other type throws
                // ClassCastException.
                binder.userAchievement = t as ASAPGameAchievement?
                val data = ZPlatformContentPatternData("")
                // The row passed on carries only an empty id; the achievement itself is read from
                // the binder.
                callback.invoke(data)
            }
            else -> {
                val error = t as ZDPortalException?
                binder.invokeOnFail(callback, error)
            }
        }
    }
}
