package callbacks

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.ASAPUsersList

/**
 * A page of topic participants (CommunityAPIRepo.getTopicParticipants). A page shorter than the
 * requested limit is the last one.
 */
class ParticipantsCallback(
    private val limit: Int,
    private val onSuccess: (List<ASAPUser>?, Boolean) -> Unit,
    private val onFailure: (ZDPortalException) -> Unit
) : ZDPortalCallback.UsersCallback {

    override fun onUsersDownloaded(usersList: ASAPUsersList) {
        val participants = usersList.data
        onSuccess.invoke(participants, participants.size < limit)
    }

    override fun onException(exception: ZDPortalException) {
        onFailure.invoke(exception)
    }
}
