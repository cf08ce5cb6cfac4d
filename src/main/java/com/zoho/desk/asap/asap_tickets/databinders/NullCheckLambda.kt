package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

// No-op callbacks that only require a non-null argument of the expected type
internal class NullCheckLambda(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // A null or differently typed value makes the cast throw. Any kind other than 0 checks
            // for ZPUIStateType.
            0 -> value as ZDPortalException
            else -> value as ZPlatformUIProtoConstants.ZPUIStateType
        }
    }

    companion object {
        val portalExceptionCheck = NullCheckLambda(0)
        val uiStateCheck = NullCheckLambda(1)
    }
}
