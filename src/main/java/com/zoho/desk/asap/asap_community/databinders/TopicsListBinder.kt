/*
 * Drives a community topic list screen: it turns navigation arguments into filter state (category,
 * topic type, status, sticky flag, tag, author, sort option), loads pages of topics from the
 * repository or the local topic table, and binds the filter and sort controls in the floating
 * header. initialize reads the arguments, then renders the segments and subscribes for results.
 * getZPlatformListData then pages through topics using fromIdx and currentListData. Results from
 * the filter and sort pickers come back through onResultData, which updates the state, resets
 * paging to the first page, refreshes the list and updates the header views that bindItems cached.
 * doPerform and getBundle build the data passed to those pickers and to the topic detail screen.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.localdata.TopicDao_Impl
import com.zoho.desk.asap.asap_community.utils.CommunityManager
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * Passes an empty lambda as the parent's second constructor argument.
 */
class TopicsListBinder(c: Context) :
    TopicListBinder(c, {}) {

    // Resource ids for the header controls. They stay null until initialize or a filter result
    // sets them, and bindItems skips a null id.
    private var currentContentDescription: Int? = null
    private var currentTopicTypeIconRes: Int? = null
    private var currentTopicTypeIconColor: Int? = null
    private var currentTopicTypeLabelRes: Int? = null
    private var currentTopicSortLabelRes: Int? = null
    // Header views cached by bindItems so onResultData can change them in place. A view that has
    // not been bound yet stays null, and its update is skipped.
    private var topicTypeLabelView: ZPlatformViewData? = null
    private var topicTypeIconView: ZPlatformViewData? = null
    private var topicSortLabelView: ZPlatformViewData? = null
    // Set only when the arguments carry "status". It hides baseStackHolder and is used when
    // choosing the event screen for topic clicks.
    private var hideFilter = false
    // When set, it is passed as the first argument to getTopics and stops the filter picker from
    // offering status options.
    private var userIdToCheckPost: String? = null
    private var isCategoryLocked = false
    private var isParentLocked = false
    private var categPerm: List<String>? = null
    // Read from "isFromCateg". When true, an added-topic result clears this category's local rows
    // and fetches again, and a silent refresh reads from the local table.
    private var needSync = false
    private var currentTopicSortOption: String? = null
    // Built lazily by getMapForSortOption and kept afterwards.
    private var sortOptionsMap : LinkedHashMap<String,String>? = null
    private var isSticky = false
    private var currentTopicStatus: String? = null
    private var parentCategoryId: String? = null
    // Category id used only by searchTopics; the normal fetch uses categoryId.
    private var searchCategory: String? = null
    private var titleToShow =
        deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_community_title)

    // Handles results from screens opened with a request key. Each branch changes state only when
    // the incoming value differs from the current one.
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when (requestKey) {
            "topicFilter" -> {
                data?.let {
                    // Declared var because "ALLTOPICS" is turned into null further down.
                    var currentFilter = it.getString("currentFilter")
                    if (currentFilter != null) {
                        val newStatus = data.getString("currentFilterStatus")
                        // Default icon. It is overwritten by the style lookup below.
                        currentTopicTypeIconRes = R.drawable.zdp_ic_topic_type

                        // An unknown filter value leaves the previous label resource in place.
                        when (currentFilter) {
                            "ALLTOPICS" -> {
                                currentTopicTypeLabelRes = R.string.DeskPortal_Community_topic_filterLabel
                                // "All topics" means no topic type filter
                                currentFilter = null
                            }
                            "QUESTION" -> {
                                currentTopicTypeLabelRes = R.string.DeskPortal_Community_topic_type_question
                            }
                            "PROBLEM" -> {
                                currentTopicTypeLabelRes = R.string.DeskPortal_Community_topic_type_problem
                            }
                            "IDEA" -> {
                                currentTopicTypeLabelRes = R.string.DeskPortal_Community_topic_type_idea
                            }
                            "DISCUSSION" -> {
                                currentTopicTypeLabelRes = R.string.DeskPortal_Community_topic_type_discussion
                            }
                            "ANNOUNCEMENT" -> {
                                currentTopicTypeLabelRes = R.string.DeskPortal_Community_topic_type_announcement
                            }
                            "UNREPLIEDPOSTS"->
                                currentTopicTypeLabelRes = R.string.DeskPortal_Community_topic_status_UNREPLIEDPOST
                        }

                        // Destructures the style triple into icon, color and content description.
                        // For "ALLTOPICS" the lookup runs with null, because the filter was
                        // already cleared above.
                        CommunityManager.getTopicTypeStyle(currentFilter).let { (iconRes, iconColor, contentDesc) ->
                            currentTopicTypeIconRes = iconRes
                            currentTopicTypeIconColor = iconColor
                            currentContentDescription = contentDesc
                        }

                        // Nothing happens when both type and status are unchanged: no refresh and
                        // no event. The label is updated when either one changes, and the icon
                        // only when the type changes.
                        if (currentFilter != currentTopicType || newStatus != currentTopicStatus) {
                            val updatedList = arrayListOf<ZPlatformViewData>()
                            topicTypeLabelView?.let {
                                it.setData(currentTopicTypeLabelRes?.let { deskCommonUtil.getString(context, it) })
                                updatedList.add(it)
                            }
                            if (currentFilter != currentTopicType) {
                                topicTypeIconView?.let {
                                    it.setBasicAccessibilityData(
                                        currentContentDescription?.let { deskCommonUtil.getString(context, it) }
                                    )
                                    it.setImageData(
                                        null,
                                        currentTopicTypeIconRes?.let { deskCommonUtil.getDrawable(context, it) }
                                    )
                                    currentTopicTypeIconColor?.let { color ->
                                        it.dataColor = color
                                    }
                                    updatedList.add(it)
                                }
                            }

                            // Saves the new filter before refresh so the next load reads it.
                            // fromIdx 1 and an empty currentListData make getZPlatformListData
                            // fetch again instead of replaying the cached list.
                            currentTopicType = currentFilter
                            currentTopicStatus = newStatus
                            fromIdx = 1
                            currentListData = arrayListOf()
                            uiHandler?.refresh()
                            // Pushes only the header views that were bound and changed, without
                            // rebinding the whole header.
                            uiHandler?.updateSegmentItemUI(ZPSegmentType.floatingHeader, updatedList)
                            val eventName = if (isSearchEnabled) {
                                ZDPEvents.EventName.SEARCH_FILTER_SELECTION
                            } else {
                                ZDPEvents.EventName.COMMUNITY_FILTER_SELECTION
                            }
                            // Example: type QUESTION with no status gives "QUESTION"; no type and
                            // no status gives "ALLTOPICS"; type IDEA with status s gives "IDEA_s".
                            val filterType = if (currentTopicStatus == null) {
                                currentTopicType ?: "ALLTOPICS"
                            } else {
                                "${currentTopicType}_$currentTopicStatus"
                            }
                            triggerAnEvent(eventName,ZDPEvents.EventScreen.TOPICS_LIST,ZDPEvents.EventSource.TOPICS_TYPE_FILTER,filterType)
                        }
                    }
                }
            }

            "sortFilter" -> {
                // A null bundle reads as a null id. If the current option is non-null, that counts
                // as a change.
                if (currentTopicSortOption != data?.getString("selectedId")) {
                    currentTopicSortOption = data?.getString("selectedId")
                    // Must run after the option is stored, because the label is derived from
                    // currentTopicSortOption.
                    changeSortLabelValue()
                    fromIdx = 1
                    currentListData = arrayListOf()
                    uiHandler?.refresh()

                    val sortLabel = currentTopicSortLabelRes?.let { deskCommonUtil.getString(context, it) }
                    // The sort event is always reported under the global search screen and the
                    // sort-by source.
                    triggerAnEvent(ZDPEvents.EventName.SEARCH_FILTER_SELECTION,ZDPEvents.EventScreen.GLOBAL_SEARCH,ZDPEvents.EventSource.TOPICS_SORT_BY, sortLabel)
                    // The label view is updated only if bindItems has cached it.
                    topicSortLabelView?.let {
                        it.setData(sortLabel)
                        uiHandler?.updateSegmentItemUI(
                            ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader,
                            it
                        )
                    }
                }
            }

            "addTopicRes" -> {
                data?.let {
                    // In sync mode the local rows for this category are deleted before the first
                    // page is fetched again, so stale rows do not mix with the new data.
                    if (needSync) {
                        // Snapshot of categoryId, so the value bound to the statement is the one
                        // checked for null.
                        val currentCategoryId = categoryId
                        // Reuses the generated DAO's prepared delete-by-category statement. The
                        // cast throws ClassCastException if the DAO is any other implementation.
                        val topicDao = communityDB.deskTopicDAO() as TopicDao_Impl
                        val database = topicDao.db
                        // Room's check that this thread is not inside a suspending transaction,
                        // which the blocking transaction below must not run in.
                        database.assertNotSuspendingTransaction()
                        val sharedStatement = topicDao.deleteByCategoryStatement
                        // The acquired statement is borrowed from the shared one. It must be
                        // returned in the finally block so later deletes can acquire it again.
                        val statement = sharedStatement.acquire()
                        // Parameter 1 gets the category id, or SQL NULL when there is no category.
                        if (currentCategoryId == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindString(1, currentCategoryId)
                        }
                        // setTransactionSuccessful is reached only if the delete does not throw.
                        // endTransaction then commits, or rolls back after an exception.
                        database.beginTransaction()
                        try {
                            statement.executeUpdateDelete()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                            sharedStatement.release(statement)
                        }
                        // Fetches page 1 with needSync set and ignores the success payload.
                        // Failure goes to SilentRefreshAction bound to this binder.
                        communityRepository.getTopics(
                            userIdToCheckPost,
                            categoryId,
                            isSticky,
                            currentTopicType,
                            currentTopicStatus,
                            null,
                            null,
                            1,
                            needSync,
                            tag = selectedTag,
                            onSuccess = { _, _, _ -> },
                            onFailure = SilentRefreshAction(this@TopicsListBinder))
                    } else {
                        // needSync is false here, so the override below hands this straight to the
                        // parent's handleSilentRefresh.
                        handleSilentRefresh()
                    }
                    // Runs in both branches once a non-null result has arrived.
                    resumeFromBackStack()
                }


            }

            // A new search string restarts paging from 1 and empties the cached list, so the
            // refresh performs a new search.
            ZDPCommonConstants.COMMUNITY_ID -> {
                if (data?.getString("searchString") != searchString) {
                    searchString = data?.getString("searchString")
                    fromIdx = 1
                    currentListData.clear()
                    uiHandler?.refresh()
                }

            }

        }
    }

    // Maps the sort option id to its label. Any other id, including null and "122333", gives the
    // relevance label.
    private fun changeSortLabelValue() {
        currentTopicSortLabelRes = when (currentTopicSortOption) {
            "122334" -> {
                R.string.DeskPortal_Label_SortOption_publish_date_new
            }

            "122335" -> {
                R.string.DeskPortal_Label_SortOption_publish_date_old
            }
            else -> {
                com.zoho.desk.asap.common.R.string.DeskPortal_Label_SortOption_relevance
            }
        }
    }

    // Built once. A LinkedHashMap iterates in insertion order, so the picker gets relevance,
    // newest and oldest in that order.
    private fun getMapForSortOption() : LinkedHashMap<String,String>{
        if (sortOptionsMap == null){
            // Sort option ids: relevance, newest first, oldest first
            sortOptionsMap = LinkedHashMap()
            sortOptionsMap?.put("122333",deskCommonUtil.getString(context,com.zoho.desk.asap.common.R.string.DeskPortal_Label_SortOption_relevance))
            sortOptionsMap?.put("122334",deskCommonUtil.getString(context,R.string.DeskPortal_Label_SortOption_publish_date_new))
            sortOptionsMap?.put("122335",deskCommonUtil.getString(context,R.string.DeskPortal_Label_SortOption_publish_date_old))
        }
        // Safe to assert non-null because the branch above fills the map whenever it was null.
        return sortOptionsMap!!
    }

    // The parent binds first, then the header keys below set their own data. The three dynamic
    // header views are also cached for onResultData.
    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        super.bindItems(data, items)
        items.forEach {
            when (it.key) {
                "zpTopicTypeIcon" -> {
                    // Cached so a later filter result can change the icon without rebinding.
                    topicTypeIconView = it
                    it.setBasicAccessibilityData(
                        currentContentDescription?.let { deskCommonUtil.getString(context, it) }
                    )
                    it.setImageData(
                        null,
                        currentTopicTypeIconRes?.let { deskCommonUtil.getDrawable(context, it) }
                    )
                    // Without a stored color the view keeps whatever color the parent or layout
                    // gave it.
                    currentTopicTypeIconColor?.let { color ->
                        it.dataColor = color
                    }

                }
                "zpTopicTypeLabel" -> {
                    topicTypeLabelView = it
                    it.setData(currentTopicTypeLabelRes?.let { deskCommonUtil.getString(context, it) })
                }
                "zpSortTypeLabel" -> {
                    topicSortLabelView = it
                    it.setData(currentTopicSortLabelRes?.let { deskCommonUtil.getString(context, it) })
                }
                "zptopicfilter" -> {
                    it.setBasicAccessibilityData(
                        deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Accessibility_TopicFilter)
                    )
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, com.zoho.desk.asap.common.R.drawable.zdp_ic_action_filter)
                    )

                }
                "zpSortDownArrow" -> {
                    it.setBasicAccessibilityData(
                        null,
                        null,
                        ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY
                    )
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, com.zoho.desk.asap.common.R.drawable.zdp_ic_down_arrow)
                    )
                }
                "baseStackHolder" -> {
                    // Hides the whole filter row when the list was opened with a fixed status.
                    it.isHide = hideFilter
                }

                "zpTagHeader" -> {
                    it.setData(
                        deskCommonUtil.getString(
                            context,
                            com.zoho.desk.asap.common.R.string.DeskPortal_Label_tags_header,
                            selectedTag
                        )
                    )
                    // Hidden when there is no tag or the tag is empty, so no header shows an empty
                    // tag name.
                    it.isHide = selectedTag == null || selectedTag!!.isEmpty()
                }

            }
        }
        return items
    }


    // selectedTopic is set before dispatch, and it becomes null for any data that is not a content
    // item carrying a TopicEntity.
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        selectedTopic =
            if (data is ZPlatformContentPatternData) data.data as? TopicEntity else null
        when (actionKey) {
            "topicFilter" -> {
                navHandler?.let {
                    it.startNavigation(
                        ZPlatformNavigationData().setRequestKey(actionKey).add()
                            .passData(getBundle(actionKey)).build()
                    )
                }
            }
            "sortFilter" -> {
                navHandler?.let {
                    it.startNavigation(
                        ZPlatformNavigationData().setRequestKey(actionKey).add()
                            .passData(getBundle(actionKey)).build()
                    )
                }
            }
            "zpListAction" -> {
                if (!isSearchEnabled) {
                    // The screen is chosen in this order: announcement list with hidden filter,
                    // sticky, tagged, then a specific category, hidden filter or author, and
                    // otherwise the recent list. Example: categoryId "-1" with no tag, no author
                    // and a visible filter gives RECENT_TOPIC_LIST.
                    triggerAnEvent(ZDPEvents.EventName.COMMUNITY_TOPIC_CLICK,if(hideFilter && currentTopicType == "ANNOUNCEMENT"){
                        ZDPEvents.EventScreen.ANNOUNCEMENT_TOPICS_LIST
                    }else if(isSticky){
                        ZDPEvents.EventScreen.STICKY_TOPICS_LIST
                    }else if(selectedTag != null){
                        ZDPEvents.EventScreen.TAGS_TOPICS_LIST
                    }else if((categoryId != null && categoryId != "-1") || hideFilter || userIdToCheckPost != null){
                        ZDPEvents.EventScreen.TOPICS_LIST
                    } else ZDPEvents.EventScreen.RECENT_TOPIC_LIST)
                    super.doPerform(actionKey, data)
                }else{
                    // In search mode the parent's handling is skipped and the detail screen is
                    // opened directly with this binder's bundle.
                    triggerAnEvent(ZDPEvents.EventName.SEARCH_TOPIC_CLICK, ZDPEvents.EventScreen.GLOBAL_SEARCH)
                    navHandler?.let {
                        it.startNavigation(
                            ZPlatformNavigationData().add().setNavigationKey("communityTopicDetailScreen")
                                .passData(getBundle(actionKey))
                                .build()
                        )
                    }
                }
            }
            else -> {
                super.doPerform(actionKey, data)
            }

        }

    }

    // Adds keys to the parent's bundle for each action. The "zpsearch" case can return a different
    // bundle instead.
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when (actionKey) {
            "topicFilter" -> {
                bundle.putString("currentFilterStatus", currentTopicStatus)
                // Status options are allowed only when the list is not limited to one user's posts
                // and not in search.
                bundle.putBoolean("isStatusAllowed", !(userIdToCheckPost != null) && !isSearchEnabled)
                // The unreplied-posts option is offered only when no tag is selected.
                bundle.putBoolean("isUnRepliedPost", selectedTag == null || selectedTag!!.isEmpty())
                bundle.putBoolean(ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH, isSearchEnabled)
                bundle.putString("currentFilter", currentTopicType)
                bundle.putBoolean(ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH, this.isSearchEnabled)
            }
            "sortFilter" -> {
                // Without a chosen sort option, nothing is added, and the picker gets only the
                // parent's bundle.
                currentTopicSortOption?.let {
                    bundle.putAll(zdpCommonUtil.getBundleForPickList(getMapForSortOption(),
                        deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Label_sory_by),it))
                }

            }
            "zpsearch" -> {
                // With a tag selected, a new bundle holding only module and KB search category
                // replaces the parent's bundle.
                if (selectedTag != null) {
                    return Bundle().apply {
                        putString(
                            "currentModule",
                            currentModuleId
                        )
                        putString(
                            "kbSearchCategoryId",
                            currentKBSearchCategory
                        )
                    }
                }
            }
            "zpListAction" -> {
                bundle.putBoolean(ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH, this.isSearchEnabled)
                bundle.putBoolean("isHideSideMenu", isHideSideMenu)
                // Lock and permission flags are sent only when category data was given. Permission
                // is true when the list is null or contains "RESPOND".
                categData?.let {
                    bundle.putBoolean("isLocked", isCategoryLocked)
                    bundle.putBoolean("communityPermission", categPerm == null || categPerm!!.contains("RESPOND"))
                }
            }
        }
        return bundle
    }

    // Page size. It is also the threshold for offering more pages when topics come from the local
    // table.
    override fun getLoadMoreOffset(): Int = 25

    // Chooses among replaying the cache, searching, reading the local table after a silent
    // refresh, or fetching from the repository.
    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // A first-page request with cached data replays the cache without fetching. Every reload
        // path empties currentListData first for this reason.
        if ((!isLoadMore && currentListData.isNotEmpty())) {
            onListSuccess(currentListData)
        } else if (!isLoadMore || isLoadMore && isLoadMoreAvailable) {
            noDataErrorHeaderRes = R.string.DeskPortal_Errormsg_no_topics
            noDataErrorDescRes = ""
            val onSuccessLambda = TopicsListUpdater(this, onListSuccess)

            // Sets fromIdx past the rows read so paging continues after them. Example: 25 rows
            // give fromIdx 26 and more pages available (25 >= 25); 10 rows give fromIdx 11 and no
            // more pages.
            fun getTopicsFromDB() {
                val topics = communityDB.deskTopicDAO().getTopicsByCategory(categoryId, currentTopicType, currentTopicStatus)
                fromIdx = topics.size + 1
                convertDataAndRenderList(topics, onListSuccess, topics.size >= getLoadMoreOffset(), true)
            }

            val onFailLambda = TopicsListFailureHandler(this, onListSuccess, onFail)
            if (isSearchEnabled) {
                val searchText = searchString
                // A null or blank query makes no request and reports noData with the start-search
                // image and text.
                if (searchText != null && searchText.isNotBlank()) {
                    noDataErrorImg = com.zoho.desk.asap.common.R.drawable.zdp_ic_error_search
                    noDataErrorImgDark = com.zoho.desk.asap.common.R.drawable.zdp_ic_error_search_night
                    noDataErrorHeaderRes = com.zoho.desk.asap.common.R.string.DeskPortal_errormsg_no_matching_results
                    noDataErrorDescRes = ""
                    communityRepository.searchTopics(
                        searchStr = searchText,
                        from = fromIdx,
                        type = currentTopicType,
                        categoryId = searchCategory,
                        sortOption = currentTopicSortOption,
                        onSuccess = TopicSearchResultHandler(this, onListSuccess),
                        onFailure = onFailLambda
                    )
                } else {
                    noDataErrorHeaderRes = com.zoho.desk.asap.common.R.string.DeskPortal_Label_start_search
                    noDataErrorDescRes = ""
                    noDataErrorImg = com.zoho.desk.asap.common.R.drawable.zdp_ic_start_search
                    noDataErrorImgDark = com.zoho.desk.asap.common.R.drawable.zdp_ic_start_search_night
                    onFail(ZPUIStateType.noData)

                }
            } else if (silentRefresh) {
                silentRefresh = false
                getTopicsFromDB()
            } else {
                // The normal path fetches the page that starts at fromIdx with the current filters
                // and tag.
                communityRepository.getTopics(
                    userIdToCheckPost,
                    categoryId,
                    isSticky,
                    currentTopicType,
                    currentTopicStatus,
                    null,
                    null,
                    fromIdx,
                    needSync,
                    tag = selectedTag,
                    onSuccess = onSuccessLambda,
                    onFailure = onFailLambda
                )

            }
        }
    }

    override fun retryAction() {
        super.retryAction()
        // Refreshes after the parent's retry so the list is loaded again.
        uiHandler?.refresh()
    }
    // Set by handleSilentRefresh and used up by the next getZPlatformListData call.
    private var silentRefresh: Boolean = false

    // Without sync the parent handles the refresh. With sync the list is emptied and reloaded from
    // page 1 out of the local table.
    override fun handleSilentRefresh() {
        if(!needSync){
            super.handleSilentRefresh()
            return
        }
        // Emptied so the cache-replay branch in getZPlatformListData does not return the old rows.
        currentListData.clear()
        silentRefresh = true
        fromIdx = 1
        uiHandler?.refresh()
    }


    // The parent initializes first. Argument parsing follows, then onSuccess, then segment
    // rendering and result subscriptions, which need the parsed state.
    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(
            arguments,
            onSuccess,
            onFail,
            listUIHandler,
            navigationHandler
        )

        // A status argument fixes the topic type and hides the filter row.
        arguments?.getString("status")?.let { status ->
            hideFilter = true
            currentTopicType = status
        }

        // Defaults fill in only resources that are still null.
        currentTopicTypeLabelRes = currentTopicTypeLabelRes
            ?: R.string.DeskPortal_Community_topic_filterLabel
        currentTopicTypeIconRes = currentTopicTypeIconRes ?: R.drawable.zdp_ic_topic_type
        // The color is always taken from the current type's style, even when the other resources
        // already had values.
        currentTopicTypeIconColor = CommunityManager.getTopicTypeStyle(currentTopicType).second
        currentContentDescription =
            currentContentDescription ?: R.string.DeskPortal_Community_Label_topic_type

        // Category JSON supplies id, title and permissions, and tells the side menu which category
        // and parent are selected.
        arguments?.getString("categData")?.let {
            categData = gson.fromJson(it, CommunityCategoryEntity::class.java)
            categData?.let { categ ->
                categoryId = categ.id
                titleToShow = categ.name
                categPerm = categ.permissions
                screenTitle = categ.name
                syncCategIdToSideMenu(categData?.parentCategoryId, categoryId)
            }

        }
        searchCategory = arguments?.getString("communitySearchCategoryId")
        // Read after categData, so an explicit category id replaces the one taken from the
        // category JSON.
        arguments?.getString("communityCategId")?.let {
            categoryId = it
        }
        arguments?.getString("communityParentCategId")?.let {
            parentCategoryId = it
        }
        // Bundle.getBoolean returns false for a missing key, so these flags become false when the
        // key is absent.
        arguments?.getBoolean("isLocked")?.let {
            isCategoryLocked = it
        }
        arguments?.getBoolean("isParentLocked")?.let {
            isParentLocked = it
        }
        arguments?.getString("listType")?.let {
            listType = it
            if (listType == "ANNOUNCEMENT") {
                // Announcement styling is applied only when there is no saved instance state.
                if (savedInstanceBundle == null) {
                    currentTopicType = "ANNOUNCEMENT"
                    val data = CommunityManager.getTopicTypeStyle(currentTopicType)
                    currentTopicTypeIconRes = data.first
                    currentTopicTypeIconColor = data.second
                    currentContentDescription = data.third
                    currentTopicTypeLabelRes =
                        R.string.DeskPortal_Community_topic_type_announcement
                }


            } else if (listType == "stickyPosts") {
                isSticky = true
            }
        }
        arguments?.getString("userId")?.let {
            userIdToCheckPost = it
        }
        // An option already set is kept; only an unset option is taken from the arguments and
        // given its label.
        if (currentTopicSortOption == null) {
            arguments?.getString("sortOption")?.let {
                this.currentTopicSortOption = it
                changeSortLabelValue()
            }
        }
        selectedTag = arguments?.getString("selectedTag")
        // Defaults to false when the key is missing or the arguments are null.
        needSync = arguments?.getBoolean("isFromCateg", false) ?: false
        isLocked = isCategoryLocked || isParentLocked
        onSuccess()
        isCategoryLocked = isCategoryLocked || isParentLocked
        // Uses the category name when there is one, otherwise the default community title.
        titleToShow = categData?.name ?: deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_community_title)
        this.screenTitle = titleToShow
        // Renders the segments only after the state is ready, so bindItems sees the final label,
        // icon and sort values.
        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPSegmentType.collapsingHeader)
        uiHandler?.renderSegmentUI(ZPSegmentType.floatingHeader)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
        // Subscribes so an added topic comes back through onResultData as "addTopicRes". In search
        // mode the search-string result is subscribed too.
        navHandler?.subscribeForResult("addTopicRes")
        if (isSearchEnabled) {
            navHandler?.subscribeForResult(ZDPCommonConstants.COMMUNITY_ID)
        }
        // Stores the final categoryId, which may have come from either category argument.
        currentCommunitySearchCategory = categoryId
    }
}
