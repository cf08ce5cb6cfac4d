/*
 * When a download finishes, marks the attachment as downloaded in the ticket properties binder. If
 * the intent carries a URI, it copies the stored file, located by attachment id and name, to that
 * URI.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Intent
import com.zoho.desk.asap.common.utils.AttachmentDownloadStatus
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData

class AttachmentDownloadCallback(val binder: TicketPropertiesBinder, val attachmentData: ZDPortalAttachmentData, val intent: Intent) : Function1<Int, Unit> {

    override fun invoke(progress: Int) {
        binder.updateDownloadProgress(AttachmentDownloadStatus.DOWNLOADED, attachmentData.attachment.id)
        intent.data?.let {
            binder.deskFileHandler.copyToUri(it, binder.deskFileHandler.getAttachmentPath(attachmentData.attachment.id, attachmentData.attachment.name))
        }
    }
}
