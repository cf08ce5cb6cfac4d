/*
 * On a failed comments request, stores the exception on the ArticleCommentsBinder and sets the
 * no-comments images (light and dark), header and description. It then lets
 * checkDataAndInvokeOnFail decide what to report through the state callback.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * A failed comments request (ArticleCommentsBinder.getZPlatformListData): the no-comments state.
 */
class CommentsListFailureHandler(
    val target: ArticleCommentsBinder,
    val argument: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException) -> Unit {

    override fun invoke(param: ZDPortalException) {
                val exception = param
                (target).apply {
                    this.currentException = exception
                    // All error fields are set before checkDataAndInvokeOnFail runs, so they are
                    // in place for it.
                    noDataErrorImg = R.drawable.zdp_ic_no_comments
                    noDataErrorImgDark = R.drawable.zdp_ic_no_comments_night
                    noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_comments_header
                    // The description is resolved to text here, while the header stays a resource
                    // id.
                    noDataErrorDescRes = deskCommonUtil.getString(
                        context, R.string.DeskPortal_errormsg_no_comments_desc
                    )
                    checkDataAndInvokeOnFail(argument, exception)
                }
    }
}
