/*
 * Shows a home-page widget as a list and routes taps on it. getZPlatformListData turns the
 * constructor's widget and item list into rows: an optional header row, one row per article or
 * topic, and a show-more row in place of the sixth item. bindListItem fills each row's views
 * according to its payload type. doPerform opens a detail screen for a tapped row, or a full list
 * screen for show-more, choosing the screen from the entity type or the widget type. initialize
 * needs no loading, because all data arrives through the constructor.
 */
package com.zoho.desk.asap.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.asap_community.entities.WidgetTopicEntity
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.entities.ZDPWidgetEntity
import com.zoho.desk.asap.kb.entities.KBWidgetsArticleEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * items may hold KBWidgetsArticleEntity and WidgetTopicEntity objects; elements of any other type
 * produce no row.
 */
class WidgetListBinder(
    c: Context,
    val widgetEntity: ZDPWidgetEntity?,
    val items: List<Any>?
) : ZDPortalListBinder(c) {

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        list: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // The payload type follows from getZPlatformListData: entities for item rows, and a String
        // for both the header row and the show-more row.
        when (data.data) {
            is KBWidgetsArticleEntity -> {
                val articleEntity = data.data as KBWidgetsArticleEntity
                // Only the description and icon views are set; all other views in the pattern come
                // back unchanged.
                list.forEach {
                    when (it.key) {
                        "zparticledescription" -> {
                            it.setData(articleEntity.title)
                        }

                        "zparticleicon" -> {
                            // Accessibility is turned off for the icon, and every article shows
                            // the same file drawable.
                            it.setBasicAccessibilityData(
                                null,
                                null,
                                ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY
                            )
                            it.setImageData(
                                null,
                                deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_file)
                            )
                        }
                    }
                }
            }

            is WidgetTopicEntity -> {
                val topicEntity = data.data as WidgetTopicEntity
                list.forEach {
                    when (it.key) {
                        "zparticledescription" -> {
                            it.setData(topicEntity.subject)
                        }

                        "zparticleicon" -> {
                            it.setBasicAccessibilityData(
                                null,
                                null,
                                ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY
                            )
                            it.setImageData(
                                null,
                                deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_file)
                            )
                        }
                    }
                }
            }

            is String -> {
                // Example: the header row has pattern key defaultWidgetHeader, which is not
                // zpShowMoreLabel, so the widget name goes into zpSectionHeaderTitle; the
                // show-more row fills its own label view.
                val isShowMore = data.patternKey == "zpShowMoreLabel"
                val targetKey = if (isShowMore) "zpShowMoreLabel" else "zpSectionHeaderTitle"
                list.find { it.key == targetKey }?.let {
                    it.setData(data.data as? String)
                }
            }
        }
        // The incoming list is changed in place and returned as the same object.
        return list
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        when (actionKey) {
            "openArticleDetail",
            "openDefaultWidgetItem" -> {
                // If the payload is neither entity type, or data is not content pattern data, the
                // bundle still navigates, carrying only the default article detail screen key.
                val contentPatternData = data as? ZPlatformContentPatternData
                val entity = contentPatternData?.data
                val bundle = Bundle()
                var screenKey: String = "kbArticleDetailScreen"
                when (entity) {
                    is KBWidgetsArticleEntity -> {
                        bundle.putString("articleId", entity.id)
                        bundle.putString("articleTitle", entity.title)
                        bundle.putString("currentModuleId", ZDPCommonConstants.KB_ID)
                    }

                    is WidgetTopicEntity -> {
                        bundle.putString("communityTopicId", entity.id)
                        bundle.putString("topicSubject", entity.subject)
                        bundle.putString("currentModuleId", ZDPCommonConstants.COMMUNITY_ID)
                        // The whole topic is also passed as JSON through the inherited gson, in
                        // addition to its id and subject.
                        bundle.putString("topicData", gson.toJson(entity))
                        screenKey = "communityTopicDetailScreen"
                    }
                }
                bundle.putString("asapScreenKey", screenKey)
                // The navigation key is fixed, and the screen to show inside it is carried in the
                // bundle under asapScreenKey.
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke()
                        .setNavigationKey("asapDrawerNavigationScreen")
                        .passData(bundle)
                        .add()
                        .build()
                )
            }

            "zpShowMoreActionClicked" -> {
                // Each known widget type sets a list type and a list screen. A null or
                // unrecognised type keeps kbArticleDetailScreen and sends no listType.
                var screenKey: String = "kbArticleDetailScreen"
                var listType: String? = null
                when (widgetEntity?.type) {
                    "RECENT_ARTICLES" -> {
                        listType = "recentArticles"
                        screenKey = "kbArticleListScreen"
                    }

                    "MOST_VIEWED_ARTICLES" -> {
                        listType = "mostViewedArticles"
                        screenKey = "kbArticleListScreen"
                    }

                    "MOST_LIKED_ARTICLES" -> {
                        listType = "popularArticles"
                        screenKey = "kbArticleListScreen"
                    }

                    "COMMUNITY_ANNOUNCEMENTS" -> {
                        listType = "ANNOUNCEMENT"
                        screenKey = "communityTagsTopicListScreen"
                    }

                    "POPULAR_TOPICS" -> {
                        listType = "mostPopularTopics"
                        screenKey = "communityTagsTopicListScreen"
                    }

                    "STICKY_POSTS" -> {
                        listType = "stickyPosts"
                        screenKey = "communityTagsTopicListScreen"
                    }

                    "MOST_DISCUSSED_TOPICS" -> {
                        listType = "mostDiscussedTopics"
                        screenKey = "communityTagsTopicListScreen"
                    }

                    "RECENT_TOPICS" -> {
                        // Recent topics sends no list type, so the bundle below leaves out the
                        // listType entry.
                        listType = null
                        screenKey = "communityTagsTopicListScreen"
                    }

                }
                // Example: for POPULAR_TOPICS the bundle holds listType mostPopularTopics,
                // asapScreenKey communityTagsTopicListScreen and the widget name as the screen
                // title.
                val navBundle = Bundle().apply {
                    listType?.let {
                        putString("listType", it)
                    }
                    putString("asapScreenKey", screenKey)
                    putString("screenTitle", widgetEntity?.name)
                }
                // No navigation key is set on this path; the screen key travels only in the
                // bundle.
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke()
                        .add()
                        .passData(navBundle)
                        .build()
                )
            }

            else -> super.doPerform(actionKey, data)
        }
    }

    /**
     * The result depends only on the constructor data: search and isLoadMore are ignored, and
     * onFail is never called.
     */
    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        val dataList: ArrayList<ZPlatformContentPatternData> = arrayListOf()
        // The header is added only when showName is exactly true; a null showName counts as false.
        if (widgetEntity != null && widgetEntity.widgetId != null && widgetEntity.showName == true) {
            dataList.add(
                ZPlatformContentPatternData(
                    widgetEntity.widgetId!!,
                    widgetEntity.name,
                    "defaultWidgetHeader"
                )
            )
        }
        items?.forEachIndexed { index, item ->
            // The sixth position holds the "show more" entry.
            if (index == 5) {
                dataList.add(
                    ZPlatformContentPatternData(
                        widgetEntity?.rowId.toString(),
                        deskCommonUtil.getString(context, R.string.DeskPortal_Label_show_more),
                        "zpShowMoreLabel"
                    )
                )
                return@forEachIndexed
            }
            val articleItem = item as? KBWidgetsArticleEntity
            val topicItem = item as? WidgetTopicEntity
            // The last row gets a different pattern only when there is no show-more row. Example:
            // with 3 items, index 2 uses defaultWidgetLastItem; with 6 items, index 4 stays
            // defaultWidgetItem because index 5 becomes show-more.
            val patternKey = if (index == items.size -1 && items.size <= 5)
                "defaultWidgetLastItem" else "defaultWidgetItem"

            // An article without an id uses its rowId as text for the row id.
            articleItem?.let {
                dataList.add(
                    ZPlatformContentPatternData(it.id ?: it.rowId.toString(), it, patternKey)
                )
            }
            topicItem?.let {
                dataList.add(
                    ZPlatformContentPatternData(it.id, it, patternKey)
                )
            }
        }
        // The list is delivered synchronously, within this call.
        onListSuccess(dataList)
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // Success is reported right after the base setup, because no data has to be fetched.
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        onSuccess()
    }
}
