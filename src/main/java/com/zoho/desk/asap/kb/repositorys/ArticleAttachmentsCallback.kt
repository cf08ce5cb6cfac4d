/*
 * Routes an article's attachments request: a non-empty list goes to primary. An empty or null list
 * removes the stored attachments for tertiary through the database DAO, then calls quaternary. An
 * exception only calls quaternary and leaves any stored attachments as they are.
 */
package com.zoho.desk.asap.kb.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPAttachmentsList

/**
 * An article's attachments (KBAPIRepo.getArticleAttchments).
 */
internal class ArticleAttachmentsCallback(
    val primary: (ArrayList<ASAPAttachment>) -> Unit,
    val secondary: KBAPIRepo,
    val tertiary: String?,
    val quaternary: () -> Unit
) : ZDPortalCallback.AttachmentsCallback {

    override fun onAttachmentsDownloaded(attachmentsList: ASAPAttachmentsList) {
        if (attachmentsList.getData()?.isNotEmpty() == true) {
            (primary)(attachmentsList.getData())
        } else {
            val dao = ((secondary).kbDatabase.deskArticleAttachmentsDAO())
            dao.deleteAttachments(tertiary)
            (quaternary)()
        }
    }

    override fun onException(exception: ZDPortalException?) {
        (quaternary).invoke()
    }
}
