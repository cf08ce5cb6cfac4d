/*
 * Turns the stored home widget list into home screen cards and refreshes the content those cards
 * show. syncWidgets goes through every stored widget. fetchWidgetData starts one KB or community
 * request per supported widget type and passes each request a success and a failure handler;
 * fetchMyTickets requests the ticket list with a separate callback. Each request enters the shared
 * ASAPDispatcherGroup once before it starts. The companion save functions swap the rows kept for
 * one widget type, and buildWidgets later reads those rows back. Availability checks from
 * commonUtil and the optional homeUtil.currentConfig switches decide which cards appear, and a
 * null config counts as enabled.
 */
package com.zoho.desk.asap.repositorys

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.entities.WidgetTopicEntity
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase
import com.zoho.desk.asap.asap_community.localdata.ZDPWidgetTopicDAO
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.entities.ZDPWidgetEntity
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.entities.KBWidgetsArticleEntity
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase
import com.zoho.desk.asap.kb.localdata.ZDPWidgetArticleDAO
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.asap.localdata.ZDPHomeDatabase
import com.zoho.desk.asap.utils.ZDPortalHomeUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Builds the home screen widget cards: fetches widget data from the API,
 * keeps it in the local widget stores, checks which modules are enabled
 * and assembles the card list.
 */
class HomeWidgetRepository(val context: Context) {

    /**
     * Holds the stored widget list that both syncWidgets and buildWidgets go through.
     */
    val homeDatabase: ZDPHomeDatabase = ZDPHomeDatabase.getDatabase(context)
    val prefUtil: ZohoDeskPrefUtil = ZohoDeskPrefUtil.getInstance(context)
    val commonUtil: ZDPCommonUtil = ZDPCommonUtil.getInstance(context)
    val homeUtil: ZDPortalHomeUtil = ZDPortalHomeUtil.getInstance()
    val deskCommonUtil: DeskCommonUtil = DeskCommonUtil.getInstance()
    val gson = Gson()
    /**
     * Article rows grouped by widget type: saveArticleWidgets writes them and buildWidgets reads
     * them back by type.
     */
    val widgetArticleDao: ZDPWidgetArticleDAO = DeskKBDatabase.getInMemoryDatabaseDeskKBDatabase(context).deskWidgetArticleDAO()
    /**
     * Topic counterpart of widgetArticleDao, written by saveTopicWidgets and read by buildWidgets.
     */
    val widgetTopicDao: ZDPWidgetTopicDAO = DeskCommunityDatabase.getInMemoryDatabase(context).deskWidgetTopicDAO()

    /**
     * addDefaultCards appends these ticket cards as they are; this class only reads the list, so
     * it holds whatever other code has put in it.
     */
    val myTicketsWidgets: ArrayList<ZPlatformContentPatternData> = ArrayList()
    /**
     * fetchWidgetData sets this to true when it starts an article widget request; this class never
     * sets it back to false.
     */
    var articlesRequested = false
    var widgetsLoaded = false

