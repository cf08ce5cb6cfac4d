/*
 * Reports a finished topic move or a posted article feedback through one no-argument completion
 * handler, so the two successes look the same to the caller.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException

class MoveFeedbackCallback internal constructor(
    private val completionHandler:(()->Unit),
    errorHandler: Function1<*, Any?>,
    private val callbackType:Int) : ZDPortalCallback.CommunityMoveTopicCallback,
    ZDPortalCallback.ArticleFeedbackCallback {
    @Suppress("UNCHECKED_CAST")
    private val errorHandler = errorHandler as (Any?) -> Any?

    override fun onTopicMoved() {
        completionHandler.invoke()
    }

    /**
     * The exception may be null and is forwarded as is.
     */
    override fun onException(exception: ZDPortalException?) {
        errorHandler.invoke(exception)
    }

    override fun onFeedbackPosted() {
        completionHandler.invoke()
    }
}
