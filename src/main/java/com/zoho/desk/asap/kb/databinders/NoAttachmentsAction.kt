package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * The article has no attachments (or they could not be fetched): the loaded article is shown.
 */
class NoAttachmentsAction(
    val argument: ArticleDetailsBinder,
    val receiver: (ZPlatformContentPatternData) -> Unit
) : () -> Unit {

    override fun invoke() {
                // Throws when the binder has no loaded content yet.
                val articleData = (argument).currentContentData!!
                (receiver).invoke(articleData)
    }
}