    /**
     * Requests the articles of a KB article widget (recent, most liked or most viewed)
     * and marks that articles were requested, or the topics of a community widget.
     */
    internal fun fetchWidgetData(widget: ZDPWidgetEntity, group: ASAPDispatcherGroup) {
        // Only the listed widget types start a request here, and only the article ones set
        // articlesRequested. Any other type leaves the group unchanged.
        when (widget.type) {
            "MOST_LIKED_ARTICLES" -> {
                articlesRequested = true
                // The group is entered before the call. The same group and repository go to both
                // handlers, and both get the same number (2 here), so success and failure deal
                // with the same slot.
                group.enter()
                KBAPIRepo.getInstance(context).getArticlesWithSortBy(
                    null, 1, 6, "popularArticles",
                    WidgetTopicsSuccessHandler(group, this@HomeWidgetRepository, 2),
                    WidgetDeleteErrorHandler(group, this@HomeWidgetRepository, 2)
                )
            }
            "MOST_VIEWED_ARTICLES" -> {
                articlesRequested = true
                group.enter()
                KBAPIRepo.getInstance(context).getArticlesWithSortBy(
                    null, 1, 6, "mostViewedArticles",
                    WidgetTopicsSuccessHandler(group, this@HomeWidgetRepository, 3),
                    WidgetDeleteErrorHandler(group, this@HomeWidgetRepository, 3)
                )
            }
            "RECENT_ARTICLES" -> {
                articlesRequested = true
                group.enter()
                KBAPIRepo.getInstance(context).getArticlesWithSortBy(
                    null, 1, 6, "recentArticles",
                    WidgetTopicsSuccessHandler(group, this@HomeWidgetRepository, 5),
                    WidgetDeleteErrorHandler(group, this@HomeWidgetRepository, 5)
                )
            }
            // The community widgets' topics, saved under the same indexes by the two handlers.
            "COMMUNITY_ANNOUNCEMENTS" -> {
                group.enter()
                CommunityAPIRepo.getInstance(context).getTopics(type = "ANNOUNCEMENT", from = 1, limit = 6,
                    onSuccess = WidgetTopicsSuccessHandler(group, this@HomeWidgetRepository, 0),
                    onFailure = WidgetDeleteErrorHandler(group, this@HomeWidgetRepository, 0))
            }
            "MOST_DISCUSSED_TOPICS" -> {
                group.enter()
                CommunityAPIRepo.getInstance(context).getMostPopDisTopics(null, "mostDiscussedTopics", 1, 6,
                    WidgetTopicsSuccessHandler(group, this@HomeWidgetRepository, 1),
                    WidgetDeleteErrorHandler(group, this@HomeWidgetRepository, 1))
            }
            "POPULAR_TOPICS" -> {
                group.enter()
                CommunityAPIRepo.getInstance(context).getMostPopDisTopics(null, "mostPopularTopics", 1, 6,
                    WidgetTopicsSuccessHandler(group, this@HomeWidgetRepository, 4),
                    WidgetDeleteErrorHandler(group, this@HomeWidgetRepository, 4))
            }
            "RECENT_TOPICS" -> {
                group.enter()
                CommunityAPIRepo.getInstance(context).getTopics(from = 1, limit = 6,
                    onSuccess = WidgetTopicsSuccessHandler(group, this@HomeWidgetRepository, 6),
                    onFailure = WidgetDeleteErrorHandler(group, this@HomeWidgetRepository, 6))
            }
            "STICKY_POSTS" -> {
                group.enter()
                CommunityAPIRepo.getInstance(context).getTopics(isSticky = true, from = 1, limit = 6,
                    onSuccess = WidgetTopicsSuccessHandler(group, this@HomeWidgetRepository, 7),
                    onFailure = WidgetDeleteErrorHandler(group, this@HomeWidgetRepository, 7))
            }
            else -> {}
        }
    }

    /**
     * Refreshes the content of every stored widget and the recent tickets in the given group.
     */
    internal fun syncWidgets(group: ASAPDispatcherGroup) {
        // Every stored widget is passed on, including types such as CUSTOM_WIDGETS and MODULES,
        // which fetchWidgetData ignores without entering the group.
        homeDatabase.getHomeDao().getAllWidgets().forEach {
            fetchWidgetData(it, group)
        }
        // Runs after the widget loop, so the group has one extra entry for tickets on top of one
        // entry for each widget request.
        fetchMyTickets(group)
    }

    internal fun fetchMyTickets(group: ASAPDispatcherGroup) {
        // The group is entered before any check so that each exit path below has a matching entry:
        // the early return when a present config turns tickets off, and the else branch when
        // tickets are not available.
        group.enter()
        if (commonUtil.isMyTicketsAvailable()) {
            if (homeUtil.currentConfig != null && !homeUtil.currentConfig!!.isMyTicketsEnabled) {
                group.leave()
                return
            }
            val headers = HashMap<String, String>()
            // Asks for four tickets starting from the first, with assignee details included.
            headers["from"] = "1"
            headers["limit"] = "4"
            headers["include"] = "assignee"
            val departmentId = prefUtil.getDepartmentId()
            // TextUtils.isEmpty returns true for both null and "", so the non-null assertion below
            // only runs on a real id; without an id the request has no department filter.
            if (!TextUtils.isEmpty(departmentId)) {
                headers["departmentId"] = departmentId!!
            }
            // This path does not leave the group itself. The group is handed to
            // MyTicketsWidgetCallback along with this repository.
            ZDPortalTicketsAPI.getTicketsList(
                MyTicketsWidgetCallback(group, this@HomeWidgetRepository),
                headers
            )
        } else {
            group.leave()
        }
    }

