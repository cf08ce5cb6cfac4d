/*
 * Runs the home screen list with a collapsing header. It loads widget rows through a shared
 * HomeWidgetRepository, fills each row's views based on its pattern key or data type, and turns
 * taps into navigation or chat launches. getZPlatformListData picks one of three paths: rebuild
 * after a locale change, reuse currentListData, or build from the local store and then sync the
 * config. Each path reports through onListSuccess or onFail. doPerform maps action keys to menu
 * ids, and handleHomeMenuAction turns those ids into a screen name and Bundle. selectedTicket
 * carries the tapped ticket from the openTicketDetail action into that navigation.
 */
package com.zoho.desk.asap.databinders

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.R
import com.zoho.desk.asap.ZDPHomeConfiguration
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.entities.ZDPWidgetEntity
import com.zoho.desk.asap.repositorys.HomeWidgetRepository
import com.zoho.desk.asap.repositorys.HomeWidgetsSyncCallback
import com.zoho.desk.asap.utils.ZDPHomeMenuItem
import com.zoho.desk.asap.utils.ZDPortalHomeUtil
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Home-screen list binder. Row binding, header and top-bar binding, loading and click handling all
 * go through the overrides below.
 */
class ASAPHomeWithHeaderBinder(c: Context) : ZDPortalListBinder(c) {

    /**
     * Reuses HomeWidgetRepository.instance when it is set. Otherwise it creates one from this
     * context and stores it as the instance, so later binders get the same repository and its
     * loaded widgets.
     */
    val homeRepository: HomeWidgetRepository =
        HomeWidgetRepository.instance ?: HomeWidgetRepository(context).also { HomeWidgetRepository.instance = it }
    /**
     * A snapshot taken once at construction and used by bindTopNavigation. bindItems instead reads
     * currentConfig fresh each time it runs.
     */
    val homeConfig: ZDPHomeConfiguration? = ZDPortalHomeUtil.getInstance().currentConfig
    /**
     * Set by the openTicketDetail action just before handleHomeMenuAction("ticketDetails") reads
     * it for the ticket id, number and channel. It stays null until that action runs, and is
     * overwritten with null if the tapped data is not a TicketEntity.
     */
    var selectedTicket: TicketEntity? = null

