/*
 * Handles a loaded category list for CategoriesListBinder along one of two paths. When the binder
 * has no categoryId, exactly one category arrives and nothing has been passed on yet, it records
 * that category and asks the parent navigation handler to open its screen. Otherwise it reports
 * the background-refresh flag, rebuilds the binder's current list, hands it to the caller's
 * callback while nothing has been passed on, and fetches sub-lists. On both paths, the toolbar
 * progress follows the refreshing flag.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.os.Bundle
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler

/**
 * The categories for CategoriesListBinder: a single root category is passed on to its own
 * screen once; otherwise the list is rebuilt and shown, and the category's sections are fetched.
 */
internal class CategoriesFetchHandler(
    @JvmField val firstCapture: CategoriesListBinder,
    @JvmField val secondCapture: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : (List<CommunityCategoryEntity>?, Boolean) -> Unit {

    override fun invoke(first: List<CommunityCategoryEntity>?, second: Boolean) {
        // A null list counts as empty, so it takes the rebuild path with zero items.
        val list = first ?: emptyList()
        val refreshing = second
        val categoriesListBinder = firstCapture
        // For example, no categoryId and one category passes on. Two categories, or a set
        // categoryId, rebuild the list instead.
        if (categoriesListBinder.categoryId == null && list.size == 1 && !categoriesListBinder.passedOnToNext) {
            // This is set before navigating, so a later call with the same single category
            // rebuilds the list instead of passing on again. It stays set even when navHandler is
            // null and no screen opens.
            categoriesListBinder.passedOnToNext = true
            categoriesListBinder.selectedCategory = list[0]
            val bundle = categoriesListBinder.getBundle("")
            val zPlatformOnNavigationHandler: ZPlatformOnNavigationHandler? = categoriesListBinder.navHandler
            if (zPlatformOnNavigationHandler != null) {
                var screenId = "communityTopicCollapseListScreen"
                if (categoriesListBinder.selectedCategory != null) {
                    val communityCategoryEntity = categoriesListBinder.selectedCategory!!
                    // A category with at least one sub-forum opens the sub-category screen. With
                    // subForumCount 0, it keeps the topic screen.
                    if (communityCategoryEntity.subForumCount >= 1) {
                        screenId = "communitySubCategoryCollapseListScreen"
                    }
                }
                bundle.putString("screenId", screenId)
                zPlatformOnNavigationHandler.setParentResult("communityPasson", bundle)
            }
        } else {
            val zPlatformOnNavigationHandler: ZPlatformOnNavigationHandler? = categoriesListBinder.navHandler
            if (zPlatformOnNavigationHandler != null) {
                val refreshBundle = Bundle()
                refreshBundle.putBoolean("isBgRefreshing", refreshing)
                zPlatformOnNavigationHandler.setResult("isBgRefreshing", refreshBundle)
            }
            // oldListData takes the previous current items, then currentListData is refilled with
            // one entry per category, keyed by its id.
            categoriesListBinder.oldListData.clear()
            categoriesListBinder.oldListData.addAll(categoriesListBinder.currentListData)
            categoriesListBinder.currentListData.clear()
            for (communityCategoryEntity in list) {
                categoriesListBinder.currentListData.add(ZPlatformContentPatternData(communityCategoryEntity.id, communityCategoryEntity))
            }
            categoriesListBinder.listHasData = true
            // Once a category has been passed on, the rebuilt list is neither reported to the
            // parent nor delivered to secondCapture.
            if (!categoriesListBinder.passedOnToNext) {
                val parentHandler: ZPlatformOnNavigationHandler? = categoriesListBinder.navHandler
                if (parentHandler != null) {
                    val passOnBundle = Bundle()
                    passOnBundle.putBoolean("communityPasson", false)
                    parentHandler.setParentResult("communityPasson", passOnBundle)
                }
                secondCapture.invoke(categoriesListBinder.currentListData)
            }
            // After this, oldListData holds the previous items followed by the new ones.
            categoriesListBinder.oldListData.addAll(categoriesListBinder.currentListData)
            categoriesListBinder.checkAndFetchSubList()
        }
        categoriesListBinder.showHideToolbarProgress(refreshing)
    }
}
