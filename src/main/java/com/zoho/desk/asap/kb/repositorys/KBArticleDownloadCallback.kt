/*
 * Handles downloads of a single article or category. Each result is checked against the root
 * category ids saved in prefs, stored in the repo's database and delivered through a callback. In
 * onKBCategoryDownloaded the stored category goes to errorCallback and the 403 exception goes to
 * resultCallback, while onException picks the callback by mode, so callers must handle both kinds
 * of value in both functions.
 */
package com.zoho.desk.asap.kb.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticle
import com.zoho.desk.asap.api.response.KBCategory
import com.zoho.desk.asap.kb.entities.KBArticleEntity

internal class KBArticleDownloadCallback(val repo: KBAPIRepo, resultCallback: Function1<*, Any?>, errorCallback: Function1<*, Any?>,mode:Int) : ZDPortalCallback.ArticleDetailsCallback, ZDPortalCallback.KBCategoryCallback {

    val mode:Int
    @Suppress("UNCHECKED_CAST")
    val resultCallback = resultCallback as (Any?) -> Any?
    @Suppress("UNCHECKED_CAST")
    val errorCallback = errorCallback as (Any?) -> Any?

    init {
        this.mode = mode
    }

    override fun onException(exception: ZDPortalException) {
        // Mode 0 reports to errorCallback; any other mode sends the exception to resultCallback.
        when(mode){
            0 -> errorCallback.invoke(exception)
            else -> resultCallback.invoke(exception)
        }
    }

    override fun onKBCategoryDownloaded(kbCategory: KBCategory) {
        // A null or empty id list lets every category through; otherwise the category's root id
        // must be in the list.
        if(repo.prefUtil.kbRootCategIds != null && repo.prefUtil.kbRootCategIds!!.isNotEmpty() && !repo.prefUtil.kbRootCategIds!!.contains(kbCategory.rootCategoryId)){
            resultCallback.invoke(ZDPortalException(403, "Un Authenticated"))
            return
        }
        repo.kbDatabase.insertKBCategoriesByPermaLink(arrayListOf(kbCategory))
        errorCallback.invoke(kbCategory)
    }

    override fun onArticleDetailsDownloaded(zdPortalArticle: KBArticle?) {
        if(zdPortalArticle == null){
            errorCallback.invoke(ZDPortalException(106, "Server exception"))
            return
        }
        // As for categories, an empty or null list of root categories allows every article.
        if(repo.prefUtil.kbRootCategIds != null && repo.prefUtil.kbRootCategIds!!.isNotEmpty() && !repo.prefUtil.kbRootCategIds!!.contains(zdPortalArticle.rootCategoryId)){
            errorCallback.invoke(ZDPortalException(106, "Server exception"))
            return
        }
        var bigArticleResp = false

        // Kotlin's toByteArray uses UTF-8, so this counts encoded bytes, not characters; a null
        // answer counts as 0.
        val answerSize = (zdPortalArticle.answer?.toByteArray()?.size ?: 0).toLong()
        // Floating-point division keeps the fraction, so sizes above 1,843,200 bytes pass. For
        // example, 1,900,000 / 1024000.0 is about 1.86 and is big.
        if (answerSize / 1024000.0 > 1.8) {
            bigArticleResp = true
        }

        val entityDetailJson = repo.gsonObj.toJson(zdPortalArticle)
        var kbArticleEntity: KBArticleEntity = repo.gsonObj.fromJson(entityDetailJson,KBArticleEntity::class.java) as KBArticleEntity

        kbArticleEntity.categoryName = zdPortalArticle.category.name
        // Oversized articles are handed back without being stored in the database
        if (!bigArticleResp) {
            repo.kbDatabase.updateKBArticle(kbArticleEntity, zdPortalArticle.locale)
            // Rereading from the DAO returns the stored row rather than the converted copy, so the
            // caller sees what was saved.
            kbArticleEntity = repo.kbDatabase.deskKBArticleDAO().getArticle(zdPortalArticle.id, zdPortalArticle.locale)
        }
        resultCallback.invoke(kbArticleEntity!!)

    }

}
