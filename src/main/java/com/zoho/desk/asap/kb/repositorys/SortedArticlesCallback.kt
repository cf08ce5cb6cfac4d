/*
 * Converts sorted article lists from the server into entities, caches five-item lists in the
 * shared helper, and reports a load-more flag.
 */
package com.zoho.desk.asap.kb.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.utils.KBCommonHelper

/**
 * Recent, popular or most viewed articles (KBAPIRepo.getArticlesWithSortBy). Five-item lists are
 * kept in the KB helper's maps by category, where getArticlesWithSortBy looks first.
 */
internal class SortedArticlesCallback(
    private val repo: KBAPIRepo,
    private val limit: Int,
    private val articleType: String,
    private val categoryId: String?,
    private val onSuccess: (List<KBArticleEntity>, Boolean, Boolean) -> Unit,
    private val onFailure: (ZDPortalException) -> Unit
) : ZDPortalCallback.ArticlesCallback {

    override fun onArticlesDownloaded(kbArticlesList: KBArticlesList) {
        val articles: ArrayList<KBArticleEntity> = repo.gsonObj.fromJson(repo.gsonObj.toJson(kbArticlesList.data),
            object : TypeToken<ArrayList<KBArticleEntity>>() {}.type)
        // An empty result is reported as error 104 rather than as an empty success, so nothing is
        // cached.
        if (articles.isEmpty()) {
            onFailure(ZDPortalException(104, "No data"))
            return
        }
        // Only five-item requests are stored. Each type has its own map, keyed by categoryId, and
        // an unknown articleType stores nothing.
        if (limit == 5) {
            val helper = KBCommonHelper.getInstance()
            when (articleType) {
                "recentArticles" -> helper.categoryMap[categoryId] = articles
                "mostViewedArticles" -> helper.tagMap[categoryId] = articles
                "popularArticles" -> helper.articleMap[categoryId] = articles
            }
        }
        // Load-more is true only for a full page: a limit of 20 with 20 articles gives true, while
        // 19 articles gives false.
        onSuccess(articles, articles.size == limit, false)
    }

    override fun onException(exception: ZDPortalException) {
        onFailure(exception)
    }
}
