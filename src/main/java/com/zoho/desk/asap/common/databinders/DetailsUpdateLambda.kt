/*
 * Runs one of three detail-page updates, chosen by _id. With 0, which runs once web content has
 * loaded, it clears isHideBottomActions, calls onWebContentLoaded, unhides whichever live chat,
 * submit ticket and other item holders exist, and pushes them through updateHeaderItemUI. With 1
 * it marks attachments as downloaded and sets the download views to DOWNLOADED. Any other value
 * resets those views to DOWNLOAD_NOT_STARTED.
 */
package com.zoho.desk.asap.common.databinders

import com.zoho.desk.asap.common.utils.AttachmentDownloadStatus
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class DetailsUpdateLambda(private val _this: ZDPortalDetailsBinder, private val _id: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (_id) {
            // Web content loaded: reveal the bottom action holders
            0 -> {
                val items = _this.run {
                    isHideBottomActions = false
                    onWebContentLoaded()

                    val list = arrayListOf<ZPlatformViewData>()
                    // Only holders that are not null are unhidden and added, so the list can be
                    // empty.
                    _this.liveChatHolder?.let {
                        _this.liveChatHolder?.isHide = false
                        list.add(
                            it
                        )
                    }
                    _this.submitTicketHolder?.let {
                        _this.submitTicketHolder?.isHide = false
                        list.add(
                            it
                        )
                    }

                    _this.otherItemsHolder?.let {
                        it.isHide = false
                        list.add(
                            it
                        )
                    }

                    list
                }
                // This returns updateHeaderItemUI's result, or null when there is no uiHandler.
                return (_this.uiHandler?.updateHeaderItemUI(items))
            }
            1 -> {
                _this.attachmentsBridge?.markAsDownloaded()
                _this.updateAttachmentDownloadViews(
                    AttachmentDownloadStatus.DOWNLOADED
                )
                // Unit is returned explicitly because this branch ends with a statement, not with
                // a value.
                return Unit
            }
            else -> return (_this.updateAttachmentDownloadViews(
                AttachmentDownloadStatus.DOWNLOAD_NOT_STARTED
            ))
        }
    }
}
