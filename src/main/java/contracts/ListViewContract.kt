package contracts

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException

/**
 * Result of a topic comment or reply delete (CommunityAPIRepo.deleteTopicComment, kind 29): the
 * delete reaches onSuccess, an exception reaches onFailure.
 */
class ListViewContract(
    private val kind: Int,
    private val onSuccess: () -> Unit,
    private val onFailure: (ZDPortalException) -> Unit
) : ZDPortalCallback.CommentDeleteCallback {

    override fun onCommentDeleted() {
        onSuccess.invoke()
    }

    override fun onException(exception: ZDPortalException) {
        onFailure.invoke(exception)
    }
}
