/*
 * Routes a failed users fetch on CommunityUsersBinder to one of three outcomes, based on the error
 * code and the list state.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Failure callback of CommunityUsersBinder's users fetch.
 */
class CommunityUsersFailureCallback(
    val target: CommunityUsersBinder,
    val argument: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException) -> Unit {

    override fun invoke(param: ZDPortalException) {
                val exception = param
                val binderObj = target
                // This uses the same error ladder as branch 2, applied to the users list.
                if (binderObj.currentListData.isNotEmpty() && exception.errorCode == 101) {
                    // Items are already shown and the code is 101, so invokeOnFail receives true
                    // as its third argument.
                    binderObj.invokeOnFail(argument, exception, true)
                } else if (binderObj.currentListData.isNotEmpty() && binderObj.fromIdx != 1 && (exception.errorCode == 106 || exception.errorCode == 104)) {
                    // Only load more is turned off here, and invokeOnFail is not called. A first
                    // page, with fromIdx 1, skips this branch.
                    binderObj.uiHandler?.enableLoadMore(false)
                } else {
                    binderObj.invokeOnFail(argument, exception)
                }
    }
}
