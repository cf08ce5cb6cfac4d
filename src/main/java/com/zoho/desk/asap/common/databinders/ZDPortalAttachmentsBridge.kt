/*
 * Shows a fixed list of attachments as a list screen and handles two row actions: opening a
 * preview screen or saving a copy of the file. Rows are built once from the constructor's list and
 * cached in currentListData. Each action first records the tapped row in selectedAttachment, which
 * getBundle and onResultData then read. A download asks navigation for a document writer, and its
 * result comes back through onResultData, which fetches the file and copies it to the returned
 * URI. updateDownloadProgress keeps each row's status in step, moving it to DOWNLOADING, then
 * DOWNLOADED or back to NONE.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.common.utils.AttachmentDownloadStatus
import com.zoho.desk.asap.common.utils.ZDPAttachmentListData
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ZDPortalAttachmentsBridge(
    c: Context,
    var attachmentsList: List<ASAPAttachment>?,
    var id1: String,
    var id2: String?,
    var attachType: Int,
    var onNoAttachments: () -> Unit
) : ZDPortalListBinder(c) {

    /**
     * Overwritten by every doPerform call before the action key is checked, so a second tap before
     * the writer returns changes which attachment onResultData downloads.
     */
    private var selectedAttachment: ZDPortalAttachmentData? = null

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // Both casts run for any action key, so the row data must be a ZPlatformContentPatternData
        // holding a ZDPAttachmentListData or a ClassCastException is thrown.
        val listData = data as ZPlatformContentPatternData
        selectedAttachment = (listData.data as ZDPAttachmentListData).attachmentData
        if (actionKey == "onAttachmentClick") {
            zdpCommonUtil.triggerAttachmentEvent(false, attachType)
            // The preview screen receives the bundle built by getBundle for this same key.
            navHandler?.startNavigation(
                ZPlatformNavigationData()
                    .add()
                    .setNavigationKey("asapAttachmentPreviewBaseScreen")
                    .passData(getBundle(actionKey))
                    .build()
            )
        } else if (actionKey == "zpAttachmentDownload") {
            // The event fires before the null check, so it is sent even when the row has no
            // attachment.
            zdpCommonUtil.triggerAttachmentEvent(true, attachType)
            selectedAttachment?.attachment?.let { attachment ->
                navHandler?.startNavigation(
                    ZPlatformNavigationData()
                        .setRequestKey(actionKey)
                        .setNavigationKey("startDocumentWriter")
                        .setDocumentWriterData(
                            attachment.name,
                            deskCommonUtil.getAttachmentType(attachment.name)
                                ?: "document/*"
                        )
                        .build()
                )
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        // The preview gets every row serialized, plus the tapped row's position when one is
        // selected.
        if (actionKey == "onAttachmentClick") {
            bundle.putString(
                "attachmentPreviewData",
                attachmentUtil.parseAttachmentsFromPatternData(currentListData)
            )
            selectedAttachment?.let {
                bundle.putInt("selectedAttachment", it.attachPos)
            }
        }
        return bundle
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        if (requestKey == "zpAttachmentDownload") {
            // With no result intent, no status changes and nothing downloads.
            val intent = data
                ?.get("ZPlatformResultIntent") as Intent?
            intent?.let {
                selectedAttachment?.let { attachmentData ->
                    updateDownloadProgress(
                        AttachmentDownloadStatus.DOWNLOADING,
                        attachmentData.attachment.id
                    )
                    attachmentUtil.checkAndDownloadFile(attachmentData,
                        onDownloaded = {
                            updateDownloadProgress(
                                AttachmentDownloadStatus.DOWNLOADED,
                                attachmentData.attachment.id
                            )
                            // The cached file is copied to where the writer said.
                            intent?.data?.let { uri -> deskFileHandler.copyToUri(uri,
                                deskFileHandler.getAttachmentPath(attachmentData.attachment.id, attachmentData.attachment.name)) }
                        },
                        onFailed = {
                            updateDownloadProgress(
                                AttachmentDownloadStatus.NONE,
                                attachmentData.attachment.id
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Updates only the first row whose uniqueId equals the attachment id and redraws just that
     * row. An unknown id does nothing.
     */
    fun updateDownloadProgress(
        status: AttachmentDownloadStatus,
        id: String
    ) {
        currentListData.firstOrNull {
            it.uniqueId == id
        }?.let {
            (it.data as ZDPAttachmentListData).attachmentStatus = status
            uiHandler?.updateData(it)
        }
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // The total count is 0 when attachmentsList is null.
        return attachmentUtil.bindAttachments(
            data,
            items,
            attachmentsList?.size ?: 0
        )
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // Rows are built only while the cache is empty, so later calls reuse them. search and
        // isLoadMore are not used here.
        if (currentListData.isEmpty()) {
            currentListData = attachmentUtil.getAttachmentsData(
                attachmentsList,
                id1,
                id2,
                attachType,
                true
            )
        }
        onListSuccess(currentListData)
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // onSuccess is called synchronously because the data is already in memory. The list
        // segment is rendered afterwards.
        onSuccess()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }

    /**
     * Sets every cached row to DOWNLOADED. refresh runs inside the loop, so three rows give three
     * refreshes and an empty list gives none.
     */
    fun markAsDownloaded() {
        currentListData.forEach { listData ->
            (listData.data as ZDPAttachmentListData).attachmentStatus =
                AttachmentDownloadStatus.DOWNLOADED
            uiHandler?.refresh()
        }
    }
}
