/*
 * Forwards a downloaded comment page to the success callback with a can-load-more flag, treats an
 * empty page as error 104, and passes exceptions straight to the error callback.
 */
package com.zoho.desk.asap.kb.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ArticleComment
import com.zoho.desk.asap.api.response.ArticleCommentsList

internal class CommentsDownloadCallback(val successCallback: (ArrayList<ArticleComment>, Boolean) -> Unit, val errorCallback: (ZDPortalException) -> Unit)  : ZDPortalCallback.ArticleCommentsCallback {

    override fun onCommentsDownloaded(commentsList: ArticleCommentsList) {
        if(commentsList.data.isNotEmpty()) {
            // Only an exactly full page of 50 allows loading more.
            val canLoadMore = commentsList.data.size == 50
            successCallback.invoke(commentsList.data, canLoadMore)
        } else errorCallback.invoke(ZDPortalException(104, "No data"))
    }

    override fun onException(exception: ZDPortalException) {
        errorCallback.invoke(exception)
    }
}
