/*
 * Receives one category with its child list and passes both to KBAPIRepo.parseCategories, together
 * with store and the two actions.
 */
package com.zoho.desk.asap.kb.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBCategoriesList
import com.zoho.desk.asap.api.response.KBCategory
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy

/**
 * A category's tree (KBAPIRepo.getCategories): its children are synced under the category.
 */
internal class KBCategoriesDownloadCallback(
    val owner: KBAPIRepo,
    val store: String,
    val manager: (List<KBCategoryEntitiy>, Boolean, Boolean) -> Unit,
    val source: (ZDPortalException) -> Unit
) : ZDPortalCallback.KBCategoryCallback {

    override fun onException(portalException: ZDPortalException) {
        // Error 101 keeps the cached tables; any other code clears every KB table before the error
        // action runs.
        if (portalException.errorCode != 101) {
            owner.kbDatabase.clearAllTables()
        }
        source(portalException)
    }

    override fun onKBCategoryDownloaded(kbCategory: KBCategory) {
        val kbCategoriesList = KBCategoriesList()
        // The children are wrapped in a list so parseCategories gets them in the same form as a
        // fetched page. Store fills the slot that the root callback leaves null, and both trailing
        // flags are false.
        kbCategoriesList.setData(kbCategory.child)
        owner.parseCategories(
            store,
            kbCategory,
            kbCategoriesList,
            manager,
            source,
            false,
            false
        )
    }
}
