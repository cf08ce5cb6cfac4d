/*
 * Stores downloaded community categories for CommunityAPIRepo and reports the result. A non-empty
 * download is synced into the database together with the root category ids and the department id,
 * while a null or empty one deletes all stored categories. In both cases the result comes from a
 * database read of viewable categories, not from the download itself. So an empty viewable set is
 * failure 104 even when the server sent data.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityCategoriesList
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity

/**
 * The community categories from the server (CommunityAPIRepo.getRootCategories): they replace the
 * stored categories, and the callbacks get what the database then reports as viewable.
 */
class CategoriesDownloadCallback(
    val target: CommunityAPIRepo,
    val extra: (ZDPortalException) -> Unit,
    val arg: (List<CommunityCategoryEntity>?, Boolean) -> Unit
) : ZDPortalCallback.CommunityCategoriesCallback {

    override fun onCommunityCategoriesDownloaded(communityCategoriesList: CommunityCategoriesList) {
        val data = communityCategoriesList.data
        val repo = target
        if (data != null) {
            if (communityCategoriesList.data.isNotEmpty()) {
                repo.communityDatabase.syncCommunityCategories(
                    communityCategoriesList.data,
                    repo.prefUtil.getCommunityRootCategIds(),
                    repo.prefUtil.getDepartmentId()
                )
            } else {
                repo.communityDatabase.deskCommunityCategoryDAO().deleteAll()
            }
        } else {
            repo.communityDatabase.deskCommunityCategoryDAO().deleteAll()
        }
        val viewableCategories = repo.communityDatabase.getViewableCommunityCategories(null)
        if (viewableCategories.isEmpty()) {
            extra.invoke(ZDPortalException(104, "No data"))
        } else {
            // The create-topic category list is refreshed only for a signed-in user; otherwise it
            // keeps its earlier value.
            if (repo.prefUtil.isUserSignedIn()) {
                repo.createTopicCategoryList = repo.communityDatabase.getCreateTopicCommunityList(null)
            }
            // Every success from this callback passes false as the second argument.
            arg.invoke(viewableCategories, false)
        }
    }

    override fun onException(exception: ZDPortalException?) {
        // Error code 101 keeps the cached categories, and every other code clears them.
        // The exception must be non-null.
        if (101 != exception!!.errorCode) {
            target.communityDatabase.deskCommunityCategoryDAO().deleteAll()
        }
        extra.invoke(exception)
    }
}
