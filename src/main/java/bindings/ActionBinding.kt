package bindings

import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo

/**
 * Follow check of CommunityAPIRepo.isFollowing (kind 14): reports whether the user is in the
 * repository's cached list of followed users; no cached list counts as not following.
 */
class ActionBinding(
    private val repo: CommunityAPIRepo,
    private val userId: String?,
    private val onResult: (Boolean) -> Unit,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        val following = repo.myFollowingUsers?.data
        onResult.invoke(following?.any { it.id == userId } ?: false)
    }
}
