/*
 * Drives a community list screen that shows either the root categories or, when a category id is
 * set, that category's sub-categories followed by sections of announcements, most-discussed
 * topics, sticky posts and top contributors. getZPlatformListData serves the cached
 * currentListData or asks the repository for categories through handler objects.
 * checkAndFetchSubList starts the section requests inside one dispatcher group, and when the group
 * is notified checkAndInsertSubList appends the sections to the list and the UI. Taps go through
 * doPerform, which navigates with bundles built by getBundle. resumeFromBackStack rebuilds the
 * list from the local database, and oldListData holds the snapshot that the diff util compares
 * against.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.ZDPEvents.EventName
import com.zoho.desk.asap.common.utils.ZDPEvents.EventScreen
import com.zoho.desk.asap.common.utils.ZDPEvents.EventSource
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class CategoriesListBinder(c: Context) : CommunityCategoryBinder(c) {

    private var categPerm:List<String>? = null
    /**
     * Section ids; the show-more handler compares a tapped item's uniqueId with TOP_CONTRIB to
     * choose the next screen.
     */
    internal val MOST_DIS_TOPICS = "101"
    internal val STICKY_POSTS = "102"
    internal val ANNOUNCEMENTS = "103"
    internal val TOP_CONTRIB = "104"

    private val MOST_DIS_TOPICS_MORE = "201"
    private val STICKY_POSTS_MORE = "202"
    private val ANNOUNCEMENTS_MORE = "203"

    /**
     * The section rows are kept apart from currentListData so that resumeFromBackStack can
     * re-append them after the category rows, and so that openTopicDetail can tell which section a
     * tapped topic belongs to.
     */
    internal var mostDiscussedTopics = ArrayList<ZPlatformContentPatternData>()
    internal var stickyPosts = ArrayList<ZPlatformContentPatternData>()
    internal var announcements = ArrayList<ZPlatformContentPatternData>()
    internal var topContributor = ArrayList<ZPlatformContentPatternData>()

    /**
     * Holds the uniqueId of the section whose show-more was tapped; getBundle sends it as
     * "listType".
     */
    private var currentList:String? = null

    /**
     * Reassigned on every doPerform call, and becomes null when the tapped row is not a category;
     * getBundle's default branch reads it.
     */
    var selectedCategory:CommunityCategoryEntity?=null
    var passedOnToNext = false

    /**
     * Caps the rows per section in getAsDataList; the sticky posts request asks for one more than
     * this (6).
     */
    val ITEM_COUNT_TO_SHOW = 5

    /**
     * When rows are already cached they are returned without a network call, and the parent is
     * told "communityPasson" is false; otherwise categories are fetched.
     */
    override fun getZPlatformListData(onListSuccess: (datalist: ArrayList<ZPlatformContentPatternData>) -> Unit, onFail: (uiState: ZPUIStateType) -> Unit, search: String?,isLoadMore:Boolean) {
        if (currentListData.isNotEmpty()) {
            onListSuccess(currentListData)
            navHandler?.setParentResult("communityPasson", Bundle().apply {
                putBoolean("communityPasson", false)
            })
        } else {
            subcategoriesFetch(onListSuccess,onFail)
        }
    }

    override fun getDiffUtil(): ZPlatformDiffUtil {
        return object : ZPlatformDiffUtil {
            override fun isItemSame(oldItem: ZPlatformContentPatternData, newItem: ZPlatformContentPatternData) =
                oldItem.uniqueId == newItem.uniqueId

            /**
             * Compares the two whole lists rather than the two items, so any change between the
             * oldListData snapshot and currentListData marks every row as changed.
             */
            override fun isContentSame(oldItem: ZPlatformContentPatternData, newItem: ZPlatformContentPatternData) =
                oldListData == currentListData
        }
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // Null for rows that are not categories, such as topics, headers or users.
        val catData = (data as? ZPlatformContentPatternData)?.data as? CommunityCategoryEntity
        selectedCategory = catData
        when (actionKey) {

            "onInfoClick"->{
                val userData = (data as ZPlatformContentPatternData).data as? ASAPUser
                navHandler?.startNavigation(ZPlatformNavigationData().add().passData(Bundle().apply {
                    putString("userData",gson.toJson(userData))
                }).build())
            }

            "zpListAction" -> {
                if (catData != null) {
                    var screen = EventScreen.CATEGORIES_LIST
                    var eventName = EventName.COMMUNITY_CATEGORY_CLICK
                    // A non-null categoryId means this screen lists the forums of one category;
                    // the overridden triggerAnEvent picks the screen again from the same test.
                    if (categoryId != null) {
                        screen = EventScreen.FORUMS_LIST
                        eventName = EventName.COMMUNITY_FORUM_CLICK
                    }
                    // A category with sub-forums opens another sub-category screen, otherwise its
                    // topic list; both get getBundle's default branch, which carries the
                    // serialized selectedCategory.
                    if (catData.subForumCount != 0){
                        navHandler?.startNavigation(
                            ZPlatformNavigationData().add().passData(getBundle(actionKey))
                                .setNavigationKey("communitySubCategoryCollapseListScreen").build()
                        )
                    }else{
                        navHandler?.startNavigation(
                            ZPlatformNavigationData().add().passData(getBundle(actionKey))
                                .setNavigationKey("communityTopicCollapseListScreen").build()
                        )
                    }
                    triggerAnEvent(eventName, screen, null, null)
                }
            }

            "openTopicDetail" -> {
                val topicData = (data as? ZPlatformContentPatternData)?.data as? TopicEntity
                val bundle = getBundle(actionKey).apply {
                    putString("communityTopicId", topicData?.id)
                    putString("topicSubject", topicData?.subject)
                }

                // The source is chosen by which section list holds the tapped row; a topic that is
                // in neither announcements nor sticky posts is reported as most discussed.
                val source = if (announcements.contains(data)) {
                    EventSource.ANNOUNCEMENT_TOPICS
                } else if (stickyPosts.contains(data)) {
                    EventSource.STICKY_POSTS
                } else {
                    EventSource.MOST_DISCUSSED_TOPICS
                }
                triggerAnEvent(EventName.COMMUNITY_TOPIC_CLICK,EventScreen.FORUMS_LIST,source)

                navHandler?.startNavigation(
                    ZPlatformNavigationData().add().setNavigationKey("communityTopicDetailScreen")
                        .passData(bundle).build()
                )
            }

            "zpShowMoreActionClicked" -> {
                // Set before getBundle is called below, so that the bundle's "listType" carries
                // this section id.
                currentList = data?.uniqueId
                // The top contributors section opens the participant list; every other section
                // opens the tagged topic list.
                val nextScreen = if (data?.uniqueId == TOP_CONTRIB) {
                    "communityTopicParticipantListScreen"
                } else {
                    "communityTagsTopicListScreen"
                }
                navHandler?.startNavigation(
                    ZPlatformNavigationData().add().setNavigationKey(nextScreen)
                        .passData(getBundle(actionKey))
                        .build()
                )
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        // Starts from the parent's bundle and adds keys according to the action.
        val bundle = super.getBundle(actionKey)
        when (actionKey) {
            "zpShowMoreActionClicked" -> {
                bundle.putString("communityCategId", categoryId)
                bundle.putString("listType", currentList)
            }
            "zpsearch" -> { }
            "openTopicDetail" -> {
                bundle.putString("reqKey", actionKey)
            }
            else -> {
                // With no selected category (a non-category row was tapped), nothing is added. The
                // lock flag is true if either this screen or the category is locked.
                selectedCategory?.let {
                    bundle.putBoolean("isFromCateg", true)
                    bundle.putString("categData", gson.toJson(it))
                    bundle.putBoolean("isLocked", isLocked || it.isLocked)
                }
            }
        }
        return bundle
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // The row's type is taken from the runtime class of its data: category, topic, an Int
        // string resource for section headers, or a user.
        val item = data.data as? CommunityCategoryEntity
        val topicData = data.data as? TopicEntity
        val title = data.data as? Int
        val userData = data.data as? ASAPUser

        // Participant rows are bound entirely by the shared helper and skip the view loop.
        if (userData != null){
            zdpCommonUtil.bindParticipantsListItem(userData,items)
            return items
        }

        for (viewData in items) {
            // Each view's text and visibility are collected here and applied after the when; a
            // null value leaves that property untouched.
            var hide: Boolean? = null
            var text: String? = null
             when (viewData.key) {
                 "categoryImage" -> {
                     viewData.setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                     // Inside a category each row gets a folder icon placeholder; at the root the
                     // placeholder is text derived from the category name.
                     if (categoryId != null) {
                         val iconDrawable = deskCommonUtil.getDrawable(context, com.zoho.desk.asap.common.R.drawable.zdp_ic_folder)
                         viewData.setImageData(placeHolderIcon = iconDrawable,photoURL = item?.photoUrl)
                     }else{
                         val ph = deskCommonUtil.getPlaceHolderText(item?.name)
                         viewData.setImageData(placeHolderText = ph,photoURL = item?.photoUrl)
                     }
                 }
                "categoryTitle" -> viewData.setData(data = item?.name)
                "categoryDesc" -> if (item?.description.isNullOrEmpty()) hide = true else viewData.apply { isHide = false }.also { text = item?.description }
                "zpShowMoreLabel" -> text = deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Label_show_more)
                "forums_noOfForums" -> viewData.setData(data = deskCommonUtil.getFormattedCount(item?.subForumCount?.toString()))
                "forums_placeHolder" -> text = deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_forums)
                "forumsHolder" -> hide = item?.subForumCount == 0
                "posts_noOfPosts" -> viewData.setData(data = deskCommonUtil.getFormattedCount(item?.postCount?.toString()))
                "posts_placeHolder" -> text = deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_posts)
                "postsHolder" -> hide = item?.postCount == 0
                "replies_noOfReplies" -> viewData.setData(data = deskCommonUtil.getFormattedCount(
                    if (categoryId != null)
                        item?.followersCount?.toString()
                    else
                        item?.commentCount?.toString()
                ))
                "replies_placeHolder" -> text = deskCommonUtil.getString(context,
                    if (categoryId != null)
                        R.string.DeskPortal_Community_Label_followers
                    else
                        R.string.DeskPortal_Title_replies
                )
                 "repliesHolder" -> hide = item?.commentCount == 0
                 "followersHolder" -> hide = item?.followersCount == 0
                 "zpSeparator" -> hide = true
                 "zpSectionHeaderTitle" -> if (title != null) text = deskCommonUtil.getString(context, title)

                 "zpTopicIcon" -> {
                     viewData.setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                     val iconDrawable = deskCommonUtil.getDrawable(context, com.zoho.desk.asap.common.R.drawable.zdp_ic_file)
                     viewData.setImageData(placeHolderIcon = iconDrawable)
                 }

                 "zpTopicDescription" -> viewData.setData(data = topicData?.subject)
             }
            if (text != null) viewData.setData(data = text)
            if (hide != null) viewData.isHide = hide
        }
        return items
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (uiState: ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // Success is reported straight after super, before the arguments are parsed and the
        // segments are rendered.
        onSuccess()
        // The category is read from the "categData" JSON argument only when super has not already
        // set it, and it supplies categoryId, the permissions and the title.
        if (categData == null && arguments != null) {
            val categDataStr = arguments.getString("categData");
            if (categDataStr != null) {
                categData = gson.fromJson(categDataStr,CommunityCategoryEntity::class.java)
                categData?.apply {
                    categoryId = id
                    categPerm = permissions
                    screenTitle  = name
                    syncCategIdToSideMenu(categoryId, null)
                }
            }
        }

        // Only a category screen gets the collapsing header and the top bar, and subscribes for
        // "regKeySubCategories" results, which onResultData handles.
        if (categData != null){
            screenTitle = deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_community_title)
            if (arguments != null) {
                // Bundle.getBoolean yields false when "isLocked" is absent.
                isLocked = arguments.getBoolean("isLocked")
            }
            uiHandler?.renderSegmentUI(ZPSegmentType.collapsingHeader)
            uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
            navHandler?.subscribeForResult("regKeySubCategories")
        }
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
        // Scopes community search to this category, or to nothing at the root.
        currentCommunitySearchCategory = categoryId
    }

    override fun triggerAnEvent(
        eventName: EventName,
        eventScreen: EventScreen?,
        eventSource: EventSource?,
        eventData: String?
    ) {
        // The eventScreen argument is ignored; the screen is derived from whether a category is
        // set.
        super.triggerAnEvent(eventName,if (categoryId != null) EventScreen.FORUMS_LIST else EventScreen.CATEGORIES_LIST, eventSource, eventData)
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when (requestKey) {

            "regKeySubCategories" -> {
                // The list is rebuilt only when the returning screen reports resumeFromBackStack
                // as true.
                if (data?.getBoolean("resumeFromBackStack") == true)
                    resumeFromBackStack()
            }

        }
    }

    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        // The current rows are snapshotted before the rebuild, so the diff util sees the
        // difference; if the database is not initialized, only the snapshot changes.
        oldListData.clear()
        oldListData.addAll(currentListData)
        if (isDBInitialized()) {
            currentListData.clear()
            val deskCommunityCategoryEntities = if (categoryId != null) {
                communityDB.deskCommunityCategoryDAO().getSubCategories(categoryId!!)
            } else {
                communityDB.deskCommunityCategoryDAO().getAllParentCategories()
            }
            deskCommunityCategoryEntities.forEach {
                currentListData.add(
                    ZPlatformContentPatternData(
                        uniqueId = it.id,
                        data = it
                    )
                )
            }
            // Sections are appended in the same order that checkAndInsertSubList uses:
            // announcements, most discussed, sticky posts, contributors.
            currentListData.addAll(announcements)
            currentListData.addAll(mostDiscussedTopics)
            currentListData.addAll(stickyPosts)
            currentListData.addAll(topContributor)
            syncCategIdToSideMenu(categoryId, null)
            uiHandler?.refresh()
        }
    }

    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }

    /**
     * Runs only for a category. Each section is requested only while its list is empty, so loaded
     * sections are not fetched again, and checkAndInsertSubList runs when the group is notified.
     */
    fun checkAndFetchSubList() {
        if (categoryId != null) {
            val dispatcherGroup = ASAPDispatcherGroup()
                if (mostDiscussedTopics.isEmpty()) {
                fetchMostDisTopics(dispatcherGroup)
            }

            if (announcements.isEmpty()) {
                fetchAnnouncements(dispatcherGroup)
            }

            if (stickyPosts.isEmpty()) {
                fetchStickyPosts(dispatcherGroup)
            }

            if (topContributor.isEmpty()) {
                fetchContributors(dispatcherGroup)
            }
            dispatcherGroup.notify { checkAndInsertSubList() }
        }
    }

    private fun fetchContributors(dispatcherGroup: ASAPDispatcherGroup) {
        // Entering before the request pairs with the leave in the failure lambda; the success
        // callback object is handed the same group.
        dispatcherGroup.enter()
        communityRepository.getTopContributors(categoryId, ContributorsFetchSuccessCallback(this, dispatcherGroup),
            { dispatcherGroup.leave() })
    }

    private fun fetchMostDisTopics(dispatcherGroup: ASAPDispatcherGroup) {
        dispatcherGroup.enter()
        // Asks for page 1 with 5 rows.
        communityRepository.getMostPopDisTopics(
            categoryId,
            "mostDiscussedTopics",
            1,
            5,
            MostDiscussedTopicsUpdater(this, dispatcherGroup),
            { dispatcherGroup.leave() }
        )
    }

    private fun fetchAnnouncements(dispatcherGroup: ASAPDispatcherGroup) {
        dispatcherGroup.enter()
        // Announcement topics of this category, page 1, limit 5.
        communityRepository.getTopics(
            null,
            categoryId,
            false,
            "ANNOUNCEMENT", null, null, null, 1, null, 5, null,
            ListAdapterHolder(this, dispatcherGroup),
            { dispatcherGroup.leave() }
        )
    }

    private fun fetchStickyPosts(dispatcherGroup: ASAPDispatcherGroup) {
        dispatcherGroup.enter()
        // Differs from the announcement call by passing true and no type, and asks for
        // ITEM_COUNT_TO_SHOW+1 = 6 rows.
        communityRepository.getTopics(
            null, categoryId, true,
            null, null, null, null, 1, null, ITEM_COUNT_TO_SHOW+1, null,
            StickyPostsUpdater(this, dispatcherGroup),
            { dispatcherGroup.leave() }
        )
    }

    internal fun getAsDataList(
        topicsList: List<TopicEntity>,
        hasLoadMore: Boolean
    ): ArrayList<ZPlatformContentPatternData> {
        val dataList = arrayListOf<ZPlatformContentPatternData>()
        // Only the first 5 topics become rows. The shadow pattern goes to the row at index size-1
        // when there is no more to load; with 4 topics, index 3 gets it. With 6 topics only
        // indices 0 to 4 are taken, so no row gets the shadow.
        topicsList.take(ITEM_COUNT_TO_SHOW).forEachIndexed { index, topic ->
            val uiType =
                if (index == topicsList.size - 1 && !hasLoadMore)
                    "zpTopicWithShadowPattern"
                else
                    "zpTopicPattern"

            dataList.add(
                ZPlatformContentPatternData(
                    uniqueId = topic.id,
                    data = topic,
                    patternKey = uiType
                )
            )
        }
        return dataList
    }

    fun checkAndInsertSubList() {
        // Each non-empty section is appended to the backing list and inserted into the UI, so that
        // both stay in the same order.
        if (announcements.isNotEmpty()) {
            currentListData.addAll(announcements)
            uiHandler?.insertData(announcements)
        }
        if (mostDiscussedTopics.isNotEmpty()) {
            currentListData.addAll(mostDiscussedTopics)
            uiHandler?.insertData(mostDiscussedTopics)
        }
        if (stickyPosts.isNotEmpty()) {
            currentListData.addAll(stickyPosts)
            uiHandler?.insertData(stickyPosts)
        }
        if (topContributor.isNotEmpty()) {
            currentListData.addAll(topContributor)
            uiHandler?.insertData(topContributor)
        }
        // The snapshot is reset so the next diff compares against the list with the sections
        // included.
        oldListData.clear()
        oldListData.addAll(currentListData)
    }

    private fun subcategoriesFetch(
        onListSuccess: (datalist: ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        // Copied to a local val so it can be smart-cast; a set category loads its sub-categories,
        // otherwise the root categories are loaded, and the handler objects each hold this binder
        // and the matching callback.
        val catId = categoryId
        if (catId != null) {
            communityRepository.getCategories(
                catId,
                CategoriesFetchHandler(this, onListSuccess),
                CategoriesListFailureHandler(this, onFail)
            )
        } else {
            communityRepository.getRootCategories(
                CategoriesFetchHandler(this, onListSuccess),
                CategoriesListFailureHandler(this, onFail)
            )
        }
    }
}
