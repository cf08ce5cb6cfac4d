/*
 * Both functions take Any?, so each receiver must cast what it gets. The failure function is the
 * first constructor argument and the success function the second.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachmentsList

/**
 * A ticket's attachments: the list goes to second, a failure to first.
 */
internal class TicketAttachmentsCallback(private val first: (Any?) -> Unit, private val second: (Any?) -> Unit) :
    ZDPortalCallback.AttachmentsCallback {

    /**
     * Only attachmentsList.data is passed on, so second never sees the wrapper object.
     */
    override fun onAttachmentsDownloaded(attachmentsList: ASAPAttachmentsList) {
        second.invoke(attachmentsList.data)
    }

    override fun onException(exception: ZDPortalException) {
        first.invoke(exception)
    }
}
