/*
 * Error callback that passes the exception and the topic-delete-failure message to
 * handleErrorToast, then leaves the shared ASAPDispatcherGroup.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class TopicDeleteErrorHandler(private val topicDraftsListBinder: TopicDraftsListBinder,private val dispatcherGroup: ASAPDispatcherGroup):(ZDPortalException)-> Unit {
    override fun invoke(e: ZDPortalException) {
        topicDraftsListBinder.handleErrorToast(e, topicDraftsListBinder.deskCommonUtil.getString(topicDraftsListBinder.context, R.string.DeskPortal_Toastmsg_topic_delete_failure))
        dispatcherGroup.leave()
    }

}