    /**
     * Assembles the widget card list from the locally stored widgets and delivers it via [function].
     * When no widgets are stored, inserts the default cards (Solutions,
     * Community, submitTicket etc.).
     */
    fun buildWidgets(
        function: (ArrayList<ZPlatformContentPatternData>, Boolean) -> Unit,
        callbackFlag: Boolean
    ) {
        // A new list is built on each call, so cards from a previous build never carry over.
        val cardList = ArrayList<ZPlatformContentPatternData>()

        val widgets = homeDatabase.getHomeDao().getAllWidgets()
        // With no stored widgets, the screen shows only the default cards, in the order
        // addDefaultCards uses.
        if (widgets.isEmpty()) {
            addDefaultCards(cardList)
        } else {
            for (widget in widgets) {
                // Cards follow the stored widget order. A MODULES entry inserts the default cards
                // at its own place in that order, and this happens once for each MODULES entry.
                when (widget.type) {
                    "CUSTOM_WIDGETS" -> {
                        // The key is the widget id with "_2" appended; for example, id "123" gives
                        // "123_2".
                        cardList.add(
                            ZPlatformContentPatternData(
                                widget.widgetId + "_2",
                                widget,
                                "customWidgetPattern"
                            )
                        )
                    }
                    "MODULES" -> addDefaultCards(cardList)
                    else -> {
                        // The stored rows are read only when the module is available and
                        // currentConfig is absent or enables it. Otherwise the data is null, and
                        // the widget shows no card even if rows are stored for it.
                        val widgetData: Collection<*>? = when (widget.type) {
                            "RECENT_ARTICLES", "MOST_LIKED_ARTICLES", "MOST_VIEWED_ARTICLES" -> {
                                if (commonUtil.isKBAvailable() && (homeUtil.currentConfig == null || homeUtil.currentConfig!!.isKBEnabled)) {
                                    widgetArticleDao.getWidgetArticles(widget.type)
                                } else null
                            }
                            "COMMUNITY_ANNOUNCEMENTS", "POPULAR_TOPICS", "RECENT_TOPICS",
                            "STICKY_POSTS", "MOST_DISCUSSED_TOPICS" -> {
                                if (commonUtil.isCommunityAvailable() && (homeUtil.currentConfig == null || homeUtil.currentConfig!!.isCommunityEnabled)) {
                                    widgetTopicDao.getWidgetTopics(widget.type)
                                } else null
                            }
                            else -> null
                        }
                        // Empty results are skipped, so a widget whose fetch saved nothing
                        // disappears. A widget with a null type falls to the inner else, gets null
                        // data and is skipped here, so the non-null assertion on type only runs
                        // for non-null types.
                        if (!widgetData.isNullOrEmpty()) {
                            cardList.add(
                                ZPlatformContentPatternData(
                                    widget.type!!,
                                    Pair(widget, widgetData),
                                    "defaultWidgetPattern"
                                )
                            )
                        }
                    }
                }
            }
        }

        // The callback runs on the calling thread before this method returns, and callbackFlag is
        // passed through unchanged.
        function(cardList, callbackFlag)
    }

