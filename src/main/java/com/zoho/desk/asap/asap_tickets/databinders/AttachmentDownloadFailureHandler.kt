/*
 * Serves as the failure callback for one attachment download: whatever exception arrives,
 * including null, it resets that attachment's status on the binder to DOWNLOAD_NOT_STARTED, keyed
 * by the attachment's id.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.AttachmentDownloadStatus
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData

class AttachmentDownloadFailureHandler(
    private val binder: TicketPropertiesBinder,
    private val attachmentData: ZDPortalAttachmentData
) :
    (ZDPortalException?) -> Unit {
    override fun invoke(p1: ZDPortalException?) {
        binder.updateDownloadProgress(
            AttachmentDownloadStatus.DOWNLOAD_NOT_STARTED,
            attachmentData.attachment.id
        )
    }
}
