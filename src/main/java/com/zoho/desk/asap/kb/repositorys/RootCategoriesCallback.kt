package com.zoho.desk.asap.kb.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBCategoriesList
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy

/**
 * Root categories (KBAPIRepo.getRootCategories). The first page is synced against the stored root
 * categories; later pages are stored as they come. A full page means more may follow.
 */
internal class RootCategoriesCallback : ZDPortalCallback.KBCategoriesCallback {

    lateinit var repo: KBAPIRepo
    lateinit var successCallback: (List<KBCategoryEntitiy>, Boolean, Boolean) -> Unit
    lateinit var errorCallback: (ZDPortalException) -> Unit
    var fromIdx = 1
    var limit = 0

    override fun onKBCategoriesDownloaded(kbCategoriesList: KBCategoriesList?) {
        val isLoadMoreAvail = (kbCategoriesList?.data?.size ?: 0) == limit
        repo.parseCategories(null, null, kbCategoriesList, successCallback, errorCallback, fromIdx != 1, isLoadMoreAvail)
    }

    override fun onException(exception: ZDPortalException) {
        errorCallback(exception)
    }
}