    /**
     * Adds the default home cards based on the enabled services.
     */
    fun addDefaultCards(cardList: ArrayList<ZPlatformContentPatternData>) {
        // Each card uses the same string as its key and its data, and cards are added in a fixed
        // order: Solutions, Community, submitTicket, addTopic, liveChat, gc, answerBot, zbm, then
        // ticket cards.
        if (commonUtil.isKBAvailable() && (homeUtil.currentConfig == null || homeUtil.currentConfig!!.isKBEnabled)) {
            cardList.add(ZPlatformContentPatternData("Solutions", "Solutions", "cardCell"))
        }
        if (commonUtil.isCommunityAvailable() && (homeUtil.currentConfig == null || homeUtil.currentConfig!!.isCommunityEnabled)) {
            cardList.add(ZPlatformContentPatternData("Community", "Community", "cardCell"))
        }
        if (commonUtil.isAddTicketAvailable() && (homeUtil.currentConfig == null || homeUtil.currentConfig!!.isSubmitTicketEnabled)) {
            cardList.add(ZPlatformContentPatternData("submitTicket", "submitTicket", "cardCellWithBtn"))
        }
        // addTopic needs four things: community available, a signed-in user, the desk-level
        // add-topic flag, and a config that is absent or allows it.
        if (commonUtil.isCommunityAvailable() && prefUtil.isUserSignedIn() &&
            deskCommonUtil.isAddTopicEnabled() && (homeUtil.currentConfig == null || homeUtil.currentConfig!!.isAddTopicEnabled)
        ) {
            cardList.add(ZPlatformContentPatternData("addTopic", "addTopic", "cardCellWithBtn"))
        }
        // Live chat needs three checks before the config switch: chat must have been initiated,
        // business hours must allow it, and the desk-level flag must be on.
        if (prefUtil.isLiveChatInitiated() &&
            commonUtil.isChatAllowedByBusinessHours(context) &&
            deskCommonUtil.isLiveChatEnabled() &&
            (homeUtil.currentConfig == null || homeUtil.currentConfig!!.isLiveChatEnabled)
        ) {
            cardList.add(ZPlatformContentPatternData("liveChat", "liveChat", "cardCellWithBtn"))
        }
        if (commonUtil.isGCAvailable() && (homeUtil.currentConfig == null || homeUtil.currentConfig!!.isChatBotEnabled)) {
            cardList.add(ZPlatformContentPatternData("gc", "gc", "cardCellWithBtn"))
        }
        if (commonUtil.isAnswerBotAvailable() && (homeUtil.currentConfig == null || homeUtil.currentConfig!!.isAnswerBotEnabled)) {
            cardList.add(ZPlatformContentPatternData("answerBot", "answerBot", "cardCellWithBtn"))
        }
        if (commonUtil.isZBMAvailable() && (homeUtil.currentConfig == null || homeUtil.currentConfig!!.isBMEnabled)) {
            cardList.add(ZPlatformContentPatternData("zbm", "zbm", "cardCellWithBtn"))
        }
        // The ticket cards come last, so the return below only skips them; every other default
        // card has already been added by then.
        if (commonUtil.isMyTicketsAvailable()) {
            if (homeUtil.currentConfig != null && !homeUtil.currentConfig!!.isMyTicketsEnabled) {
                return
            }
            if (myTicketsWidgets.isNotEmpty()) {
                cardList.addAll(myTicketsWidgets)
            }
        }
    }

    companion object {
        var instance: HomeWidgetRepository? = null

        /**
         * Replaces the stored KB article widgets of the given type.
         */
        fun saveArticleWidgets(repo: HomeWidgetRepository, data: List<KBArticleEntity>?, widgetType: String) {
            // Each article is serialized to JSON and parsed back as a widget entity, so fields
            // whose JSON names match are carried over. The widget type is then set on each copy.
            val dataToAdd = ArrayList<KBWidgetsArticleEntity>()
            if (!data.isNullOrEmpty()) {
                for (entity in data) {
                    val widgetEntity = repo.gson.fromJson(
                        repo.gson.toJson(entity),
                        KBWidgetsArticleEntity::class.java
                    ) as KBWidgetsArticleEntity
                    widgetEntity.widgetType = widgetType
                    dataToAdd.add(widgetEntity)
                }
            }
            // Old rows are always deleted before inserting. Null or empty data therefore clears
            // the type: three new articles replace whatever was stored before, and null leaves
            // none.
            repo.widgetArticleDao.deleteWidgetArticles(widgetType)
            if (dataToAdd.isNotEmpty()) {
                repo.widgetArticleDao.insertWidgetArticles(dataToAdd)
            }
        }

        /**
         * Replaces the stored Community topic widgets of the given type.
         */
        fun saveTopicWidgets(repo: HomeWidgetRepository, data: List<TopicEntity>?, widgetType: String) {
            // Topics go through the same steps as articles: a Gson copy into the widget entity,
            // then the widget type is set.
            val dataToAdd = ArrayList<WidgetTopicEntity>()
            if (!data.isNullOrEmpty()) {
                for (topicEntity in data) {
                    val widgetEntity = repo.gson.fromJson(
                        repo.gson.toJson(topicEntity),
                        WidgetTopicEntity::class.java
                    ) as WidgetTopicEntity
                    widgetEntity.widgetType = widgetType
                    dataToAdd.add(widgetEntity)
                }
            }
            // As with articles, the old rows for this type are deleted first, so null or empty
            // data leaves no topics stored for it.
            repo.widgetTopicDao.deleteWidgetTopics(widgetType)
            if (dataToAdd.isNotEmpty()) {
                repo.widgetTopicDao.insertWidgetTopics(dataToAdd)
            }
        }
    }
}
