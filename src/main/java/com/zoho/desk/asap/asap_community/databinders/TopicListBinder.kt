/*
 * Abstract binder that turns community topics into list rows and sends taps on them to the topic
 * detail screen. convertDataAndRenderList appends each fetched page to currentListData and
 * advances the fromIdx paging offset. handleOnFailure uses fromIdx and the error code to choose
 * between a placeholder row, a failure state and stopping load-more. bindListItem fills each row's
 * views from its TopicEntity, or draws a placeholder state when the row carries a pattern key.
 * doPerform stores the tapped topic in selectedTopic before navigating, because getBundle reads it
 * to build the detail screen's arguments.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.os.Bundle
import androidx.room.RoomSQLiteQuery
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.localdata.CommunityCategoryDao_Impl
import com.zoho.desk.asap.asap_community.utils.CommunityManager
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

abstract class TopicListBinder(c: Context, onArticleClicked: () -> Unit) :
    CommunityCategoryBinder(c) {

    // Control variables
    var isLoadMoreAvailable: Boolean = false
    /**
     * Reassigned on every doPerform call, and set to null when the action carries no TopicEntity;
     * getBundle reads it.
     */
    var selectedTopic: TopicEntity? = null
    var onArticleClicked: () -> Unit = onArticleClicked
    var listType: String? = null
    /**
     * When non-null, the topic-type icon and the first separator are hidden in every row.
     */
    var currentTopicType: String? = null

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // A non-null pattern key marks a placeholder row, such as the ones handleOnFailure adds.
        // "zpNoDataPattern" draws the no-data state, and every other key draws the network-error
        // state.
        val uiPatternKey = data.patternKey
        if (uiPatternKey != null) {
            return super.bindDataError(
                if (uiPatternKey == "zpNoDataPattern")
                    ZPUIStateType.noData
                else
                    ZPUIStateType.networkError,
                items
            )
        }
        // Rows whose data is not a TopicEntity are returned unchanged.
        val topic = data.data as? TopicEntity ?: return items

        // The category name is only looked up when the list is not scoped to a single category
        var categoryName = if (categoryId != null && categoryId != "-1") null else {
            // The name is read with a raw query on the DAO's database, synchronously and once per
            // bound row. A null categoryId binds NULL, which matches no row because NULL = NULL is
            // not true in SQL.
            val categoryDao = communityDB.deskCommunityCategoryDAO() as CommunityCategoryDao_Impl
            val topicCategoryId = topic.categoryId
            val query = RoomSQLiteQuery.acquire("SELECT name FROM DeskCommunityCategory WHERE categoryId = ?", 1)
            if (topicCategoryId == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, topicCategoryId)
            }
            val database = categoryDao.db
            // Room throws here if this blocking query runs inside a suspending transaction.
            database.assertNotSuspendingTransaction()
            val cursor: Cursor = database.query(query, null)
            try {
                // Yields null when no row matches or the name is NULL, and a null name hides the
                // category label and its separator.
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
            } finally {
                cursor.close()
                query.release()
            }
        }

        items.forEach {
            when (it.key) {
                "zpFollowIcon" -> {
                    it.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context,
                            com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Label_views
                        )
                    )
                    // Hidden by default, and shown below only when likeCount is non-null.
                    it.isHide = true
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(
                            context,
                            com.zoho.desk.asap.asap_community.R.drawable.zdp_ic_view
                        )
                    )
                    if (topic.likeCount != null)
                        it.isHide = false
                }

                "zpUserImage" -> {
                    val mProfileString = topic.creator?.photoURL
                    it.setImageData(
                        deskCommonUtil.getPlaceHolderText(topic.creator?.name),
                        photoURL = mProfileString
                    )
                }

                "zpCommunityContent" -> {
                    val communityTopic = topic.subject?.trim()
                    it.setData(communityTopic)
                }

                "zpFollowCount" -> {
                    it.setData(deskCommonUtil.getFormattedCount(topic.viewCount))
                }

                "zpStatus" -> {
                    // Spaces become underscores to form a resource name; for example, label "In
                    // Progress" looks up DeskPortal.Community.topic_status_In_Progress. If no such
                    // string exists, getIdentifier returns 0 and the raw label is shown.
                    val status = topic.label?.replace(" ", "_")
                    val statusResId = context.resources.getIdentifier(
                        "DeskPortal.Community.topic_status_$status",
                        "string",
                        context.packageName
                    )
                    it.setData(
                        if (statusResId == 0) topic.label
                        else DeskCommonUtil.getInstance().getString(context, statusResId)
                    )
                    it.dataColor = Color.parseColor("#0071E5")
                }

                "viewHolder" -> it.isHide = topic.viewCount?.toInt() == 0

                "likeHolder" -> it.isHide = topic.likeCount?.toInt() == 0

                "commentHolder" -> it.isHide = topic.commentCount?.toInt() == 0

                "zpStatusHolder" -> {
                    // Shown only for a non-null label other than "NOSTATUS".
                    it.isHide = !(topic.label != null && topic.label != "NOSTATUS")
                }

                "zpFirstSeparator" -> {
                    it.isHide = currentTopicType != null
                }
                "zpDate" -> {
                    // Uses the creation time when latestCommentTime is null.
                    it.setData(
                        deskCommonUtil.calculateTimeElapsed(
                            context,
                            deskCommonUtil.getDisplayTime(
                                context,
                                topic.latestCommentTime ?: topic.createdTime
                            )
                        )
                    )
                }
                "zpTopicTypeIcon" -> {
                    it.isHide = currentTopicType != null
                    // The icon, the tint and the accessibility string all come from the topic's
                    // type.
                    val (icon, color, string) = CommunityManager.getTopicTypeStyle(topic.type)
                    it.setBasicAccessibilityData(deskCommonUtil.getString(context, string))
                    it.setImageData(null, deskCommonUtil.getDrawable(context, icon)).apply { dataColor = color }
                }

                "zpCategory" -> {
                    it.isHide = categoryName == null
                    it.setData(categoryName)
                }

                "zpCategorySeparator" -> {
                    it.isHide = categoryName == null
                }

                "zpLikeIcon" -> {
                    it.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Accessibility_Like
                        )
                    )
                    it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_thumbs_up))
                }

                "zpLikeCount" -> it.setData(deskCommonUtil.getFormattedCount(topic.likeCount))
                "zpCommentIcon" -> {
                    it.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Options_comment
                        )
                    )
                    it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_comment))
                }

                "zpCommentCount" -> it.setData(deskCommonUtil.getFormattedCount(topic.commentCount))
            }

        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // The parent handles the action first. selectedTopic is then replaced from this action's
        // data, and becomes null when that data holds no TopicEntity.
        super.doPerform(actionKey, data)
        selectedTopic = (data as? ZPlatformContentPatternData)?.data as? TopicEntity
        when (actionKey) {
            "openTopicDetail", "zpListAction", "openArticleDetail", "zpStickyPostClicked" -> {
                // Invoked before the null check, so it fires even when no navigation follows.
                onArticleClicked.invoke()
                selectedTopic?.let {
                    if (actionKey == "zpStickyPostClicked") {
                        triggerAnEvent(
                            ZDPEvents.EventName.COMMUNITY_TOPIC_CLICK,
                            ZDPEvents.EventScreen.TOPIC_DETAIL,
                            ZDPEvents.EventSource.STICKY_POSTS
                        )
                    }
                    // getBundle depends on the selectedTopic assigned above to fill in the topic
                    // arguments.
                    navHandler?.startNavigation(
                        ZPlatformNavigationData()
                            .setRequestKey(actionKey)
                            .add()
                            .setNavigationKey("communityTopicDetailScreen")
                            .passData(getBundle(actionKey))
                            .build()
                    )
                }
            }
        }
    }

    fun convertDataAndRenderList(
        topicsLis: List<TopicEntity>,
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        isLoadMoreAvailable: Boolean,
        isCategory: Boolean = false
    ) {
        // fromIdx 1 means the first page, so earlier rows are dropped before the new ones are
        // appended.
        if (fromIdx == 1) {
            currentListData.clear()
        }
        this.isLoadMoreAvailable = isLoadMoreAvailable
        val postsData: ArrayList<ZPlatformContentPatternData> = ArrayList()
        topicsLis.forEach {
            postsData.add(
                ZPlatformContentPatternData(
                    it.id,
                    it
                )
            )
        }

        // currentListData keeps every loaded row, while onListSuccess receives only this page.
        currentListData.addAll(postsData)
        if (!isCategory) {
            // Advances the paging offset by 25 per page, for example 1 to 26 to 51; category loads
            // leave it unchanged.
            fromIdx += 25
        }
        onListSuccess.invoke(postsData)
        uiHandler?.enableLoadMore(this.isLoadMoreAvailable)
    }

    override fun getBundle(actionKey: String): Bundle {
        // Topic keys are added only for the row-open actions and only when a topic is selected;
        // topicData carries the whole topic as Gson JSON.
        val bundle = super.getBundle(actionKey)
        when (actionKey) {
            "openTopicDetail", "zpListAction", "openArticleDetail", "zpStickyPostClicked" -> {
                selectedTopic?.let {
                    bundle.putBoolean("isHideSideMenu", isHideSideMenu)
                    bundle.putString("reqKey", actionKey)
                    bundle.putString("communityTopicId", it.id)
                    bundle.putString("reqKey", actionKey)
                    bundle.putString("topicSubject", it.subject)
                    bundle.putString("topicData", gson.toJson(selectedTopic))
                }
            }
        }
        return bundle
    }

    fun handleOnFailure(
        exception: ZDPortalException,
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        // When the first page fails with code 104, the list is cleared and a single no-data row is
        // shown, which bindListItem renders as ZPUIStateType.noData.
        if (fromIdx == 1 && exception.getErrorCode() == 104) {
            currentListData.clear()
            onListSuccess.invoke(
                arrayListOf(ZPlatformContentPatternData("", patternKey = "zpNoDataPattern"))
            )
            uiHandler?.setExpanded(false, true)
        } else {
            when (exception.getErrorCode()) {
                // Code 101 with nothing loaded shows a no-network row, which is bound as
                // networkError. When rows are already shown, invokeOnFail is called with true
                // instead of replacing them.
                101 -> if (currentListData.isEmpty()) {
                    onListSuccess.invoke(
                        arrayListOf(ZPlatformContentPatternData("", patternKey = "zpNoNetworkPattern"))
                    )
                } else{
                    invokeOnFail(onFail,exception,true)
                }
                else -> {
                    // Only a first-page 106 clears the list and reports failure. Any other error,
                    // including 104 on a later page, just turns load-more off.
                    if (fromIdx == 1 && exception.getErrorCode() == 106) {
                        currentListData.clear()
                        invokeOnFail(onFail, exception)
                    } else {
                        uiHandler?.enableLoadMore(false)
                    }
                }
            }
        }
    }
    override fun triggerAnEvent(
        eventName: ZDPEvents.EventName,
        eventScreen: ZDPEvents.EventScreen?,
        eventSource: ZDPEvents.EventSource?,
        eventData: String?
    ) {
        // Events passed without a screen are recorded against TOPICS_LIST.
        super.triggerAnEvent(eventName, eventScreen ?: ZDPEvents.EventScreen.TOPICS_LIST, eventSource, eventData)
    }

}
