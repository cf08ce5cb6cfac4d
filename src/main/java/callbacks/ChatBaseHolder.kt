package callbacks

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.DeskTopicsList
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo

/**
 * Topic pages for CommunityAPIRepo. The first constructor serves the most popular / most
 * discussed lists: topics come back as entities, a full page means more may follow, an empty page
 * is failure 104. The second (kind 4) serves the user's drafts: page 1 replaces the repository's
 * drafts and marks them fetched, later pages are appended; more can be loaded while fewer drafts
 * are held than count reports, and a count of 0 is failure 104.
 */
class ChatBaseHolder : ZDPortalCallback.CommunityTopicsCallback {
    private val kind: Int
    private val repo: CommunityAPIRepo
    private val pageValue: Int
    private val onFailure: (ZDPortalException) -> Unit
    private var onTopics: ((List<TopicEntity>?, Boolean, Boolean) -> Unit)? = null
    private var onDrafts: ((DeskTopicsList, Boolean) -> Unit)? = null

    constructor(
        onSuccess: (List<TopicEntity>?, Boolean, Boolean) -> Unit,
        repo: CommunityAPIRepo,
        limit: Int,
        onFailure: (ZDPortalException) -> Unit
    ) {
        this.kind = 0
        this.repo = repo
        this.pageValue = limit
        this.onFailure = onFailure
        this.onTopics = onSuccess
    }

    constructor(
        repo: CommunityAPIRepo,
        onSuccess: (DeskTopicsList, Boolean) -> Unit,
        from: Int,
        onFailure: (ZDPortalException) -> Unit,
        kind: Int
    ) {
        this.kind = kind
        this.repo = repo
        this.pageValue = from
        this.onFailure = onFailure
        this.onDrafts = onSuccess
    }

    override fun onCommunityTopicsDownloaded(topicsList: DeskTopicsList) {
        when (kind) {
            4 -> {
                if (pageValue == 1) {
                    repo.draftsList = topicsList
                    repo.isDraftsFetched = true
                } else {
                    repo.draftsList.data.addAll(topicsList.data)
                    repo.draftsList.count = topicsList.count
                }
                val drafts = repo.draftsList
                if (drafts.count == 0) {
                    onFailure.invoke(ZDPortalException(104, "No data"))
                } else {
                    onDrafts!!.invoke(drafts, drafts.data.size < drafts.count)
                }
            }
            else -> {
                if (topicsList.data.isNullOrEmpty()) {
                    onFailure.invoke(ZDPortalException(104, "No data"))
                } else {
                    val topics: ArrayList<TopicEntity> = repo.gsonObj.fromJson(
                        repo.gsonObj.toJson(topicsList.data), object : TypeToken<ArrayList<TopicEntity>>() {}.type
                    )
                    onTopics!!.invoke(topics, topics.size == pageValue, false)
                }
            }
        }
    }

    override fun onException(exception: ZDPortalException) {
        onFailure.invoke(exception)
    }
}
