package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachmentsList

/**
 * One callback for several requests; tag picks the role and what first and second hold:
 * 2 ticket attachments ((Any?) -> Unit on failure, (Any?) -> Unit with the attachment list).
 */
class TaggedDispatcher(private val tag: Int, private val first: Any?, private val second: Any?) :
    ZDPortalCallback.AttachmentsCallback {

    override fun onAttachmentsDownloaded(attachmentsList: ASAPAttachmentsList) {
        (second as (Any?) -> Unit).invoke(attachmentsList.data)
    }

    override fun onException(exception: ZDPortalException) {
        when (tag) {
            2 -> (first as (Any?) -> Unit).invoke(exception)
        }
    }
}
