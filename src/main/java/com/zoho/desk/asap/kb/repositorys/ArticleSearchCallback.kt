/*
 * Handles the server's answer to an article search. Non-empty results are converted from API
 * objects to KBArticleEntity, stored through the article DAO, and passed to the success action
 * with a load-more flag and the caller's string. Exceptions go unchanged to the error action.
 */
package com.zoho.desk.asap.kb.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.kb.entities.KBArticleEntity

/**
 * Server results of an article search (KBAPIRepo.searchArticles); the found articles are cached.
 */
internal class ArticleSearchCallback(
    val first: KBAPIRepo,
    val second: (List<KBArticleEntity>, Boolean, Boolean, String) -> Unit,
    val third: String,
    val fourth: (ZDPortalException) -> Unit
) : ZDPortalCallback.ArticlesCallback {

    override fun onException(exception: ZDPortalException) {
        fourth.invoke(exception)
    }

    override fun onArticlesDownloaded(kbArticlesList: KBArticlesList) {
        var articles: ArrayList<KBArticleEntity> = ArrayList()
        val data = kbArticlesList.data
        var isLoadMore = false
        if (data != null) {
            val articleData: Collection<*> = kbArticlesList.data
            if (!articleData.isEmpty()) {
                // Exactly 50 articles means another page may exist. An empty or null list gives an
                // empty result and no load-more.
                if (kbArticlesList.data.size == 50) {
                    isLoadMore = true
                }
                val repository = first
                // Serialising the API list and parsing it back copies each matching JSON field
                // into a KBArticleEntity; Gson drops fields that the entity lacks.
                val json = repository.gsonObj.toJson(kbArticlesList.data)
                val parsed = repository.gsonObj.fromJson<ArrayList<KBArticleEntity>>(
                    json,
                    object : TypeToken<ArrayList<KBArticleEntity>>() {}.type
                )
                articles = parsed
                repository.kbDatabase.deskKBArticleDAO().insertArticles(articles)
            }
        }

        // This runs on every successful answer, even a null or empty list. The third flag is false
        // here, and third is handed back unchanged.
        second.invoke(
            articles,
            isLoadMore,
            false,
            third
        )
    }
}
