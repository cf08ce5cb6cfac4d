/*
 * Handles the result of an article-attachments request for an ArticleDetailsBinder. Variant 0
 * treats the response as the attachment list, and any other variant treats it as a
 * ZDPortalException. On success it stores the list on the binder, wraps each attachment with the
 * article id and locale, and hands the binder's current content data to the callback. On failure
 * the same callback is cast to the failure type.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ArticleAttachmentsHandler(private val binder: ArticleDetailsBinder, private val onSuccess: Function1<*, Unit>, private val variant: Int) : ((Any) -> Unit) {

    override fun invoke(response:Any) {
        when (variant) {
            0 -> {
                response as ArrayList<ASAPAttachment>
                binder.attachmentsList = response
                val attData = arrayListOf<ZDPortalAttachmentData>()
                binder.attachmentsList?.forEach {
                    val temp = ZDPortalAttachmentData().apply {
                        attachment = it
                        // A null article id becomes an empty string, while the locale is copied as
                        // it stands.
                        attachId = binder.articleId.orEmpty()
                        attachId2 = binder.articleLocale
                        type = 1
                    }
                    attData.add(temp)
                }
                // This must be set before the callback below, which reads the binder's
                // currentContentData with a non-null assertion.
                binder.attachmentData = attData
                (onSuccess as (ZPlatformContentPatternData) -> Unit)(binder.currentContentData!!)
            }
            else -> {
                response as ZDPortalException
                // The not-available event fires only when the failure follows a locale change.
                if (binder.isLocaleChanged) {
                    binder.triggerAnEvent(
                        ZDPEvents.EventName.KB_ARTICLE_NOT_AVAILABLE,
                        ZDPEvents.EventScreen.ARTICLE_DETAIL,
                        null,
                        binder.articleData?.permalink
                    )
                }
                binder.invokeOnFail(onSuccess as (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, response)
            }
        }
    }
}
