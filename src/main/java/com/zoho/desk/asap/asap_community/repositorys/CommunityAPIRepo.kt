/*
 * Serves the community screens as one data layer. Most methods build a map of string query
 * parameters (paging with from and limit, category, sort, filters) and pass it with a callback
 * object to the portal community or users API; the rest read the local Room database directly.
 * Results reach the caller only through the onSuccess and onFailure lambdas it passes, and several
 * callback objects are also handed this repository. Drafts, followed users, preference and
 * create-topic categories are cached on the single instance from getInstance, and clearOldData
 * resets most of them. When no category is given, several requests fall back to the first stored
 * community root category, but only if a department id is set.
 */
package com.zoho.desk.asap.asap_community.repositorys

import android.content.Context
import android.text.TextUtils
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import bindings.ActionBinding
import callbacks.ChatBaseHolder
import callbacks.ParticipantsCallback
import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalCommunityAPI
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalUsersAPI
import com.zoho.desk.asap.api.response.ASAPBadges
import com.zoho.desk.asap.api.response.ASAPCommunityUser
import com.zoho.desk.asap.api.response.ASAPGameAchievement
import com.zoho.desk.asap.api.response.ASAPScoreBoards
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.ASAPUsersList
import com.zoho.desk.asap.api.response.CommunityPreference
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.api.response.DeskTopicsList
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.localdata.CommunityCategoryDao_Impl
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase
import com.zoho.desk.asap.asap_community.localdata.ListTypeConverter
import com.zoho.desk.asap.asap_community.utils.CommunityManager
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import contracts.ListViewContract
import forwarders.FailureForwarder
import functions.CreateTopicCategoriesCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import listeners.CommentCallback

class CommunityAPIRepo constructor(private val context: Context) {
    /**
     * Local store behind the category lookups, the follow checks and the cached first page of
     * getTopics.
     */
    internal var communityDatabase: DeskCommunityDatabase = DeskCommunityDatabase.getInMemoryDatabase(context)
    /**
     * In the shown code these two lists are only ever reset, in clearOldData.
     */
    private var mCommunityList: ArrayList<CommunityCategoryEntity> = ArrayList()
    private var followingCategoryIdsList : List<String> = ArrayList()
    val prefUtil : ZohoDeskPrefUtil = ZohoDeskPrefUtil.getInstance(context)
    val gson : Gson = Gson()
    private var communityUtil : CommunityManager = CommunityManager()
    /**
     * Followed-users cache read by isFollowing; while it is null or has no entries, isFollowing
     * asks the server instead.
     */
    var myFollowingUsers: ASAPUsersList? = null
    /**
     * Drafts served by getMyDraftTopics for the first page once isDraftsFetched is true, and
     * edited in place by updateDrafts; count is compared with data.size to decide whether more
     * pages exist.
     */
    var draftsList: DeskTopicsList = DeskTopicsList()
    var gsonObj: Gson = Gson()
    var isDraftsFetched: Boolean = false
    /**
     * Holds the local category subscription of getRootCategories so that the server callbacks can
     * drop it.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Null until loaded: syncPreferences asks the server while it is null, and the two preference
     * getters return an empty string meanwhile.
     */
    var preference: CommunityPreference? = null
    /**
     * Null makes getCreateTopicCommunityList load root categories; an empty list makes it report
     * 104 No data; any other list is returned as it is.
     */
    var createTopicCategoryList : ArrayList<CommunityCategoryEntity>? = null

    /**
     * Fetches one page of topics: a type equal to mostDiscussedTopics selects the most discussed
     * endpoint, and any other string selects the most popular one. With the 1-based from used in
     * getTopics, the second page of 25 is from=26, limit=25.
     */
    fun getMostPopDisTopics(categoryId: String?, type: String, from: Int, limit: Int,onSuccess: (list: List<TopicEntity>? , canLoadMore: Boolean, isLastItem: Boolean) -> Unit, onFailure: (error: ZDPortalException) -> Unit){
        val map =HashMap<String, String>()
        map["from"] = from.toString()
        map["limit"] = limit.toString()
        if(categoryId == null) {
            // Without a category, fall back to the first community root category of the department
            val customDepartmentId : String? = prefUtil.getDepartmentId()
            val communityRootCategIds = prefUtil.getCommunityRootCategIds()
            // The fallback needs both a non-blank department id and at least one root id;
            // otherwise categoryId is left out of the request entirely.
            if(customDepartmentId != null && !customDepartmentId.isBlank() && (communityRootCategIds!= null && communityRootCategIds.isNotEmpty())) {
                // Only the first element the iterator yields is sent, even when several root ids
                // are stored.
                val firstElement: String = communityRootCategIds.iterator().next()
                map["categoryId"] = firstElement
            }
        }else{
            map["categoryId"] = categoryId
        }

        if(type == "mostDiscussedTopics") {
            ZDPortalCommunityAPI.getMostDiscussedTopics(ChatBaseHolder(onSuccess,this,limit,onFailure),map)
        }else{
            ZDPortalCommunityAPI.getMostPopularTopics(ChatBaseHolder(onSuccess,this,limit,onFailure),map)
        }

    }

