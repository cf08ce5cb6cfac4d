/*
 * Turns a failed topic fetch into a ZDPortalException and passes it, with onFail, to
 * binder.invokeOnFail. Kind 0 ignores the argument and builds a generic "Server exception" error.
 * Any other kind casts the argument itself.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class TopicFetchFailureCallback(
    private val binder: TopicDetailsBinder,
    private val onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
    private val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(t: Any) {
        when (kind) {
            0 -> {
                val error = ZDPortalException("Server exception")
                binder.invokeOnFail(onFail, error)
            }
            else -> {
                // An argument that is not a ZDPortalException throws ClassCastException here.
                val error = t as ZDPortalException
                binder.invokeOnFail(onFail, error)
            }
        }
    }
}
