package com.zoho.desk.asap.common.databinders

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse
import com.zoho.desk.asap.common.utils.Attachment

/**
 * The attachment-upload callback: the binder uploading and the Attachment being uploaded.
 */
class AttachmentUploadCallback(private val first: ZDPortalEditListBinder, private val second: Attachment?) :
    ZDPortalCallback.UploadAttachmentCallback {

    override fun onAttachmentUploaded(response: ASAPAttachmentUploadResponse) {
        val binder = first
        second?.let {
            it.isUploaded = true
            it.responseId = response.id
            binder.setProgress(it)
        }
        binder.pendingCount--
    }

    override fun attachProgress(progress: Float) {
        second?.let {
            it.progress = progress
            first.setProgress(it, isProgress = true)
        }
    }

    override fun onException(exception: ZDPortalException) {
        val binder = first
        second?.let {
            it.isUploadFailed = true
            binder.setProgress(it, exception.errorMsg)
        }
        binder.pendingCount--
    }
}
