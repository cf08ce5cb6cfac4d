/*
 * Forwards a comments fetch failure to TopicCommentsListBinder.checkDataAndInvokeOnFail, which
 * receives the UI state callback first and the exception second.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Failure callback of TopicCommentsListBinder's comments fetch.
 */
class TopicCommentsFailureCallback(
    val target: TopicCommentsListBinder,
    val argument: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException) -> Unit {

    /**
     * No error code is inspected here, so every exception takes the same path.
     */
    override fun invoke(param: ZDPortalException) {
                val exception = param
                (target).checkDataAndInvokeOnFail(
                    argument,
                    exception
                )
    }
}
