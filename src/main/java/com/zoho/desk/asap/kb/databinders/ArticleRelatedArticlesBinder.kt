/*
 * Supplies the related-articles list on an article detail screen, built on
 * RelatedArticlesBaseBinder with its own KBAPIRepo. A fetch ignores its articleId argument and
 * uses the id, locale and category given to the constructor. Each successful load reaches both the
 * platform callback and onListLoaded.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.common.databinders.RelatedArticlesBaseBinder
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData

class ArticleRelatedArticlesBinder(context: Context, private val articleId: String?, private val articleLocale: String?, private val hideSideMenu: Boolean, private val categoryId: String?, private val ttsAction: () -> Unit, private val onListLoaded: (ArrayList<ZPlatformContentPatternData>) -> Unit) : RelatedArticlesBaseBinder(context) {

    private val repo = KBAPIRepo(context)
    override fun doPerform(action: String, data: ZPlatformPatternData?) {
        super.doPerform(action, data)
        // After the base handling, opening an article from this list also runs ttsAction and
        // records a related-articles click event.
        if (action == "openArticleDetail") {
            ttsAction()
            triggerAnEvent(ZDPEvents.EventName.KB_ARTICLE_CLICK, ZDPEvents.EventScreen.ARTICLE_DETAIL, ZDPEvents.EventSource.RELATED_ARTICLES, null)
        }
    }


    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // The success callback is wrapped so the same list goes first to the platform and then to
        // onListLoaded.
        super.getZPlatformListData({ list -> onListSuccess(list); onListLoaded(list) }, onFail, search, isLoadMore)
    }

    override fun fetchRelatedArticles(
        articleId: String?,
        onSuccess: (KBArticlesList) -> Unit,
        onFailure: (ZDPortalException) -> Unit
    ) {
        // The side-menu flag and last-article pattern are set on the base before each request.
        isHideSideMenu = hideSideMenu
        lastArticlePattern = "lastArticlePattern"
        // The constructor locale must be non-null here, or the assertion throws before the request
        // is made.
        repo.getRelatedArticles(this.articleId, this.articleLocale!!, this.categoryId, onSuccess, onFailure)

    }
}