    /**
     * Fills the views of one list row. The branch is chosen in order: customWidgetPattern and
     * searchWidget keys first, then any row whose data is a TicketEntity, then the article header,
     * section header and default widget keys. Anything left over is treated as a home menu card
     * keyed by a String type id. Because of this order, a ticket row is bound as a ticket whatever
     * its pattern key, unless its key is one of the first two.
     */
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Custom widget rows carry a ZDPWidgetEntity; if the cast fails, no view is bound. The
        // header is hidden unless showName is exactly true, so a null showName also hides it.
        if (data.patternKey == "customWidgetPattern") {
            (data.data as? ZDPWidgetEntity)?.let { widget ->
                items.forEach { item ->
                    when (item.key) {
                        "defaultWidgetHeader" -> item.isHide = widget.showName != true
                        "zpSectionHeaderTitle" -> item.setData(widget.name)
                        "customWidgetContent" -> item.setWebViewDataBridge(
                            ZDPortalWebViewBinder(context, widget.content) {
                                // When the web view bridge reports a change, the list UI handler
                                // is asked to re-bind this same row.
                                uiHandler?.updateData(data, item)
                            }
                        )
                    }
                }
            }
        } else if (data.patternKey == "searchWidget") {
            // The search widget ignores data.data and binds only fixed placeholder text, a title
            // and the search icon.
            items.forEach { item ->
                when (item.key) {
                    "serachbox" -> item.setData(
                        deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_search_placeholder)
                    )
                    "cardTitle" -> item.setData(
                        deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Options_search)
                    )
                    "cardIcon", "zpediticon" -> {
                        // Both icon keys are excluded from accessibility and get the search
                        // drawable as a placeholder image.
                        item.setBasicAccessibilityData(
                            accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY
                        )
                        item.setImageData(
                            placeHolderIcon = deskCommonUtil.getDrawable(
                                context,
                                com.zoho.desk.asap.common.R.drawable.zdp_ic_action_search
                            )
                        )
                    }
                }
            }
        } else if (data.data is TicketEntity) {
            val ticket = data.data as TicketEntity
            // Worked cases: "OPEN" maps to "Open" and "closed" maps to "Closed". Null, or any
            // other value such as "Escalated", falls back to "On Hold".
            val status = ticket.status
            // Maps the ticket status to the conditional value used by the status view
            val statusMapping = if (status != null && status.equals("open", ignoreCase = true)) {
                "Open"
            } else if (status != null && status.equals("closed", ignoreCase = true)) {
                "Closed"
            } else {
                "On Hold"
            }
            // renderTicketMeta runs for every view item, not only the status views. The when below
            // then overrides just the two status keys.
            items.forEach { item ->
                TicketBinderUtil.getInstance(context).renderTicketMeta(ticket, item, false, ticket.status)
                when (item.key) {
                    "zpTicketStatusMappingHolder" -> item.isHide = false
                    "zpTicketStatusMapping" -> {
                        // The view shows the raw status text, while the normalised value goes into
                        // conditionalValue.
                        item.setData(ticket.status)
                        item.conditionalValue = statusMapping
                    }
                }
            }
        } else if (data.patternKey == "zpArticleSectionHeaderPattern") {
            // Returns early. The title is the row's data when it is a String, and null otherwise.
            items.find { it.key == "zpSectionHeaderTitle" }?.setData(data.data as? String)
            return items
        } else if (data.patternKey == "zpSectionHeaderPattern") {
            (data.data as? Pair<*, *>)?.let { it.second as Boolean }
            // Section header texts come from fixed string resources, not from the row data.
            items.forEach { item ->
                when (item.key) {
                    "zpSectionHeaderTitle" -> item.setData(
                        deskCommonUtil.getString(
                            context,
                            com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Dashboard_recentTickets
                        )
                    )
                    "zpSectionHeaderViewAll" -> item.setData(
                        deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_recentTickets_viewAll)
                    )
                }
            }
        } else if (data.patternKey == "defaultWidgetPattern") {
            // Default widget rows hold a Pair of (widget, item list), and each half is cast
            // separately. If the data is not a Pair, both arguments are null. The nested
            // WidgetListBinder renders the list inside this row.
            items.find { it.key == "defaultWidgetList" }?.setListDataBridge(
                WidgetListBinder(
                    context,
                    (data.data as? Pair<*, *>)?.first as ZDPWidgetEntity?,
                    (data.data as? Pair<*, *>)?.second as List<Any>?
                )
            )
            return items
        } else {
            // The menu card data is a type id String. Null or non-String data gives no menuItem,
            // so every card view is set to null. Any other unmatched id falls to the else case and
            // gets the gc icon and prefUtil.getGcDisplayName().
            val menuItem = when (data.data as? String) {
                null -> null
                "addTopic" -> ZDPHomeMenuItem(
                    com.zoho.desk.asap.common.R.drawable.zdp_ic_home_menu_add_topic,
                    deskCommonUtil.getString(
                        context,
                        com.zoho.desk.asap.common.R.string.DeskPortal_Community_addTopic_title
                    ),
                    R.string.DeskPortal_Community_addTopic_homeDescription,
                    R.string.DeskPortal_Dashboard_addTopic_button
                )
                "zbm" -> ZDPHomeMenuItem(
                    com.zoho.desk.asap.common.R.drawable.zdp_ic_home_menu_bm,
                    prefUtil.getZbmDisplayName(),
                    R.string.DeskPortal_Dashboard_bm_homeDescription,
                    com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_chat_button
                )
                "Community" -> ZDPHomeMenuItem(
                    com.zoho.desk.asap.common.R.drawable.zdp_ic_home_menu_community,
                    prefUtil.getCommunityDisplayName(),
                    R.string.DeskPortal_Dashboard_community_homeDescription
                )
                "Solutions" -> ZDPHomeMenuItem(
                    com.zoho.desk.asap.common.R.drawable.zdp_ic_home_menu_kb,
                    prefUtil.getKbDisplayName(),
                    R.string.DeskPortal_Dashboard_helpcenter_homeDescription
                )
                "submitTicket" -> ZDPHomeMenuItem(
                    com.zoho.desk.asap.common.R.drawable.zdp_ic_home_menu_add_ticket,
                    deskCommonUtil.getString(
                        context,
                        com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Dashboard_addticket_homeTitle
                    ),
                    R.string.DeskPortal_Dashboard_addticket_homeDescription,
                    com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_addticket_button
                )
                "liveChat" -> ZDPHomeMenuItem(
                    com.zoho.desk.asap.common.R.drawable.zdp_ic_home_menu_chat,
                    prefUtil.getSiqDisplayName(),
                    R.string.DeskPortal_Dashboard_livechat_homeDescription,
                    com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_chat_button
                )
                "answerBot" -> ZDPHomeMenuItem(
                    com.zoho.desk.asap.common.R.drawable.zdp_ic_home_menu_answer_bot,
                    prefUtil.getAnswerBotDisplayName(),
                    R.string.DeskPortal_Dashboard_answer_bot_homeDescription,
                    com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_chat_button
                )
                else -> ZDPHomeMenuItem(
                    com.zoho.desk.asap.common.R.drawable.zdp_ic_home_menu_gc,
                    prefUtil.getGcDisplayName(),
                    R.string.DeskPortal_Dashboard_gc_homeDescription,
                    com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_chat_button
                )
            }
            // titleRes already holds resolved title text, taken from getString or prefUtil when
            // the item was built. descRes, iconId and submitBtnRes are resource ids resolved here.
            // Community and Solutions pass no button resource, so their cardBtn is set to null.
            items.forEach { item ->
                when (item.key) {
                    "cardTitle" -> item.setData(menuItem?.titleRes)
                    "cardDesc" -> item.setData(menuItem?.let { deskCommonUtil.getString(context, it.descRes) })
                    "cardIcon" -> {
                        item.setBasicAccessibilityData(
                            accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY
                        )
                        item.setImageData(
                            placeHolderIcon = menuItem?.let { deskCommonUtil.getDrawable(context, it.iconId) }
                        )
                    }
                    "cardBtn" -> item.setData(
                        menuItem?.submitBtnRes?.let { deskCommonUtil.getString(context, it) }
                    )
                }
            }
        }
        return items
    }

    /**
     * Binds the collapsing header's title and description; all other keys are left untouched.
     */
    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        items.forEach {
            if (it.key == "hcTitle" || it.key == "hcDesc") {
                it.setData(
                    if (it.key == "hcTitle") {
                        // Title fallback order: a non-empty greetMessage from the current config,
                        // then a non-empty stored greeting, then the default dashboard title. For
                        // example, an empty greetMessage with a stored greeting "Hi" shows "Hi".
                        ZDPortalHomeUtil.getInstance().currentConfig?.greetMessage?.takeIf { msg -> msg.isNotEmpty() }
                            ?: prefUtil.getGreetingMsg()?.takeIf { msg -> msg.isNotEmpty() } ?: deskCommonUtil.getString(
                                context,
                                com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_title
                            )
                    } else {
                        // Same fallback chain for the description: config introMessage, then
                        // stored intro message, then the default header description string.
                        ZDPortalHomeUtil.getInstance().currentConfig?.introMessage?.takeIf { msg -> msg.isNotEmpty() }
                            ?: prefUtil.getIntroMsg()?.takeIf { msg -> msg.isNotEmpty() } ?: deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Dashboard_header_description
                            )
                    }
                )
            }
        }
        return items
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // The base class binds first; the keys below then override its settings.
        super.bindTopNavigation(items)
        items.find { it.key == "backIconAndTextHolder" }?.apply {
            // With no config, the holder stays enabled.
            isEnabled = homeConfig?.isBrandLogoClickEnabled ?: true
        }

        items.find { it.key == "backText" }?.apply {
            // With no config this is hidden; with a config it is hidden exactly when
            // isHeaderLogoEnabled is true.
            isHide = homeConfig?.isHeaderLogoEnabled ?: true
            setData(deskCommonUtil.getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_Options_cancel))
        }

        items.find { it.key == "zpback" }?.apply {
            // Hidden only when a config exists and isHeaderLogoEnabled is not true, so with no
            // config the logo shows.
            isHide = homeConfig != null && homeConfig?.isHeaderLogoEnabled != true
            homeConfig?.brandIcon?.let { icon ->
                val iconDrawable = deskCommonUtil.getDrawable(context, icon.toInt())
                // If setImageData returns non-null for the brand drawable, the method returns here
                // and skips the default logo and logo URL.
                if (setImageData(placeHolderIcon = iconDrawable) != null) return items
            }
            // Otherwise the default home logo is the placeholder, with the stored logo URL as the
            // photo.
            setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_home_logo), photoURL = prefUtil.getLogoURL())
        }
        return items
    }

    /**
     * Rows keep their identity by uniqueId. During a locale change, every row reports changed
     * content, so its texts are re-bound even when its data is equal.
     */
    override fun getDiffUtil(): ZPlatformDiffUtil = object : ZPlatformDiffUtil {
        override fun isItemSame(
            oldItem: ZPlatformContentPatternData,
            newItem: ZPlatformContentPatternData
        ): Boolean = oldItem.uniqueId == newItem.uniqueId

        override fun isContentSame(
            oldItem: ZPlatformContentPatternData,
            newItem: ZPlatformContentPatternData
        ): Boolean = !isLocaleChanged && oldItem.data == newItem.data
    }

    /**
     * Loads the list rows. Every path ends in onWidgetsLoaded or onFail; search and isLoadMore are
     * not used.
     */
    override fun getZPlatformListData(
        onListSuccess: ((ArrayList<ZPlatformContentPatternData>) -> Unit),
        onFail: ((ZPlatformUIProtoConstants.ZPUIStateType) -> Unit),
        search: String?,
        isLoadMore: Boolean
    ) {
        // The no-data and server-error states share the same texts and header, and use the
        // locked-category image.
        noDataErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_helpcenter_unavailable)
        serverErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_helpcenter_unavailable)
        noDataErrorHeaderRes = R.string.DeskPortal_Errormsg_helpcenter_unauthorized
        serverErrorHeaderRes = R.string.DeskPortal_Errormsg_helpcenter_unauthorized
        noDataErrorImg = com.zoho.desk.asap.asap_community.R.drawable.zdp_ic_locked_category_error
        noDataErrorImgDark = com.zoho.desk.asap.asap_community.R.drawable.zdp_ic_locked_category_error_night
        // Shared completion: an empty list is reported as noData, and any other list is passed to
        // onListSuccess.
        val onWidgetsLoaded: (ArrayList<ZPlatformContentPatternData>) -> Unit = { widgets ->
            if (widgets.isEmpty()) {
                onFail.invoke(ZPlatformUIProtoConstants.ZPUIStateType.noData)
            } else {
                onListSuccess.invoke(widgets)
            }
        }
        // A locale change bypasses currentListData and always rebuilds from the repository. It
        // returns without a config sync.
        if (isLocaleChanged) {
            val repository = homeRepository
            if (repository.widgetsLoaded) {
                // Refetch the content of every stored widget in the new locale
                val group = ASAPDispatcherGroup()
                // Each stored widget's fetch joins the group, and buildWidgets is deferred to the
                // group's notify callback. An empty widget table skips the fetch loop.
                repository.homeDatabase.getHomeDao().getAllWidgets().takeIf { it.isNotEmpty() }?.forEach {
                    repository.fetchWidgetData(it, group)
                }
                group.notify {
                    repository.buildWidgets({ list, _ -> onWidgetsLoaded(list) }, false)
                }
            } else {
                // Widgets have not been loaded yet, so there is nothing to refetch in the new
                // locale; the list is built directly.
                repository.buildWidgets({ list, _ -> onWidgetsLoaded(list) }, false)
            }
            return
        }
        // Rows already held by the binder are served again without touching the repository.
        if (currentListData.isNotEmpty()) {
            onListSuccess.invoke(currentListData)
            return
        }
        val repository = homeRepository
        // A sync failure is reported as dataError only while currentListData is empty.
        val onSyncFailed: () -> Unit = {
            if (currentListData.isEmpty()) {
                onFail.invoke(ZPlatformUIProtoConstants.ZPUIStateType.dataError)
            }
        }
        // Once an initial fetch has been done, locally stored widgets are delivered right away.
        // The config sync below still runs and can deliver onWidgetsLoaded a second time, so
        // onListSuccess may be called twice in one load.
        if (repository.prefUtil.isInitFetchDone()) {
            repository.buildWidgets({ list, _ -> onWidgetsLoaded(list) }, true)
        }
        // The sync callback builds widgets from the repository on success and calls onSyncFailed
        // on failure.
        ZohoDeskAPIImpl.getInstance(repository.context).checkAndSyncASAPConfig(
            HomeWidgetsSyncCallback(repository, { list, _ -> onWidgetsLoaded(list) }, onSyncFailed))
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // The base action handling always runs first; the branches below only add to it.
        super.doPerform(actionKey, data)
        if(actionKey == "onHomeMenuClick") {
            // Menu taps carry the type id String directly; non-String data does nothing.
            val typeId = (data as? ZPlatformContentPatternData)?.data as? String
            typeId?.let { handleHomeMenuAction(it) }
            return
        } else if(actionKey == "iconPress") {
            // The registered back listener is notified before the navigation handler pops the
            // screen.
            ZDPortalHomeUtil.getInstance().homeBackButtonListener?.backButtonTapped()
            navHandler?.onBackPressed()
            return
        } else if(actionKey == "onFirstHomeMenuClick" || actionKey == "onTicketsViewAllClick") {
            (((data as? ZPlatformContentPatternData)?.data as? Pair<*, *>)?.first as String?)?.let { handleHomeMenuAction(it) }
            return
        } else if(actionKey == "onSecondHomeMenuClick") {
            (((data as? ZPlatformContentPatternData)?.data as? Pair<*, *>)?.second as String?)?.let { handleHomeMenuAction(it) }
            return
        } else if(actionKey == "cardBtnClick" || actionKey == "cardCellClick") {
            val typeId = (data as? ZPlatformContentPatternData)?.data as? String
            typeId?.let { handleHomeMenuAction(it) }
            return
        } else if (actionKey == "openTicketDetail") {
            // Stored first because handleHomeMenuAction reads selectedTicket to build the detail
            // bundle.
            selectedTicket = (data as? ZPlatformContentPatternData)?.data as? TicketEntity
            handleHomeMenuAction("ticketDetails")
            return
        } else if (actionKey == "searchWidgetClick") {
            // Opens the search screen with the bundle that getBundle builds for this action key.
            navHandler?.startNavigation(
                ZPlatformNavigationData.invoke()
                    .add()
                    .passData(getBundle(actionKey))
                    .build()
            )
        }
    }

    /**
     * Maps a menu id to an action. Some ids launch directly and return: zbm, addTopic, a
     * configured submitTicket form, gc, answerBot and liveChat. The others set screenName and
     * bundle entries and fall through to the drawer navigation at the end. An unknown id opens
     * kbCategoryListScreen with only asapScreenKey set. Example: "tickets" sends asapScreenKey
     * "ticketDashboardScreen", currentModuleId TICKETS_ID and request key "tickets".
     */
    private fun handleHomeMenuAction(id: String) {
        var screenName = "kbCategoryListScreen"
        val bundle = Bundle()
        when (id) {
            "ticketDetails" -> {
                triggerAnEvent(
                    ZDPEvents.EventName.HOME_TICKET_DETAIL_CLICK,
                    ZDPEvents.EventScreen.HOME,
                    null,
                    selectedTicket?.ticketNumber
                )
                // The ticket detail opens inside the drawer screen. The side-menu flag is passed
                // along so the detail screen can match this screen.
                screenName = "ticketDetailScreen"
                bundle.putString("currentModuleId", ZDPCommonConstants.TICKETS_ID)
                bundle.putBoolean("isHideSideMenu", isHideSideMenu)
                // Without a selected ticket, the bundle carries only the module id and side-menu
                // flag.
                selectedTicket?.let {
                    // reqKey equals the request key used below, "ticketDetails", which
                    // onResultData also handles.
                    bundle.putString("reqKey", id)
                    bundle.putString("ticketId", it.id)
                    bundle.putString("ticketNumber", it.ticketNumber)
                    bundle.putString("ticketChannel", it.channel)
                }
            }
            "zbm" -> {
                // The context is cast to an Activity for the launch. Nothing starts when
                // gcInterface is null.
                triggerAnEvent(ZDPEvents.EventName.HOME_BM_CLICK, ZDPEvents.EventScreen.HOME)
                (context as Activity?)?.let {
                    deskCommonUtil.gcInterface?.startBusinessMessenger(it)
                }
                return
            }
            "Community" -> {
                triggerAnEvent(ZDPEvents.EventName.HOME_COMMUNITY_CLICK, ZDPEvents.EventScreen.HOME)
                screenName = "communityCategoryListParentScreen"
                bundle.putString(
                    "currentModuleId",
                    ZDPCommonConstants.COMMUNITY_ID
                )
            }
            "addTopic" -> {
                triggerAnEvent(ZDPEvents.EventName.HOME_ADD_TOPIC_CLICK, ZDPEvents.EventScreen.HOME)
                // addTopic goes straight to the topic editor with an empty bundle instead of
                // through the drawer screen.
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke()
                        .setNavigationKey("communityTopicEditorScreen")
                        .passData(bundle)
                        .add()
                        .build()
                )
                return
            }
            "Solutions" -> {
                triggerAnEvent(ZDPEvents.EventName.HOME_KB_CLICK, ZDPEvents.EventScreen.HOME)
                screenName = "kbCategoryListScreen"
                bundle.putString(
                    "currentModuleId",
                    ZDPCommonConstants.KB_ID
                )
            }
            "tickets" -> {
                triggerAnEvent(ZDPEvents.EventName.HOME_TICKETS_LIST_CLICK, ZDPEvents.EventScreen.HOME)
                screenName = "ticketDashboardScreen"
                bundle.putString("currentModuleId", ZDPCommonConstants.TICKETS_ID)
            }
            "submitTicket" -> {
                triggerAnEvent(ZDPEvents.EventName.HOME_SUBMIT_TICKET_CLICK, ZDPEvents.EventScreen.HOME)
                // When a form is configured, its pair gives the department id (first) and layout
                // id (second), and the property editor opens directly. Without a form, the
                // department picker is opened through the drawer.
                deskCommonUtil.getFormToLoad()?.let { formToLoad ->
                    bundle.putString("departmentId", formToLoad.first)
                    bundle.putString("layoutId", formToLoad.second)
                    deskCommonUtil.getSubmitTicketTitle()?.let {
                        bundle.putString("submitTicketTitle", it)
                    }
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.invoke()
                            .setNavigationKey("ticketPropertyEditorScreen")
                            .passData(bundle)
                            .add()
                            .build()
                    )
                    return
                } ?: run {
                    bundle.putString(
                        "currentModuleId",
                        ZDPCommonConstants.SUBMIT_TICKET_ID
                    )
                    screenName = "ticketDepartmentScreen"
                }
            }
            "gc" -> {
                // Same direct-launch pattern as zbm, using startChat.
                triggerAnEvent(ZDPEvents.EventName.HOME_GC_CLICK, ZDPEvents.EventScreen.HOME)
                (context as Activity?)?.let {
                    deskCommonUtil.gcInterface?.startChat(it)
                }
                return
            }
            "answerBot" -> {
                // Same direct-launch pattern, using startZIABot.
                triggerAnEvent(ZDPEvents.EventName.HOME_ANSWER_BOT_CLICK, ZDPEvents.EventScreen.HOME)
                (context as Activity?)?.let {
                    deskCommonUtil.gcInterface?.startZIABot(it)
                }
                return
            }
            "liveChat" -> {
                triggerAnEvent(ZDPEvents.EventName.HOME_AGENT_CHAT_CLICK, ZDPEvents.EventScreen.HOME)
                (context as Activity?)?.let {
                    // Live chat goes through zdpCommonUtil instead of gcInterface.
                    zdpCommonUtil.checkAndStartChat(it)
                }
                return
            }
        }
        // All remaining ids open the drawer screen with the target screen name. The id becomes the
        // request key, which is how results come back to onResultData.
        bundle.putString("asapScreenKey", screenName)
        navHandler?.startNavigation(
            ZPlatformNavigationData.invoke()
                .setRequestKey(id)
                .setNavigationKey("asapDrawerNavigationScreen")
                .passData(bundle)
                .add()
                .build()
        )
    }

    /**
     * Handles results from the subscribed ticketsWidgetRefresh key and from ticket detail screens
     * opened with the "ticketDetails" request key. It only acts when the result has needRefresh
     * set to true. It refetches the user's tickets, rebuilds widgets once the fetch group
     * completes, and then refreshes the list UI; the rebuilt list itself is ignored.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        if (requestKey == "ticketsWidgetRefresh" || requestKey == "ticketDetails") {
            if (data?.getBoolean("needRefresh") == true) {
                val repository = homeRepository
                val onWidgetsRefreshed: (ArrayList<ZPlatformContentPatternData>) -> Unit = {
                    uiHandler?.refresh()
                }
                ASAPDispatcherGroup().apply {
                    repository.fetchMyTickets(this)
                    notify {
                        repository.buildWidgets({ list, _ -> onWidgetsRefreshed(list) }, false)
                    }
                }
            }
        }
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: (() -> Unit),
        onFail: ((ZPlatformUIProtoConstants.ZPUIStateType) -> Unit),
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // The base initialize must run first, because uiHandler and navHandler are used just
        // below.
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // HOME_LAUNCH is sent only when there is no saved instance state, not when the screen is
        // restored.
        savedInstanceBundle ?: run {
            triggerAnEvent(ZDPEvents.EventName.HOME_LAUNCH, ZDPEvents.EventScreen.HOME)
        }
        // Subscribing here lets child screens return a ticketsWidgetRefresh result to
        // onResultData.
        navHandler?.subscribeForResult("ticketsWidgetRefresh")
        // Renders the four segments this screen uses: collapsing header, top bar, list and bottom
        // bar.
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    /**
     * Asks the base list to cache bound items for this screen.
     */
    override fun isItemCacheNeeded(): Boolean = true

    override fun retryAction() {
        super.retryAction()
        // After the base retry, the list is refreshed, which re-runs getZPlatformListData.
        uiHandler?.refresh()
    }

    override fun triggerAnEvent(
        eventName: ZDPEvents.EventName,
        eventScreen: ZDPEvents.EventScreen?,
        eventSource: ZDPEvents.EventSource?,
        eventData: String?
    ) {
        // A null event screen defaults to HOME; the other arguments are passed through unchanged.
        super.triggerAnEvent(eventName, eventScreen ?: ZDPEvents.EventScreen.HOME, eventSource, eventData)
    }
}
