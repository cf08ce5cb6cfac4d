package com.zoho.desk.asap.common.databinders

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse
import com.zoho.desk.asap.common.utils.Attachment

/**
 * The attachment-upload callback: the binder uploading and the Attachment being uploaded.
 */
class AttachmentUploadCallback(private val binder: ZDPortalEditListBinder, private val attachment: Attachment?) :
    ZDPortalCallback.UploadAttachmentCallback {

    override fun onAttachmentUploaded(response: ASAPAttachmentUploadResponse) {
        attachment?.let {
            it.isUploaded = true
            it.responseId = response.id
            binder.setProgress(it)
        }
        binder.pendingCount--
    }

    override fun attachProgress(progress: Float) {
        attachment?.let {
            it.progress = progress
            binder.setProgress(it, isProgress = true)
        }
    }

    override fun onException(exception: ZDPortalException) {
        attachment?.let {
            it.isUploadFailed = true
            binder.setProgress(it, exception.errorMsg)
        }
        binder.pendingCount--
    }
}
