package com.zoho.desk.asap.kb.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException

/**
 * A like or dislike of an article (KBAPIRepo.voteArticle): host is the repository, key the article
 * id, value the locale, callback the success action and owner the error action.
 */
internal class ArticleVoteCallback(
    var host: KBAPIRepo,
    var key: String?,
    var flag: Boolean,
    var value: String?,
    var callback: () -> Unit,
    var owner: (ZDPortalException) -> Unit
) : ZDPortalCallback.ArticleUpdateVoteCallback {

    /**
     * The local vote count is updated before the success action runs.
     */
    override fun onArticleUpdated() {
        (host).kbDatabase.updateArticleVoteCount(
            key as String,
            flag,
            value as String
        )
        (callback)()
    }

    override fun onException(exception: ZDPortalException) {
        (owner)(exception)
    }
}
