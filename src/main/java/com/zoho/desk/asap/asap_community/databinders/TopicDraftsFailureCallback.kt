/*
 * Decides how a failed drafts fetch shows on TopicDraftsListBinder, based on whether drafts are
 * already listed and on the error code.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Failure callback of TopicDraftsListBinder's drafts fetch.
 */
class TopicDraftsFailureCallback(
    val target: TopicDraftsListBinder,
    val argument: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException) -> Unit {

    override fun invoke(param: ZDPortalException) {
                val exception = param
                val binder = target
                // With drafts shown, code 101 still goes to invokeOnFail with the extra true flag.
                // Codes 104 or 106 on a later page (fromIdx not 1) only turn off load-more and
                // keep the list. Every other case goes to invokeOnFail without the flag.
                if (binder.currentListData.isNotEmpty() && exception.errorCode == 101) {
                    binder.invokeOnFail(argument, exception, true)
                } else if (binder.currentListData.isNotEmpty() && binder.fromIdx != 1 && (exception.errorCode == 106 || exception.errorCode == 104)) {
                    binder.uiHandler?.enableLoadMore(false)
                } else {
                    binder.invokeOnFail(argument, exception)
                }
    }
}
