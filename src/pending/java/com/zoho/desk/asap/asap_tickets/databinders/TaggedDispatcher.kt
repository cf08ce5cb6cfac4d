package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.asap.common.utils.Attachment

/**
 * One callback for several requests; tag picks the role and what first and second hold:
 * 4 attachment upload (ZDPortalEditListBinder, the Attachment being uploaded).
 */
class TaggedDispatcher(private val tag: Int, private val first: Any?, private val second: Any?) :
    ZDPortalCallback.UploadAttachmentCallback {

    override fun onAttachmentUploaded(response: ASAPAttachmentUploadResponse) {
        val binder = first as ZDPortalEditListBinder
        (second as? Attachment)?.let {
            it.isUploaded = true
            it.responseId = response.id
            binder.setProgress(it)
        }
        binder.pendingCount--
    }

    override fun attachProgress(progress: Float) {
        (second as? Attachment)?.let {
            it.progress = progress
            (first as ZDPortalEditListBinder).setProgress(it, isProgress = true)
        }
    }

    override fun onException(exception: ZDPortalException) {
        when (tag) {
            4 -> {
                val binder = first as ZDPortalEditListBinder
                (second as? Attachment)?.let {
                    it.isUploadFailed = true
                    binder.setProgress(it, exception.errorMsg)
                }
                binder.pendingCount--
            }
        }
    }
}
