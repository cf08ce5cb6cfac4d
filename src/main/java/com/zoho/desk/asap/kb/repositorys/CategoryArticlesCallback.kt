package com.zoho.desk.asap.kb.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.kb.entities.KBArticleEntity

/**
 * A category's articles (KBAPIRepo.getArticles). The first page replaces the category's cached
 * articles, which getArticles shows before the server answers; every page is cached.
 */
internal class CategoryArticlesCallback(
    private val repo: KBAPIRepo,
    private val from: Int,
    private val categoryId: String,
    private val onFailure: (ZDPortalException) -> Unit,
    private val onSuccess: (List<KBArticleEntity>, Boolean, Boolean) -> Unit
) : ZDPortalCallback.ArticlesCallback {

    override fun onArticlesDownloaded(kbArticlesList: KBArticlesList) {
        val articles: ArrayList<KBArticleEntity> = repo.gsonObj.fromJson(repo.gsonObj.toJson(kbArticlesList.data),
            object : TypeToken<ArrayList<KBArticleEntity>>() {}.type)
        if (articles.isEmpty()) {
            onFailure(ZDPortalException(104, "No data"))
            return
        }
        val articleDao = repo.kbDatabase.deskKBArticleDAO()
        if (from == 1) {
            articleDao.deleteArticles(categoryId)
        }
        articleDao.insertArticles(articles)
        // A full page of 50 means another page may follow.
        onSuccess(articles, articles.size == 50, false)
    }

    override fun onException(exception: ZDPortalException) {
        onFailure(exception)
    }
}
