package com.zoho.desk.asap.common.databinders

import android.os.Bundle
import com.zoho.desk.asap.common.utils.Attachment
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * The recent-images result: the pick or unpick the recent-image list hands
 * back to the attachment screen.
 */
internal class RecentImageResultCallback(private val target: AttachmentBinder) : (Bundle?) -> Unit {

    override fun invoke(p1: Bundle?) {
            val data = p1 as Bundle
            val resultAdd = data.getParcelable<Attachment>("AddRecentImage")
            val binder = target

            resultAdd?.let {
                // An attachment over the size limit is also flagged as failed to upload.
                it.isFileSizeExceeded = binder.exceedsFileSizeLimit(it.size)
                it.isUploadFailed = it.isFileSizeExceeded
                val wrapper = binder.createAttachmentPattern(it)
                binder.addAttachments(arrayListOf(wrapper), false)
            }

            // Both keys may be present, and the add is handled first. A removal id not found in
            // binder.attachmentDataById is ignored. A removal found there is reported under ResultAttachments.
            val resultRemove = data.getParcelable<Attachment>("RemoveRecentImage")
            resultRemove?.let { atmt ->
                (binder.attachmentDataById[atmt.id] as ZPlatformContentPatternData?)?.let { patternData ->
                    val attachment = patternData.data as Attachment
                    binder.removeAttachment(ZPlatformContentPatternData(attachment.id, attachment))
                    val resultBundle = Bundle()
                    resultBundle.putParcelable("RemoveAttachment", attachment)
                    binder.navHandler?.setResult("ResultAttachments", resultBundle)
                }
            }
    }
}
