/*
 * Shows a swipeable pager of attachment previews under a top bar with back, title and download
 * controls. initialize reads the starting index and a JSON list of attachments. Each page gets one
 * attachment as "previewAttachment" JSON and is keyed by its attachment id. Saving a file opens a
 * document writer under request key "zpDownload". When that result returns, the cached file is
 * copied to the chosen URI, or the file is downloaded first. Download status reaches each page
 * through navHandler.setResult keyed by attachment id. pendingDownloads holds the positions whose
 * download icon stays hidden meanwhile.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.util.ZohoDeskUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import androidx.core.content.ContextCompat
import java.io.File

internal class AttachmentPreviewHolder(c: Context) : ZDPortalDetailsBinder(c) {

    private lateinit var downloadIconView: ZPlatformViewData
    /**
     * This is an index into attachments for the page on screen. Downloads and saving act on this
     * attachment.
     */
    private var selectedPosition = 0
    private var screenTitleView: ZPlatformViewData? = null
    private var attachments = ArrayList<ZDPortalAttachmentData>()

    /**
     * These are the positions of downloads in progress or stopped for lack of network. remove(Int)
     * drops one matching element, not an index.
     */
    private val pendingDownloads = ArrayList<Int>()

    override fun bindItems(
        data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Hands the header data, which is the selected index, to the controllers view.
        items.find { it.key == "attachmentPreviewControllers" }
            ?.let { it.setData(null, null, data.data) }
        return items
    }
    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // The header data is the selected index under "selectedAttachment", and bindItems passes
        // it on.
        onHeaderSuccess(ZPlatformContentPatternData("selectedAttachment", selectedPosition))
    }

    override fun getZPlatformViewPagerData(recordId: String, fieldName: String): java.util.ArrayList<ZPlatformPageContentPatternData>? {
        val list = ArrayList<ZPlatformPageContentPatternData>()
        for (attachmentData in attachments) {
            // The page id is the attachment id, the same key each page subscribes under, so
            // setResult calls with that id reach the matching page.
            val binderId = attachmentData.attachment.id

            // The screen is chosen from the file name: images get the image screen and everything
            // else the document screen.
            val screenClass =
                if (deskCommonUtil.isImg(attachmentData.attachment.name)) "asapImagePreviewScreen"
                else "asapDocumentPreviewScreen"

            val pattern = ZPlatformPageContentPatternData(binderId, screenClass)
            val bundle = Bundle()
            // The whole attachment is serialized, and AttachmentPreviewBase.initialize decodes it
            // with Gson.
            bundle.putString("previewAttachment", Gson().toJson(attachmentData))
            pattern.data = bundle
            list.add(pattern)

        }
        return list
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        for (datum in items) {
            when (datum.key) {
                "zpback" -> {
                    datum.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Accessibility_Back))
                    datum.setImageData(null, ContextCompat.getDrawable(context, R.drawable.zdp_ic_arrow_back))
                }

                "zpscreentitle" -> {
                    // Kept so that onPageSelected can show the current file name.
                    screenTitleView = datum
                }

                "zpdownloadicon" -> {
                    datum.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Accessibility_Download))
                    // The icon is hidden outright when attachment download is disabled, and
                    // refreshDownloadIcon leaves it alone in that case.
                    datum.isHide = !DeskCommonUtil.getInstance().isAttachmentDownloadEnabled()
                    datum.setImageData(
                        null,
                        ContextCompat.getDrawable(context, R.drawable.zdp_ic_action_download)
                    )
                    // Stored for refreshDownloadIcon, which checks isInitialized because it can
                    // run before the top bar is bound.
                    downloadIconView = datum
                }
            }
        }
        return items
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)

        arguments?.let {
            // getInt gives 0 when the key is absent, so the first attachment is selected by
            // default.
            selectedPosition = it.getInt("selectedAttachment")
        }

        arguments?.let {
            val data = it.getString("attachmentPreviewData")
            data?.let {
                // attachments is replaced only when the argument is present. Otherwise it keeps
                // its empty initial list.
                attachments = Gson().fromJson(
                    data,
                    object : TypeToken<ArrayList<ZDPortalAttachmentData>>() {}.type
                )
            }
        }
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)

        onSuccess()
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "zpDownload" -> {
                downloadAttachment()
            }
        }
    }

    private fun downloadAttachment(isRetry: Boolean = false) {
        val attachment = attachments[selectedPosition]
        zdpCommonUtil.triggerAttachmentEvent(true, attachment.type, true)
        val hasNetwork = ZohoDeskUtil.isConnectedToNetwork(context)
        // Going ahead needs either a network connection or a copy of the file already on disk,
        // since the saved file can then come straight from the cache.
        if (hasNetwork || File(deskFileHandler.getAttachmentPath(attachment.attachment.id, attachment.attachment.name))
                .exists()
        ) {
            // A retry that can now go ahead clears the pending mark left by an earlier offline
            // attempt and shows the icon again.
            if (isRetry) {
                pendingDownloads.remove(attachment.attachPos)
                refreshDownloadIcon()
            }
            navHandler?.startNavigation(
                ZPlatformNavigationData.invoke()
                    .setRequestKey("zpDownload")
                    .setNavigationKey("startDocumentWriter")
                    .passOn().add()
                    .setDocumentWriterData(
                        attachment.attachment.name,
                        deskCommonUtil.getAttachmentType(attachment.attachment.name) ?: "*/*"
                    ).build()
            )
        } else {
            // When offline with no cached file, only a first attempt marks the position pending,
            // so retries do not add it again. Either way the page is sent a code 101 error and
            // shows its error state.
            if (!isRetry) {
                pendingDownloads.add(selectedPosition)
                refreshDownloadIcon()
            }
            navHandler?.setResult(attachment.attachment.id, Bundle().apply {
                putString("attachmentStatus", "downloadFailed")
                putString(
                    "errorData",
                    gson.toJson(ZDPortalException(101, "No Network connection"))
                )
            })
        }

    }

    private fun refreshDownloadIcon() {
        if (::downloadIconView.isInitialized) {
            if (DeskCommonUtil.getInstance().isAttachmentDownloadEnabled()) {
            // The icon is hidden only while the current page's position is pending. For example,
            // with pending [2], selecting page 2 hides it and selecting page 0 shows it.
            downloadIconView.isHide = pendingDownloads.size != 0 && pendingDownloads.contains(selectedPosition)
            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, downloadIconView)
            }
        }
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        if (requestKey == "zpDownload") {
            // The writer result carries an Intent whose data is the destination URI. Without an
            // Intent nothing is saved.
            val intent = data?.get("ZPlatformResultIntent") as Intent?
            if (intent != null) {

                val selectedData = attachments[selectedPosition]
                val selectedFile = File(
                    deskFileHandler.getAttachmentPath(
                        selectedData.attachment
                            .id, selectedData.attachment.name
                    )
                )
                val uri = intent.data
                // A cached file is copied to the destination at once, without a download.
                if (selectedFile.exists()) {
                    if (uri != null) {
                        deskFileHandler.copyToUri(
                            uri,
                            deskFileHandler.getAttachmentPath(
                                selectedData.attachment
                                    .id, selectedData.attachment.name
                            )
                        )
                    }
                } else {
                    // The page is told it is downloading before the fetch starts, so it can show
                    // progress.
                    navHandler?.setResult(
                        selectedData.attachment.id,
                        Bundle().apply {
                            putString("attachmentStatus", "downloading")
                        })
                    // The position is captured so that the right entry is cleared even if the user
                    // swipes to another page before the download finishes.
                    val downloadPosition = selectedPosition
                    pendingDownloads.add(downloadPosition)
                    refreshDownloadIcon()
                    // The first callback handles failure and reports a code 101 error. The second
                    // handles success.
                    attachmentUtil.downloadFile(selectedData, {
                        navHandler?.setResult(
                            selectedData.attachment.id,
                            Bundle().apply {
                                putString("attachmentStatus", "downloadFailed")
                                putString(
                                    "errorData",
                                    gson.toJson(ZDPortalException(101, "No Network connection"))
                                )
                            })
                        pendingDownloads.remove(downloadPosition)
                        refreshDownloadIcon()
                    }
                        , {
                            navHandler?.setResult(
                                selectedData.attachment.id,
                                Bundle().apply {
                                    putString("attachmentStatus", "downloaded")
                                })
                            pendingDownloads.remove(downloadPosition)
                            refreshDownloadIcon()
                            val attachmentPath = deskFileHandler.getAttachmentPath(
                                selectedData.attachment
                                    .id, selectedData.attachment.name
                            )
                            // After a successful download, the cached file is copied to the URI
                            // the user picked.
                            if (uri != null) {
                                deskFileHandler.copyToUri(
                                    uri,
                                    attachmentPath
                                )
                            }
                        })
                }
            }
        }

        // Results keyed by an attachment id are matched back to that attachment here.
        val selectedData = attachments.find { it.attachment.id == requestKey }
        selectedData?.let {
            // A preview retry downloads again without a writer, using the attachment's index as
            // its pending position. Any other retry reruns downloadAttachment.
            if (data != null && data.getBoolean("isRetry")) {
                if (data.getBoolean("isPreviewAction")) {
                    attachmentUtil.downloadFile(selectedData, {
                        navHandler?.setResult(selectedData.attachment.id, Bundle().apply {
                            putString("attachmentStatus", "downloadFailed")
                            putString(
                                "errorData",
                                gson.toJson(ZDPortalException(101, "No Network connection"))
                            )
                        })
                        pendingDownloads.remove(attachments.indexOf(selectedData))
                        refreshDownloadIcon()
                    }
                        , {
                            navHandler?.setResult(selectedData.attachment.id, Bundle().apply {
                                putString("attachmentStatus", "downloaded")
                            })
                            pendingDownloads.remove(attachments.indexOf(selectedData))
                            refreshDownloadIcon()
                        })
                } else {
                    downloadAttachment(true)
                }
            } else {
                // Without a retry flag, the download is tracked under the page selected now, not
                // the index of the matched attachment.
                val downloadPosition = selectedPosition
                pendingDownloads.add(downloadPosition)
                refreshDownloadIcon()
                attachmentUtil.downloadFile(selectedData, {
                    navHandler?.setResult(selectedData.attachment.id, Bundle().apply {
                        putString("attachmentStatus", "downloadFailed")
                        putString(
                            "errorData",
                            gson.toJson(ZDPortalException(101, "No Network connection"))
                        )
                    })
                    pendingDownloads.remove(downloadPosition)
                    refreshDownloadIcon()
                }
                    , {
                        navHandler?.setResult(selectedData.attachment.id, Bundle().apply {
                            putString("attachmentStatus", "downloaded")
                        })
                        pendingDownloads.remove(downloadPosition)
                        refreshDownloadIcon()
                    })
            }

        }

    }

    override fun onPageSelected(recordId: String, fieldName: String, position: Int) {
        super.onPageSelected(recordId, fieldName, position)
        // The index is updated first so that the title and the icon below reflect the new page.
        selectedPosition = position
        val fileName = attachments[position].attachment.name
        // The top bar is updated only when a title view was bound and setData returns a value.
        screenTitleView?.setData(fileName)?.let { viewData ->
            uiHandler?.updateSegmentItemUI(
                ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar,
                viewData
            )
        }
        refreshDownloadIcon()

    }
}
