/*
 * Previews a document attachment: it binds a file-type icon, a view button, a progress bar and a
 * "view" action label, and swaps the button and the progress bar while a download runs. A tap on
 * the preview opens the document viewer at once when the file is already on disk. Otherwise it
 * records that a download is awaited, shows progress and passes the attachment id up through
 * setParentResult. When onDownloadStatus later reports "downloaded", the same viewer navigation is
 * issued with the content URI and MIME type built by getPreviewData.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.core.content.FileProvider

import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.AttachmentFileUtil
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import java.io.File

internal class DocumentPreviewBinder(c: Context): AttachmentPreviewBase(c) {

    private lateinit var buttonData: ZPlatformViewData
    /**
     * Set by the preview click and cleared when the file is found or when the "downloaded" status
     * arrives. retryAction forwards it as isPreviewAction, so a retried download can still end in
     * the viewer.
     */
    private var awaitingDownload = false

    override fun onDownloadStatus(status: String?) {
        // Opens the viewer once a download started by the preview action has finished
        if (awaitingDownload && status == "downloaded") {
            awaitingDownload = false
            // This navigation adds passOn(), which the direct-open path in doPerform does not.
            getPreviewData()?.let { (authority, attType) ->
                navHandler?.startNavigation(
                    ZPlatformNavigationData().setNavigationKey("startDocumentViewer").passOn()
                        .setDocumentPreviewData(authority, attType).build()
                )
            }
        }
    }

    /**
     * Expects bindItems to have already bound the button and progress views, because both are
     * stored references from that pass. Each view is pushed to the UI separately with
     * updateSegmentItemUI.
     */
    override fun setDownloading(downloading: Boolean) {
        downloadInProgress = downloading
        progressView.isHide = !downloading
        uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, progressView)
        buttonData.isHide = downloading
        uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, buttonData)
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // References to the button and progress views are kept so that later download state
        // changes can update the same view objects without a rebind.
        items.forEach { viewData ->
            when (viewData.key) {
                "attachmentFileTypeImage" -> {
                    viewData.setBasicAccessibilityData(null, null, ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    val resId = previewAttachmentData?.attachment?.let {
                        attachmentUtil.getAttachmentResource(it.name)
                    }
                    val icon = resId?.let {
                        deskCommonUtil.getDrawable(context, it)
                    }
                    viewData.setImageData(null, icon, null, null)
                }
                "documentPreviewButton" -> {
                    // Visibility follows downloadInProgress, so a rebind during a download keeps
                    // the button hidden and the progress bar shown.
                    viewData.isHide = downloadInProgress
                    buttonData = viewData
                }
                "documentPreviewProgressBar" -> {
                    viewData.isHide = !downloadInProgress
                    progressView = viewData
                }
                "documentActionView" -> {
                    viewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_view),null,null)
                    // Hidden when attachment download is disabled; doPerform checks the same flag
                    // before acting on a preview click.
                    viewData.isHide = !DeskCommonUtil.getInstance().isAttachmentDownloadEnabled()
                }
            }
        }
        return items
    }

    // Content URI and MIME type of the locally stored attachment
    private fun getPreviewData(): Pair<Uri, String>? {
        val attachment = previewAttachmentData?.attachment ?: return null
        // FileProvider.getUriForFile throws IllegalArgumentException unless this authority matches
        // a declared provider and the file lies under one of its configured paths.
        val authority = "${context.packageName}${ZDPAttachmentUtil.FILE_AUTHORITY}"
        val file = File("${context.filesDir}${File.separator}zoho_desk_asap_attachments${File.separator}${
            AttachmentFileUtil.joinFileName(
                attachment.id,
                attachment.name
            )
        }")
        val uri = FileProvider.getUriForFile(context, authority, file)
        val attType = deskCommonUtil.getAttachmentType(attachment.name)
        return Pair(uri, attType ?: "*/*")
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        if (actionKey == "documentPreviewClick" && DeskCommonUtil.getInstance().isAttachmentDownloadEnabled()) {
            // Set before the existence check and reset when the file is already present, so it
            // stays true only when a download has to be started.
            awaitingDownload = true
            previewAttachmentData?.attachment?.let { att ->
                if (File(deskFileHandler.getAttachmentPath(att.id, att.name)).exists()) {
                    awaitingDownload = false
                    getPreviewData()?.let { (authority, attType) ->
                        navHandler?.startNavigation(
                            ZPlatformNavigationData().setNavigationKey("startDocumentViewer")
                                .setDocumentPreviewData(authority, attType).build()
                        )
                    }
                } else {
                    previewAttachmentData?.let { a ->
                        setDownloading(true)
                        // The parent is notified under the attachment id with an empty bundle;
                        // retryAction uses the same key but adds the isRetry and isPreviewAction
                        // flags.
                        navHandler?.setParentResult(a.attachment.id, Bundle())
                    }
                }
            }
        }
    }

    override fun retryAction() {
        super.retryAction()
        // Only the flag is restored here; the views pick it up at the next bindItems or
        // setDownloading call.
        if (awaitingDownload) {
            this.downloadInProgress = true
        }
        previewAttachmentData?.attachment?.id?.let { id ->
            navHandler?.setParentResult(id, Bundle().apply {
                putBoolean("isRetry", true)
                putBoolean("isPreviewAction", awaitingDownload)
            })
        }
    }

    override fun downloadImage(
        photoUrl: String,
        onCompletion: ((GlideUrl?, String) -> Unit)
    ) {
        // Nothing is fetched here: the URL is wrapped as a GlideUrl and completion is
        // reported at once with no error.
        onCompletion(GlideUrl(photoUrl), photoUrl)
    }
}
