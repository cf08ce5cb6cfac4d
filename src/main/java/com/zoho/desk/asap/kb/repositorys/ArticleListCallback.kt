/*
 * Turns portal responses for article lists and previous/next article lists into KBArticleEntity
 * lists by serializing each payload with the repo's Gson and parsing it back. It then hands the
 * result to the success callback as (list, canLoadMore, false), or reports the failure to the
 * error callback. Both callbacks arrive with star-projected function types and are cast once to
 * Any?-taking forms, so whoever builds this instance must pass functions that accept these
 * argument types.
 */
package com.zoho.desk.asap.kb.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.api.response.KBPrevNextArticlesList
import com.zoho.desk.asap.kb.entities.KBArticleEntity

/**
 * mode only matters in onException: mode 0 forwards even a null exception, and any other mode
 * forwards only non-null ones.
 */
internal class ArticleListCallback(val repo: KBAPIRepo, errorCallback: Function1<*, Any?>, successCallback: Function3<*, Boolean, Boolean, Any?>, val mode: Int)  : ZDPortalCallback.ArticlesCallback, ZDPortalCallback.KBPrevNextArticlesCallback {
    @Suppress("UNCHECKED_CAST")
    val errorCallback = errorCallback as (Any?) -> Any?
    @Suppress("UNCHECKED_CAST")
    val successCallback = successCallback as (Any?, Boolean, Boolean) -> Any?

    override fun onArticlesDownloaded(kbArticlesList: KBArticlesList) {

        val entitiesJson = repo.gsonObj.toJson(kbArticlesList.data)
        val articlesCategories: ArrayList<KBArticleEntity> = repo.gsonObj.fromJson(entitiesJson,
            object : TypeToken<ArrayList<KBArticleEntity>>() {}.type
        )
        if(articlesCategories.isNotEmpty()) {
            // A full page of 50 means another page may exist; 49 or fewer marks the last page.
            val canLoadMore = 50 == articlesCategories.size
            successCallback.invoke(articlesCategories, canLoadMore, false)
        } else {
            errorCallback.invoke(ZDPortalException(104, "No data"))
        }
    }

    override fun onException(exception: ZDPortalException?) {
        when(mode){
            0 -> errorCallback.invoke(exception)
            else -> {
                exception?.let {
                    errorCallback.invoke(it)
                }
            }
        }
    }

    override fun onArticlesDownloaded(kbPrevNextArticlesList: KBPrevNextArticlesList?) {
        val articles1 = ArrayList<Any>()
        val prevArt = kbPrevNextArticlesList?.previousArticles?.size ?: 0
        val nextArt = kbPrevNextArticlesList?.nextArticles?.size ?: 0
        // Start of a five-article window around the current article
        val start = if (prevArt > 2) {
            // Example: 6 previous and 3 next give start 4, so the window holds the last 2 previous
            // articles and all 3 next ones.
            if (nextArt > 2)
                prevArt - 2
            else {
                if (prevArt > 4)
                    // Example: 6 previous and 1 next give start 2, so the window takes previous
                    // articles 2 to 5 plus the one next article.
                    prevArt - (5 - nextArt)
                else
                    0
            }
        } else {
            0
        }
        kbPrevNextArticlesList?.let {
            articles1.addAll(repo.gsonObj.fromJson<List<Any>>(repo.gsonObj.toJson(it.previousArticles),
                object : TypeToken<ArrayList<KBArticleEntity>>() {}.type))
            articles1.addAll(
                repo.gsonObj.fromJson<List<Any>>(repo.gsonObj.toJson(it.nextArticles),
                object : TypeToken<ArrayList<KBArticleEntity>>() {}.type))
        }
        // When both lists are empty or null, neither callback is invoked.
        if(articles1.isNotEmpty()) {
            val subList = articles1.subList(start, if ((start + 5) > articles1.size) articles1.size else start + 5)
            successCallback.invoke(subList, (prevArt + nextArt) > 5, false)
        }
    }

}
