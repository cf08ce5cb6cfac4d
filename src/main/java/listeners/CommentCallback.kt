package listeners

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopicComment
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo

/**
 * A comment or reply added through CommunityAPIRepo.addOrUpdateComment (kind 7). The response is
 * copied into the local entity type; a reply carries the id of the comment it answers. As with a
 * new topic, a comment that is not awaiting approval marks its category as followed.
 */
class CommentCallback(
    private val repo: CommunityAPIRepo,
    private val categoryId: String?,
    private val commentId: String?,
    private val onSuccess: (CommunityTopicCommentEntity?) -> Unit,
    private val onFailure: (ZDPortalException) -> Unit,
    private val kind: Int
) : ZDPortalCallback.CommunityAddCommentCallback {

    override fun onTopicCommentAdded(comment: CommunityTopicComment) {
        val entity = repo.gson.fromJson(repo.gson.toJson(comment), CommunityTopicCommentEntity::class.java)
        if (commentId != null) {
            entity.commentId = commentId
        }
        if (comment.status != "AWAITINGAPPROVAL") {
            repo.communityDatabase.deskCommunityCategoryDAO().updateFollowing(categoryId, true)
        }
        onSuccess.invoke(entity)
    }

    override fun onException(exception: ZDPortalException) {
        onFailure.invoke(exception)
    }
}
