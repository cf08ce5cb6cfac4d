package functions

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo

/**
 * Builds the repository's new-topic category list once the root categories arrive
 * (CommunityAPIRepo.getCreateTopicCommunityList, kind 15): only the categories the local database
 * offers for a new topic are kept; none at all is failure 104.
 */
class CreateTopicCategoriesCallback(
    private val repo: CommunityAPIRepo,
    private val onSuccess: (ArrayList<CommunityCategoryEntity>) -> Unit,
    private val onFailure: (ZDPortalException) -> Unit,
    private val kind: Int
) : (List<CommunityCategoryEntity>?, Boolean) -> Unit {

    override fun invoke(rootCategories: List<CommunityCategoryEntity>?, canLoadMore: Boolean) {
        val categories = repo.communityDatabase.getCreateTopicCommunityList(null)
        repo.createTopicCategoryList = categories
        if (categories.isEmpty()) {
            onFailure.invoke(ZDPortalException(104, "No data"))
        } else {
            onSuccess.invoke(categories)
        }
    }
}
