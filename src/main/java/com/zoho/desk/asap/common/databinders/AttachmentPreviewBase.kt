/*
 * Backs one attachment preview page. initialize decodes the attachment passed as JSON, subscribes
 * for results under that attachment's id and renders the container. Download status results that
 * arrive under that id go to onResultData, which either shows an error state or passes the status
 * to setDownloading and onDownloadStatus for subclasses to act on. getZPlatformHeaderData gives
 * the parsed attachment to the header, or reports failure while an error is showing or when no
 * attachment was parsed.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

abstract class AttachmentPreviewBase(c: Context) : ZDPortalDetailsBinder(c) {
    protected var previewAttachmentData: ZDPortalAttachmentData? = null

    protected var error: ZDPortalException? = null

    protected var downloadInProgress = false

    protected lateinit var progressView: ZPlatformViewData

    private var pageView: ZPlatformViewData? = null

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        val downloadState = previewAttachmentData?.attachment?.id
        // Only results whose key equals this page's attachment id are handled. While
        // previewAttachmentData is null, nothing matches.
        if (requestKey == downloadState) {
            when {
                data?.getString("attachmentStatus") == "downloadFailed" -> {
                    // A failed download carries a JSON-encoded ZDPortalException under
                    // "errorData". It is kept in error so that a later header request can report
                    // it through invokeOnFail.
                    error = gson.fromJson(
                        data.getString("errorData"),
                        ZDPortalException::class.java
                    ) as ZDPortalException
                    uiHandler?.renderUIState(zdpCommonUtil.getErrorState(error))
                }

                else -> {
                    // Downloading is true only when the status is exactly "downloading". For
                    // example, "downloaded", a missing status or null data all give
                    // setDownloading(false).
                    setDownloading(data?.getString("attachmentStatus") == "downloading")
                    onDownloadStatus(data?.getString("attachmentStatus"))
                }
            }

        }
    }

    open fun onDownloadStatus(status: String?) {
    }

    abstract fun setDownloading(isDownloading: Boolean)

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // While an error is on screen, the stored error is reported instead of header data, until
        // retryAction clears the flag.
        if (isErrorShowing) {
            invokeOnFail(onFail, error)
            return
        }
        // onHeaderSuccess returns Unit, so headerSent is null only when previewAttachmentData is null.
        val headerSent = previewAttachmentData?.let {
            onHeaderSuccess(ZPlatformContentPatternData(it.attachment.id, it))
        }

        if (headerSent == null) {
            onFail(ZPlatformUIProtoConstants.ZPUIStateType.noData)
        }
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)

        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)

        val gson = Gson()

        val str = arguments?.getString("previewAttachment")

        // The JSON comes from AttachmentPreviewHolder's pager under "previewAttachment". With no
        // argument, previewAttachmentData stays null and the header reports noData.
        previewAttachmentData =
            gson.fromJson(str, object : TypeToken<ZDPortalAttachmentData?>() {}.type)

        // Subscribing under the attachment id lets results that are set under that same id reach
        // onResultData on this page.
        previewAttachmentData?.attachment?.id?.let {
            navHandler?.subscribeForResult(it)
        }


        onSuccess()
    }

    override fun retryAction() {
        super.retryAction()
        // The flag is cleared before refresh, so the refreshed header request goes past the error
        // branch.
        isErrorShowing = false
        uiHandler?.refresh()
    }
}