    /**
     * Reads the unlocked child categories of categoryId synchronously on the calling thread, using
     * a hand-built query on the DAO's database and mapping each row to an entity the way a
     * Room-generated DAO does.
     */
    fun getPublicCommunityChildCategories(categoryId: String?): List<CommunityCategoryEntity> {
        val categoryDao = communityDatabase.deskCommunityCategoryDAO() as CommunityCategoryDao_Impl
        // acquire takes a pooled statement with one bind slot; it has to be released in the
        // finally block so the pool gets it back.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM DeskCommunityCategory WHERE parentId = ? AND lock=0", 1)
        if (categoryId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, categoryId)
        }
        val database = categoryDao.db
        // Room's guard against running this blocking read from within a suspending transaction on
        // the wrong thread.
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query, null)
        return try {
            // Each lookup throws IllegalArgumentException when the column is missing; the finally
            // block still closes the cursor and releases the query.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val photoUrlIndex = getColumnIndexOrThrow(cursor, "photoUrl")
            val lockIndex = getColumnIndexOrThrow(cursor, "lock")
            val nameIndex = getColumnIndexOrThrow(cursor, "name")
            val descriptionIndex = getColumnIndexOrThrow(cursor, "description")
            val postCountIndex = getColumnIndexOrThrow(cursor, "postCount")
            val parentIdIndex = getColumnIndexOrThrow(cursor, "parentId")
            val categoryIdIndex = getColumnIndexOrThrow(cursor, "categoryId")
            val commentCountIndex = getColumnIndexOrThrow(cursor, "commentCount")
            val forumCountIndex = getColumnIndexOrThrow(cursor, "forumCount")
            val isFollowingIndex = getColumnIndexOrThrow(cursor, "isFollowing")
            val followerCountIndex = getColumnIndexOrThrow(cursor, "followerCount")
            val permissionsIndex = getColumnIndexOrThrow(cursor, "permissions")
            val list = ArrayList<CommunityCategoryEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val entity = CommunityCategoryEntity()
                // The table column id holds the local row id, while the categoryId column holds
                // the category's own id, which goes into entity.id.
                entity.rowId = cursor.getInt(idIndex)
                entity.photoUrl = cursor.getString(photoUrlIndex)
                // SQLite keeps these flags as integers, so any non-zero value reads as true.
                entity.isLocked = cursor.getInt(lockIndex) != 0
                entity.name = cursor.getString(nameIndex)
                entity.description = cursor.getString(descriptionIndex)
                entity.postCount = cursor.getInt(postCountIndex)
                // A NULL parentId stays a Kotlin null instead of being read as a string.
                entity.parentCategoryId = if (cursor.isNull(parentIdIndex)) null else cursor.getString(parentIdIndex)
                entity.id = cursor.getString(categoryIdIndex)
                entity.commentCount = cursor.getInt(commentCountIndex)
                entity.subForumCount = cursor.getInt(forumCountIndex)
                entity.isFollowing = cursor.getInt(isFollowingIndex) != 0
                entity.followersCount = cursor.getInt(followerCountIndex)
                // The permissions column holds one string that ListTypeConverter turns back into
                // the entity's value; a NULL column is passed to it as null.
                entity.permissions =
                    ListTypeConverter.restorePermissions(
                        if (cursor.isNull(permissionsIndex)) null else cursor.getString(permissionsIndex)
                    )
                list.add(entity)
            }
            list
        } finally {
            // The cursor is closed before the statement goes back to the pool.
            cursor.close()
            query.release()
        }
    }

    /**
     * Synchronous local read that passes null as the parent to the database helper; no network
     * call is made.
     */
    fun getRootCategories(): List<CommunityCategoryEntity>? {
        return communityDatabase.getViewableCommunityCategories(null)
    }

    /**
     * Loads one page of topics and can show cached rows first. Nullable filters that are null are
     * left out of the request map.
     */
    fun getTopics(
        userId: String? = null,
        categoryId: String? = "-1",
        isSticky: Boolean = false,
        type: String? = null,
        label: String? = null,
        sortBy: String? = "createdTime",
        isDescending: Boolean? = true,
       from: Int,
       needToInsert: Boolean? = false,
       limit : Int = 25,tag: String? = null,
       onSuccess: (list: List<TopicEntity>? , canLoadMore: Boolean, isLastItem: Boolean) -> Unit,
       onFailure: (error: ZDPortalException) -> Unit
    ) {
        // Only the first page with needToInsert set answers from the cache first: onSuccess gets
        // those rows with canLoadMore false and isLastItem true. The network request below is
        // still sent, so onSuccess can run a second time. An empty cache skips this early call.
        if (from == 1 && needToInsert == true) {
            val localTopicList =
                communityDatabase.deskTopicDAO().getTopicsByCategory(categoryId, type, label)
            if (localTopicList.isNotEmpty()) {
                onSuccess.invoke(localTopicList, false, true)
            }
        }

        val map = HashMap<String, String>()
        map["from"] = from.toString()
        map["limit"] = limit.toString()
        if (sortBy != null) {
            map["sortBy"] = sortBy
        }
        // UNREPLIEDPOSTS is never sent as a type value; it stays out of the map and instead
        // selects getUnrepliedTopics below.
        var isUnRepliedPostType = false
        type?.let {
            if (it == "UNREPLIEDPOSTS") {
                isUnRepliedPostType = true
            } else {
                map["type"] = it
            }
        }
        // Sent as the string true or false.
        if (isDescending != null) {
            map["isDescending"] = isDescending.toString()
        }
        if (label != null) {
            map["label"] = label
        }
        if (tag != null) {
            // The tag goes under the key tagName.
            map["tagName"] = tag
        }

        // One callback serves all three endpoints; it receives needToInsert, from and the filters
        // together with the lambdas.
        val callback =
            TopicsDownloadCallback(this, needToInsert, from, categoryId, type, label, onSuccess,limit, onFailure)
        // A non-empty userId switches to that user's topics. The category, isSticky and unreplied
        // choice are then not applied, although sort, type, label and tag are still in the map.
        if (!TextUtils.isEmpty(userId)) {
            ZDPortalCommunityAPI.getTopicsByUser(callback, userId, map)
        } else {
            // -1 is the parameter's default; both it and null take the root-category fallback.
            if (categoryId != null && categoryId != "-1") {
                map["categoryId"] = categoryId
            }else{
                val customDepartmentId : String?= prefUtil.getDepartmentId()
                val communityRootCategIds = prefUtil.getCommunityRootCategIds()
                if(customDepartmentId != null && !customDepartmentId.isBlank()&& (communityRootCategIds!= null && communityRootCategIds.isNotEmpty())) {
                    val firstElement: String = communityRootCategIds.iterator().next()
                    map["categoryId"] = firstElement
                }
            }
            // isSticky is only sent when true; false adds nothing to the map.
            if (isSticky) {
                map["isSticky"] = isSticky.toString()
            }
            if (isUnRepliedPostType) {
                ZDPortalCommunityAPI.getUnrepliedTopics(callback, map)
            } else {
                ZDPortalCommunityAPI.getTopics(callback, map)
            }

        }
    }

    /**
     * Searches topics for searchStr, 25 per page. TopicSearchCallback is given searchStr along
     * with the lambdas, and onSuccess carries it back as a key parameter.
     */
    fun searchTopics(
        searchStr: String, from: Int, type: String?,
        categoryId: String?, sortOption: String?,
        onSuccess: (list: List<TopicEntity>?, canLoadMore: Boolean, isLastItem: Boolean, key: String) -> Unit,
        onFailure: (error: ZDPortalException) -> Unit
    ) {
        val map = HashMap<String, String>()
        map["searchStr"] = searchStr
        map["from"] = from.toString()
        map["limit"] = "25"
        type?.let {
            map["type"] = it
        }
        // A null category falls back to the first root category under the same department
        // condition as getTopics.
        categoryId?.let {
            map["categoryId"] = categoryId
        } ?: run {
            val customDepartmentId : String?= prefUtil.getDepartmentId()
            val communityRootCategIds = prefUtil.getCommunityRootCategIds()
            if(customDepartmentId != null && !customDepartmentId.isBlank()&& (communityRootCategIds!= null && communityRootCategIds.isNotEmpty())) {
                val firstElement: String = communityRootCategIds.iterator().next()
                map["categoryId"] = firstElement
            }
        }
        // The first sort code sends createdTime descending, the second sends createdTime
        // ascending, and any other non-null code sends relevance. A null sortOption sends no sort
        // keys at all.
        sortOption?.let {
            if (sortOption == "122334") {
                map["sortBy"] = "createdTime"
                map["isDescending"] = "true"
            } else if (sortOption == "122335") {
                map["sortBy"] = "createdTime"
                map["isDescending"] = "false"
            } else {
                map["sortBy"] = "relevance"
                map["isDescending"] = "false"
            }
        }
        ZDPortalCommunityAPI.searchTopics(
            TopicSearchCallback(
                onSuccess, this,
                searchStr, onFailure
            ), map
        )
    }


    /**
     * Both the local list and the server list go to the same onSuccess; the local one always
     * arrives with canLoadMore false.
     */
    fun getRootCategories(
        onSuccess: (list: List<CommunityCategoryEntity>?, canLoadMore: Boolean) -> Unit,
        onFailure: (error: ZDPortalException) -> Unit
    ) {
        // The local categories are read once and delivered on the main thread, unless the server's
        // categories come first: they cancel that read, so a stale list never follows them.
        // Errors from this stream are only printed and never reach onFailure.
        val localCategories =
            communityDatabase.getViewableCommunityCategoriesFlowable(null).firstElement().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { categories -> onSuccess.invoke(categories, false) }, {
                            it.printStackTrace()
                        })
        // The server callbacks below work on this stored subscription in two ways.
        // CompositeDisposable.delete only takes it out of the set and leaves it running, while
        // remove also disposes it and so cancels a local delivery that is still pending.
        compositeDisposable.add(localCategories)

        // The server request runs alongside the local read, so onSuccess may be called for both
        // the cached and the fetched data. A failure (offline, at once) leaves the read to finish.
        ZDPortalCommunityAPI.getCommunityCategories(CategoriesDownloadCallback(this,
            { compositeDisposable.delete(localCategories); onFailure(it) },
            { list, canLoadMore -> compositeDisposable.remove(localCategories); onSuccess(list, canLoadMore) }), null)


    }

    /**
     * Updates the topic when topicId is non-empty and creates a new one otherwise. The
     * include=attachments parameter goes with both requests.
     */
    fun addEditTopic(
        onSuccess: (list: CommunityTopic) -> Unit,
        onFailure: (error: ZDPortalException) -> Unit,
        topicId: String?,
        subject: String,
        content: String,
        type: String,
        categoryId: String,
        isDraft: Boolean,
        tags: List<String>,
        attachmentIds: List<String>,
        notifyMe: Boolean,
        isAlreadyDraft: Boolean
    ) {

        var params =HashMap<String, String>()
        params["include"] = "attachments"

        var inputData = HashMap<String, Any>()
        inputData["subject"] = subject
        inputData["content"] = content
        inputData["type"] = type
        inputData["tags"] = tags
        inputData["attachmentIds"] = attachmentIds
        // notifyMe is sent as the string true or false, while isDraft below is put in as a real
        // Boolean.
        inputData["notifyMe"] = notifyMe.toString()
        // An empty categoryId is left out of the body rather than sent empty.
        if (!TextUtils.isEmpty(categoryId)){
            inputData["categoryId"] = categoryId
        }
        inputData["isDraft"] = isDraft

        // TopicUpdateCallback gets both isDraft and isAlreadyDraft, the same pair of states that
        // updateDrafts tells apart.
        if(!TextUtils.isEmpty(topicId))
            ZDPortalCommunityAPI.updateTopic(
                TopicUpdateCallback(
                    isDraft,
                    isAlreadyDraft,
                    this,
                    topicId,
                    onSuccess, onFailure
                ), topicId, inputData, params
            )
        else {
            ZDPortalCommunityAPI.addNewTopic(
                CommunityEntityCallback(
                    this,
                    onSuccess, onFailure, 0
                ), inputData, params)
        }
    }

    /**
     * Chooses the call by which ids are set. A replyId edits that reply. A commentId with isEdit
     * edits the comment, and a commentId without isEdit adds a reply under it. With neither id
     * set, a top-level comment is added. Edits report through CommunityEntityCallback; additions
     * report through CommentCallback, which also receives categoryId and commentId.
     */
    fun addOrUpdateComment(
        topicId: String?, commentId: String?,replyId: String?,
        categoryId: String?, isEdit: Boolean,commentData: HashMap<String, Any>,
        onSuccess: (
        commentResponse: CommunityTopicCommentEntity?
        ) -> Unit, onFail: (error: ZDPortalException) -> Unit
    ) {
        // Both callbacks are built on every call, although only one of them is passed on.
        val callback = CommunityEntityCallback(
            this, onSuccess, onFail, 1)

        val commentCallback = CommentCallback(
            this,categoryId,commentId,onSuccess, onFail, 7
        )

        if (replyId != null) {
            ZDPortalCommunityAPI.editTopicCommentReply(callback, commentData, topicId, commentId,replyId, null)
        } else {
            if (commentId != null) {
                if(isEdit){
                    ZDPortalCommunityAPI.editTopicComment(callback, commentData, topicId, commentId, null)
                }else{
                    ZDPortalCommunityAPI.addTopicCommentReply(commentCallback, commentData, topicId, commentId, null)
                }
            } else {
                ZDPortalCommunityAPI.addTopicComment(commentCallback, commentData, topicId, null)
            }
        }
    }

    /**
     * Resets the session caches. With createTopicCategoryList and myFollowingUsers back to null,
     * the next getCreateTopicCommunityList and isFollowing calls go to the server. preference and
     * isDraftsFetched are not touched here.
     */
    fun clearOldData(){
        mCommunityList = ArrayList()
        followingCategoryIdsList = ArrayList()
        draftsList =  DeskTopicsList()
        myFollowingUsers = null
        createTopicCategoryList = null
    }

    /**
     * isDraft and categoryId are not sent to the server; they are only handed to
     * TopicDeleteCallback.
     */
    fun deleteTopic(topicId: String, categoryId: String?, isDraft: Boolean = false,
                    onSuccess: () -> Unit, onFailure: (error: ZDPortalException) -> Unit){
        ZDPortalCommunityAPI.deleteTopic(TopicDeleteCallback(this,
            topicId, isDraft, categoryId,
            onSuccess, onFailure), topicId, null)
    }

    fun deleteTopicComment(topicId: String?, commentId: String?,replyId: String?,
                           onSuccess: () -> Unit, onFailure: (error: ZDPortalException) -> Unit){
        // A null or empty replyId deletes the comment itself; otherwise only that reply under
        // commentId is deleted.
        if(TextUtils.isEmpty(replyId)) {
            ZDPortalCommunityAPI.deleteTopicComment(
                ListViewContract(
                    29,
                    onSuccess,
                    onFailure
                ), topicId, commentId, null
            )
        }else{
            ZDPortalCommunityAPI.deleteTopicCommentReply(
                ListViewContract(
                    29,
                    onSuccess,
                    onFailure
                ), topicId, commentId,replyId, null
            )
        }
    }

    /**
     * isFollowing is the current state: true sends an unfollow and false sends a follow.
     * followUnFollowCommunityUser reads its flag the other way round.
     */
    fun followCategory(id: String?, isFollowing: Boolean, onSuccess: () -> Unit, onFailure: (error: ZDPortalException) -> Unit) {
        val callback = FollowCallback(this, id, onSuccess, onFailure, isFollowing, 0)
        if(isFollowing) {
            ZDPortalCommunityAPI.unFollowCategory (callback, id, null)
        }else{
            ZDPortalCommunityAPI.followCategory(callback, id, null)
        }
    }

    /**
     * As in followCategory, true means the topic is followed now, so it sends an unfollow.
     */
    fun followTopic(id: String?, isFollowing: Boolean, onSuccess: () -> Unit, onFailure: (error: ZDPortalException) -> Unit) {
        val callback = TopicFollowCallback(onSuccess, this, id, onFailure)
        if(isFollowing) {
            ZDPortalCommunityAPI.unFollowTopic(callback, id, null)
        }else{
            ZDPortalCommunityAPI.followTopic(callback, id, null)
        }
    }

    /**
     * isFollow is the action wanted: true follows the user and false unfollows.
     */
    fun followUnFollowCommunityUser(
        userId: String?, isFollow: Boolean,
        onSuccess: () -> Unit, onFailure: (error: ZDPortalException) -> Unit
    ) {
        val callback = FollowCallback(
            this, userId, onSuccess, onFailure, isFollow, 1)
        if(isFollow) {
            ZDPortalUsersAPI.followUser(userId, callback, HashMap())
        }else{
            ZDPortalUsersAPI.unFollowUser(userId,callback, HashMap())
        }

    }

    /**
     * Local only: answers from the database and reports ZDPortalException 104 No data for a null
     * or empty result, without asking the server.
     */
    fun getCategories(
        categoryId: String, onSuccess: (categorylist: List<CommunityCategoryEntity>?, canLoadMore: Boolean) -> Unit,
        onFailure: (error: ZDPortalException) -> Unit
    ) {
        val categorylist =  communityDatabase.getViewableCommunityCategories(categoryId)
        if (!categorylist.isNullOrEmpty()) {
            onSuccess.invoke(categorylist,false)
        } else {
            onFailure.invoke(
                ZDPortalException(
                    104,
                    "No data"
                )
            )
        }
    }

    /**
     * The page size is fixed at 25, and the same number goes to ParticipantsCallback, which
     * reports isLimitReached.
     */
    fun getCategoryFollowers(
        categId: String, from: Int,
        onSuccess: (categoryFollowers: List<ASAPUser>?, isLimitReached: Boolean) -> Unit, onFailure: (error: ZDPortalException) -> Unit
    ) {
        val map = HashMap<String, String>()
        map["from"] = from.toString()
        map["limit"] = "25"
        ZDPortalCommunityAPI.getCategoryFollowers(
            categId,ParticipantsCallback(25, onSuccess, onFailure), map
        )
    }

    fun getCommunityCategoryDetails(
        categId: String?, onSuccess: (communityCategory: CommunityCategoryEntity?) -> Unit,
        onFailure: (error: ZDPortalException) -> Unit
    ) {
        ZDPortalCommunityAPI.getCommunityCategory(CommunityEntityCallback(this, onSuccess, onFailure, 2), categId, null)
    }

    fun getScoreBoard(userId: String?, onSuccess: (scoreBoard: ASAPScoreBoards) -> Unit, onFailure: (error: ZDPortalException) -> Unit) {
        ZDPortalUsersAPI.getScoreBoard(
            GameScoreCallback(
                onFailure,
                onSuccess,
                2
            ), userId, HashMap()
        )
    }

    fun getCommunityUser(userId: String, onSuccess: (user: ASAPCommunityUser) -> Unit, onFailure: (error: ZDPortalException) -> Unit) {
        ZDPortalUsersAPI.getUserDetails(userId, GameScoreCallback(onFailure, onSuccess, 1), HashMap())
    }

    /**
     * Returns the cached create-topic list when it has entries. On first use it loads root
     * categories through getRootCategories, using a CreateTopicCategoriesCallback for success and
     * a FailureForwarder for failure.
     */
    fun getCreateTopicCommunityList(
        onSuccess: (list: ArrayList<CommunityCategoryEntity>) -> Unit,
        onFailure: (error: ZDPortalException) -> Unit
    ) {
        // Copied to a local val so that Kotlin's smart cast to non-null holds across the checks
        // below; the property is a mutable var.
        val createTopicCategoryList = this.createTopicCategoryList
        if (createTopicCategoryList == null) {
            getRootCategories(
                CreateTopicCategoriesCallback(this, onSuccess, onFailure, 15),
                FailureForwarder(6, onFailure)
            )
        } else if (createTopicCategoryList.isEmpty()) {
            onFailure.invoke(ZDPortalException(104, "No data"))
        } else {
            onSuccess.invoke(createTopicCategoryList)
        }
    }

    /**
     * The first page after drafts were fetched is answered from draftsList. Other pages, and the
     * first fetch, go to the server 25 at a time.
     */
    fun getMyDraftTopics(
        from: Int, onSuccess: (list: DeskTopicsList, canLoadMore: Boolean) -> Unit,
        onFailure: (error: ZDPortalException) -> Unit
    ) {
        if (from == 1 && isDraftsFetched) {
            draftsList.let {
                // A count of 0 becomes null, so the elvis branch reports 104 No data.
                val listEmptyOrNull = if (it.count == 0) null else it
                listEmptyOrNull?.let {
                    // canLoadMore is true while fewer items are loaded than count: 25 loaded of 40
                    // gives true, and 40 of 40 gives false.
                    onSuccess.invoke(it, !(draftsList.data.size >= draftsList.count))
                } ?: onFailure.invoke(
                    ZDPortalException(
                        104,
                        "No data"
                    )
                )
            }
        } else {

            val map = HashMap<String, String>()
            map["from"] = from.toString()
            map["limit"] = "25"
            // This ChatBaseHolder constructor takes the repository first and from in place of a
            // limit.
            ZDPortalCommunityAPI.getTopicDraftsList(ChatBaseHolder(this, onSuccess, from, onFailure, 4),map)

        }
    }

    /**
     * Asks for up to 5 related articles; the locale is added only when DeskCommonUtil returns one.
     * The context parameter shadows the class property.
     */
    fun getRelatedArticlesByTopicID(
        context: Context,
        topicId: String, onSuccess: (list: KBArticlesList) -> Unit, onFailure: (error: ZDPortalException) -> Unit
    ) {
        val map = HashMap<String, String>()
        map["limit"] = "5"
        DeskCommonUtil.getInstance().getKBLocaleToSend(context)?.let { map["locale"] = it }
        ZDPortalCommunityAPI.getRelatedArticlesWithTopic(topicId, CommunityResultCallback(onFailure, onSuccess, 1), map)
    }

    /**
     * Asks for the top 5 contributors; with a null categId no category filter is sent.
     */
    fun getTopContributors(
        categId: String?, onSuccess: (contributors: List<ASAPUser>?) -> Unit,
        onFailure: (error: ZDPortalException) -> Unit
    ) {
        val map = HashMap<String, String>()
        if (categId != null) {
            map["categoryId"] = categId
        }
        map["limit"] = "5"
        ZDPortalCommunityAPI.getTopContributors(CommunityResultCallback(onSuccess, onFailure, 2), map)
    }

    /**
     * Badges come 10 per page, starting at fromIndex.
     */
    fun getUserBadges(
        userId: String?, fromIndex: Int, onSuccess: (badges: ASAPBadges?) -> Unit,
        onFailure: (error: ZDPortalException) -> Unit
    ) {
        val map = HashMap<String, String>()
        map["from"] = fromIndex.toString()
        map["limit"] = "10"
        ZDPortalUsersAPI.getUserBadges(CommunityResultCallback(onFailure, onSuccess, 0), userId, map)
    }

    fun getUserGameAchievements(
        userId: String?, onSuccess: (achievements: ASAPGameAchievement?) -> Unit,
        onFailure: (error: ZDPortalException) -> Unit
    ) {
        ZDPortalUsersAPI.getUserGameAchievements(GameScoreCallback(onFailure, onSuccess, 0), userId, HashMap())
    }

    /**
     * Returns the stored follow flag of the category; an id missing from the database gives false.
     */
    fun isCategoryFollowing(categId: String?): Boolean {
        val list = communityDatabase.deskCommunityCategoryDAO().getCategoryById(categId)
        list?.let {
            return it.isFollowing
        }
        return false
    }

    /**
     * Checks the category and then only its direct parent. If A is not followed but its parent B
     * is, the result is true, while a followed grandparent is never looked at. Unknown ids give
     * false.
     */
    fun isCategoryorParentFollowing(categId: String?): Boolean {
        val list = communityDatabase.deskCommunityCategoryDAO().getCategoryById(categId)
        list?.let {
            if (it.isFollowing) {
                return true
            } else {
                if (it.parentCategoryId != null) {
                    return communityDatabase.deskCommunityCategoryDAO().getCategoryById(it.parentCategoryId)?.isFollowing == true
                }
            }
        }
        return false
    }

    /**
     * Answers from the cached followed users when that list has entries. Otherwise it fetches
     * them, and FollowedUsersCallback is handed the same ActionBinding.
     */
    fun isFollowing(userId: String?, onFollowersFetchSuccess: (isFollowing: Boolean) -> Unit) {
        val checkFollowing = ActionBinding(this,userId,onFollowersFetchSuccess,14)
        val following = myFollowingUsers?.data
         // An empty cached list counts as missing, so a user who follows nobody triggers a fetch
         // on every call.
         if (!following.isNullOrEmpty()) {
            checkFollowing.invoke()
        } else {
            val map = HashMap<String,String>()
            ZDPortalUsersAPI.myFollowedUsers(FollowedUsersCallback(onFollowersFetchSuccess,this,checkFollowing), map)
        }
    }

    /**
     * With isPermaLink set, the topicId argument is sent as the permalink query value. Otherwise
     * it is used as the topic id, and attachments are included.
     */
    fun getTopic(
        topicId: String,isPermaLink: Boolean, onSuccess: (topic: TopicEntity?, isLocalFetch: Boolean) -> Unit,
        onFailure: (error: ZDPortalException) -> Unit
    ) {
        val map = HashMap<String, String>()
        val callback = TopicDetailsCallback(
            this, topicId, onSuccess, onFailure)
        if(isPermaLink){
            map["permalink"] = topicId
            ZDPortalCommunityAPI.getTopicByPermaLink(callback, map)
        }else {
            map["include"] = "attachments"
            ZDPortalCommunityAPI.getTopicDetails(callback, topicId, map)
        }
    }

    /**
     * Returns an empty string until preference is loaded.
     */
    fun getDefaultTopicType(): String {
        return preference?.defaultTopicType ?: ""
    }

    /**
     * Returns an empty string until preference is loaded, like the default topic type.
     */
    fun getLandingPagePreference(): String {
        return preference?.landingPage ?: ""
    }

    /**
     * Requests 25 comments per page, newest first.
     */
    fun getTopicComments(
        from: Int, topicId: String,
        onSuccess: (comments: List<CommunityTopicCommentEntity>, canLoadMore: Boolean) -> Unit,
        onFailure: (error: ZDPortalException) -> Unit
    ) {
        val offSet = from.toString()
        val params: HashMap<String, String> = HashMap()
        params["from"] = offSet
        params["limit"] = "25"
        params["isDescending"] = "true"
        val callback = TopicCommentsCallback(this, onFailure, onSuccess)
        ZDPortalCommunityAPI.getTopicComments(callback, topicId, params)
    }

    /**
     * The caller chooses the page size, and the same limit goes to ParticipantsCallback.
     */
    fun getTopicParticipants(
        topicId: String, from: Int, limit: Int,
        onSuccess: (participants: List<ASAPUser>?, isLastPage: Boolean) -> Unit,
        onFailure: (error: ZDPortalException) -> Unit
    ) {
        val map = HashMap<String, String>()
        map["from"] = from.toString()
        map["limit"] = limit.toString()
        ZDPortalCommunityAPI.getTopicParticipants(
            ParticipantsCallback(
                limit,
                onSuccess,
                onFailure
            ), topicId, map
        )
    }

    fun moveTopic(
        onSuccess: () -> Unit, onFailure: (error: ZDPortalException) -> Unit,
        topicId: String,
        categoryId: String
    ) {
        ZDPortalCommunityAPI.moveTopic(MoveFeedbackCallback(onSuccess, onFailure, 0),topicId,categoryId, null)
    }

    /**
     * A cached preference answers at once with its topicTypes; otherwise the server is asked
     * through PreferenceCallback, which receives this repository.
     */
    fun syncPreferences(onSuccess: (list: ArrayList<String?>) -> Unit, onFailure: (error: ZDPortalException) -> Unit) {
        preference?.let {
            onSuccess.invoke(it.topicTypes)
        } ?: run {
           ZDPortalCommunityAPI.getCommunityPreference(PreferenceCallback(this,onSuccess,onFailure), null)
        }
    }

    /**
     * Cases by the two flags. With isDraft false and isSaveAsDraft true, the topic is put at the
     * front and count rises by one, so 3 becomes 4. With both true, the matching entry moves to
     * the front and count stays the same. With isDraft true and isSaveAsDraft false, the entry is
     * removed and count drops by one. With both false, nothing changes.
     */
    fun updateDrafts(data: CommunityTopic, isDraft: Boolean, isSaveAsDraft: Boolean) {
        with(draftsList) {
            if (!isDraft && isSaveAsDraft) {
                this.data?.add(0, data)
                count += 1
            } else if (isDraft && isSaveAsDraft) {
                var index = -1
                // Linear search by id; only the first match is removed before the topic is
                // reinserted at index 0.
                for ((i, topic) in this.data.withIndex()) {
                    if(topic.id == data.id) {
                        index = i
                        break
                    }
                }

                if (index >= 0) {
                    this.data.removeAt(index)
                }
                this.data.add(0, data)
            } else if (isDraft && !isSaveAsDraft) {
                var index = -1
                for ((i, topic) in this.data.withIndex()) {
                    if(topic.id == data.id) {
                        index = i
                        break
                    }
                }

                if (index >= 0) {
                    this.data.removeAt(index)
                }
                count -= 1
            }
        }
    }

    fun voteTopic(id: String?, onSuccess: () -> Unit, onFailure: (error: ZDPortalException) -> Unit) {
        ZDPortalCommunityAPI.voteTopic(TopicVoteCallback(onSuccess, this, id, onFailure),id, null)
    }


    companion object {

        private var INSTANCE: CommunityAPIRepo? = null
        /**
         * Creates the shared repository lazily with the first context it is given. Later calls
         * return that same instance and ignore their own context.
         */
        fun getInstance(c: Context): CommunityAPIRepo {
            if (INSTANCE == null) {
                INSTANCE = CommunityAPIRepo(c)
            }
            return INSTANCE!!
        }
    }

}
