/*
 * Reports a failed topic types sync through the ZDPCommonUtil instance for the binder's context,
 * passing the UI state callback, the exception and a false flag.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Failure callback of AddEditTopicBinder's topic types (preferences) sync.
 */
class TopicTypesFailureCallback(
    val target: AddEditTopicBinder,
    val argument: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException) -> Unit {

    override fun invoke(param: ZDPortalException) {
                val exception = param
                // Only the binder's context is used here, and no binder state changes.
                ZDPCommonUtil.getInstance((target).context).invokeOnFail(
                    argument,
                    exception,
                    false
                )
    }
}
