/*
 * Serves as a plain callback that reports one attachment's download result to a
 * ZDPortalListBinder, keyed by the item's uniqueId. On success it also looks up the item's bridge
 * in attachmentsBridge and marks it downloaded; when no bridge is stored, the safe call skips that
 * step.
 */
package com.zoho.desk.asap.common.databinders

import com.zoho.desk.asap.common.utils.AttachmentDownloadStatus
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

// Type 0 marks the item as downloaded; any other type resets it to not started
internal class DownloadStatusAction(
    private val binder: ZDPortalListBinder,
    private val item: ZPlatformContentPatternData,
    private val type: Int
): () -> Unit {

    override fun invoke() {
    when(type){
        0->{
            binder.updateDownloadALLProgress(
                AttachmentDownloadStatus.DOWNLOADED,
                item.uniqueId
            )
            (binder.attachmentsBridge.get(item.uniqueId) as ZDPortalAttachmentsBridge?)
                ?.markAsDownloaded()
        }
        else->{
            binder.updateDownloadALLProgress(
                AttachmentDownloadStatus.DOWNLOAD_NOT_STARTED,
                item.uniqueId
            )
        }
    }
    }

}
