/*
 * Shows an attachment preview as an image slot and a progress indicator, and keeps their
 * visibility opposite according to the download state. bindItems captures both views and sets how
 * they first appear. setDownloading then flips them and pushes each one to the container segment,
 * so it must not run before bindItems has bound the image item. retryAction runs the base retry
 * and then reports the retry back to the parent screen.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class AttachmentPreviewBinder(c: Context) : AttachmentPreviewBase(c) {

    private lateinit var imageData:ZPlatformViewData

    /**
     * Progress is shown exactly while a download runs and the image exactly while none does; each
     * view is re-sent to the container segment after its flag changes.
     */
    override fun setDownloading(status: Boolean) {
        downloadInProgress = status
        progressView.isHide = downloadInProgress.not()
        uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container,progressView)
        imageData.isHide = downloadInProgress
        uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container,imageData)
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        val portalAttachmentData = data.data as ZDPortalAttachmentData
        items.forEach {
            when(it.key) {
                "attachmentImage" -> {
                    it.setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    it.isHide = downloadInProgress
                    imageData = it
                    val attachment = portalAttachmentData.attachment
                    // The placeholder is a file-type icon chosen from the name. A preview URL is
                    // requested only when the name is an image, so other files show just the icon.
                    val attachmentImgUrl = attachmentUtil.getAttachmentResource(attachment.name)
                    var previewUrl: String? = null
                    if (deskCommonUtil.isImg(attachment.name)) {
                        previewUrl = attachmentUtil.getAttachmentImgURL(portalAttachmentData)
                    }
                    it.setImageData(
                        placeHolderIcon = deskCommonUtil.getDrawable(
                            context, attachmentImgUrl
                        ), photoURL = previewUrl)
                }
                "documentPreviewProgressBar" -> {
                    it.isHide = downloadInProgress.not()
                    // Kept so setDownloading can toggle it later.
                    progressView = it
                }
            }
        }
        return items
    }

    override fun retryAction() {
        super.retryAction()
        // Returns without notifying the parent when there is no attachment id. Otherwise the id is
        // the result key and the bundle carries isRetry = true.
        navHandler?.setParentResult(previewAttachmentData?.attachment?.id?:return,Bundle().apply { putBoolean("isRetry", true) })
    }
}
