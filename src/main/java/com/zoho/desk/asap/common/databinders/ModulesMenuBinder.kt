/*
 * Backs a side menu of modules. initialize loads an ordered map of module ids to icons and titles,
 * and getZPlatformListData turns it into a header row plus one row per module. Each row whose id
 * equals the shared currentSelectedModule is marked selectedCell. A tap handled in doPerform
 * updates that shared selection, keeping the old value in previousModuleId, fires an event, and
 * then either navigates to the module's screen or starts a chat. Results from other screens arrive
 * in onResultData under the keys subscribed in initialize and can restore or change the selection.
 * The community category choice is parked in backup fields while another module is selected, and
 * it reaches the topic editor through getBundle.
 */
package com.zoho.desk.asap.common.databinders

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ModulesMenuBinder
(context: Context) : ZDPortalListBinder(context) {

    // Insertion order decides row order. Each value pairs a drawable resource id with a title, the
    // shape that bindListItem unpacks.
    var sideMenuMap: LinkedHashMap<String, Pair<Int, String?>>? = null

    // Set from the reqCommunityCategId result and passed to the topic editor by getBundle for
    // ADD_TOPIC_ID.
    var communityCategId: String? = null
    var communitySubCategoryId: String? = null

    // Holds the category pair while another module is current, so it can be restored on returning
    // to community.
    var backupCommunityCategId: String? = null
    var backupCommunitySubCategoryId: String? = null

    // Lets the bundle's currentModuleId set the selection only on the first initialize; later
    // calls keep the current selection.
    var isFirstLaunch = true

    // The selection before the latest change. A regKeySideMenu result with resumeFromBackStack
    // swaps it back with the current one.
    var previousModuleId: String? = null

    // The community category selection is only kept while the community module is selected.
    fun swapCommunitySelection() {
        if (zdpCommonUtil.currentSelectedModule != ZDPCommonConstants.COMMUNITY_ID) {
            // Both ids move to backup and are cleared only when a category is set. For example,
            // categ C1 while moving to KB_ID goes to backup and communityCategId becomes null.
            communityCategId?.let {
                backupCommunityCategId = it
                backupCommunitySubCategoryId = communitySubCategoryId
                communityCategId = null
                communitySubCategoryId = null
            }
        } else {
            // A backup is applied only when no fresh category arrived in the meantime, so a newer
            // choice wins. Back on community, C1 returns and both backups clear.
            if (communityCategId == null) {
                backupCommunityCategId?.let {
                    communityCategId = it
                    communitySubCategoryId = backupCommunitySubCategoryId
                    backupCommunityCategId = null
                    backupCommunitySubCategoryId = null
                }
            }
        }

    }

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // Module rows carry a Pair of icon id and title. The header row carries the app label,
        // which fails the Pair cast and is shown as text.
        val t = data.data
        var image: Int? = null
        var title: String? = null
        (t as? Pair<*, *>)?.let { Pair ->
            title = Pair.second as String
            image = Pair.first as Int
        } ?: let {
            title = "${data.data}"
        }
        items.forEach {
            when (it.key) {
                "cardIcon" -> {
                    // Rows without an icon, such as the header, leave cardIcon as it is.
                    // Accessibility is turned off for the icon because the label carries the
                    // meaning.
                    if (image != null) {
                        it.setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                        it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, image!!))
                    }
                }
                "zpItemLabel" -> {
                    it.setData(title)
                }

                "zpTickIcon" -> {
                    // Bound whenever the row's pattern contains a zpTickIcon view, with a Selected
                    // accessibility label.
                    it.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Accessibility_Selected))
                    it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_select))
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "onASAPMenuItemClick" -> {
                // Tapping the module that is already current only goes back, with no event,
                // navigation or refresh.
                if (zdpCommonUtil.currentSelectedModule == data?.uniqueId) {
                    navHandler?.onBackPressed()
                    return
                }
                // If a branch throws, the rest of this block, including the swap and the refresh,
                // is skipped and the exception is dropped.
                try {
                    data?.uniqueId?.run {
                        when (this) {
                            ZDPCommonConstants.KB_ID -> {
                                // Each module branch records the old selection before overwriting
                                // it, which is what lets onResultData swap the two later.
                                previousModuleId = zdpCommonUtil.currentSelectedModule
                                zdpCommonUtil.currentSelectedModule = ZDPCommonConstants.KB_ID
                                triggerAnEvent(ZDPEvents.EventName.MENU_KB_CLICK, ZDPEvents.EventScreen.MODULES_MENU)
                                // The navigation finishes the menu screen as it opens the target
                                // screen.
                                val navigationData = ZPlatformNavigationData.invoke()
                                        .add()
                                        .finishCurrentScreen()
                                        .setNavigationKey("kbCategoryListScreen")
                                        .build()
                                navHandler?.startNavigation(navigationData)
                            }
                            ZDPCommonConstants.COMMUNITY_ID -> {
                                previousModuleId = zdpCommonUtil.currentSelectedModule
                                zdpCommonUtil.currentSelectedModule = ZDPCommonConstants.COMMUNITY_ID
                                triggerAnEvent(ZDPEvents.EventName.MENU_COMMUNITY_CLICK, ZDPEvents.EventScreen.MODULES_MENU)
                                val navigationData2 = ZPlatformNavigationData.invoke()
                                        .add()
                                        .finishCurrentScreen()
                                        .setNavigationKey("communityCategoryListParentScreen")
                                        .build()
                                navHandler?.startNavigation(navigationData2)
                            }
                            ZDPCommonConstants.TICKETS_ID -> {
                                previousModuleId = zdpCommonUtil.currentSelectedModule
                                zdpCommonUtil.currentSelectedModule = ZDPCommonConstants.TICKETS_ID
                                triggerAnEvent(ZDPEvents.EventName.MENU_TICKETS_CLICK, ZDPEvents.EventScreen.MODULES_MENU)
                                val navigationData3 = ZPlatformNavigationData.invoke()
                                        .add()
                                        .finishCurrentScreen()
                                        .setNavigationKey("ticketDashboardScreen")
                                        .build()
                                navHandler?.startNavigation(navigationData3)
                            }
                            ZDPCommonConstants.SUBMIT_TICKET_ID -> {
                                // When both a form and a navigation handler exist, the property
                                // editor opens with the department and layout ids from getBundle.
                                // return@run then skips the selection change and the department
                                // screen, but the swap and refresh below still run.
                                deskCommonUtil.getFormToLoad()?.let {
                                    navHandler?.let { handler ->
                                        val navigationData3 = ZPlatformNavigationData.invoke()
                                                .add()
                                                .setRequestKey(actionKey)
                                                .finishCurrentScreen()
                                                .passData(getBundle(this))
                                                .setNavigationKey("ticketPropertyEditorScreen")
                                                .build()
                                        handler.startNavigation(navigationData3)
                                        return@run
                                    }
                                }
                                // This path is taken when no preset form or no handler exists. The
                                // selection changes and the department screen opens.
                                previousModuleId = zdpCommonUtil.currentSelectedModule
                                zdpCommonUtil.currentSelectedModule = ZDPCommonConstants.SUBMIT_TICKET_ID
                                triggerAnEvent(ZDPEvents.EventName.MENU_SUBMIT_TICKET_CLICK, ZDPEvents.EventScreen.MODULES_MENU)
                                // getBundle receives the action key here, not SUBMIT_TICKET_ID, so
                                // only the base bundle is passed.
                                val navigationData3 = ZPlatformNavigationData.invoke()
                                        .add()
                                        .setRequestKey(actionKey)
                                        .finishCurrentScreen()
                                        .passData(getBundle(actionKey))
                                        .setNavigationKey("ticketDepartmentScreen")
                                        .build()
                                navHandler?.startNavigation(navigationData3)
                            }
                            // Adding a topic leaves the selection and previousModuleId untouched.
                            // getBundle(this) adds the community category and subcategory when
                            // they are set.
                            ZDPCommonConstants.ADD_TOPIC_ID -> {
                                triggerAnEvent(ZDPEvents.EventName.MENU_ADD_TOPIC_CLICK, ZDPEvents.EventScreen.MODULES_MENU)
                                val navigationData4 = ZPlatformNavigationData.invoke()
                                        .add()
                                        .passData(getBundle(this))
                                        .finishCurrentScreen()
                                        .setNavigationKey("communityTopicEditorScreen")
                                        .build()
                                navHandler?.startNavigation(navigationData4)
                            }
                            // The chat entries open no screen and keep the selection. Each needs
                            // the context to be an Activity.
                            ZDPCommonConstants.LIVE_CHAT_ID -> {
                                triggerAnEvent(ZDPEvents.EventName.MENU_AGENT_CHAT_CLICK, ZDPEvents.EventScreen.MODULES_MENU)
                                (context as? Activity)?.let {
                                    zdpCommonUtil.checkAndStartChat(it)
                                }
                            }
                            ZDPCommonConstants.GC_ID -> {
                                triggerAnEvent(ZDPEvents.EventName.MENU_GC_CLICK, ZDPEvents.EventScreen.MODULES_MENU)
                                (context as Activity?)?.let { it ->
                                    deskCommonUtil.gcInterface?.startChat(it)
                                }
                            }
                            "answerBot" -> {
                                triggerAnEvent(ZDPEvents.EventName.MENU_ANSWER_BOT_CLICK, ZDPEvents.EventScreen.MODULES_MENU)
                                (context as Activity?)?.let { it ->
                                    deskCommonUtil.gcInterface?.startZIABot(it)
                                }
                            }
                            "zbm" -> {
                                triggerAnEvent(ZDPEvents.EventName.MENU_BM_CLICK, ZDPEvents.EventScreen.MODULES_MENU)
                                (context as Activity?)?.let { it ->
                                    deskCommonUtil.gcInterface?.startBusinessMessenger(it)
                                }
                            }
                        }
                    }
                     // Runs after every handled tap, including chat starts and the early form
                     // return, so the community backup follows the new selection before the list
                     // redraws.
                     swapCommunitySelection()
                    uiHandler?.refresh()
                } catch (e: Exception) {

                }

            }
        }
    }

    // ADD_TOPIC_ID adds whichever community ids are set. SUBMIT_TICKET_ID adds the department, the
    // layout and an optional title, but only when getFormToLoad returns a pair. Any other key gets
    // the base bundle unchanged.
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        if (actionKey == ZDPCommonConstants.ADD_TOPIC_ID) {
            communityCategId?.let { bundle.putString("communityCategId", it) }
            communitySubCategoryId?.let { bundle.putString("communitySubCategoryId", it) }
        } else if (actionKey == ZDPCommonConstants.SUBMIT_TICKET_ID) {
            deskCommonUtil.getFormToLoad()?.let {
                // In the pair from getFormToLoad, the first value is the department id and the
                // second is the layout id.
                bundle.putString("departmentId", it.first)
                bundle.putString("layoutId", it.second)
                deskCommonUtil.getSubmitTicketTitle()?.let { title ->
                    bundle.putString("submitTicketTitle", title)
                }
            }
        }
        return bundle
    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        when (requestKey) {
            "regKeySideMenu" -> {
                // Swaps the current and previous selections. For example, current TICKETS_ID with
                // previous KB_ID becomes current KB_ID with previous TICKETS_ID, undoing the last
                // menu change.
                if (bundle?.getBoolean("resumeFromBackStack") == true) {
                    val tempId = zdpCommonUtil.currentSelectedModule
                    zdpCommonUtil.currentSelectedModule = previousModuleId
                    previousModuleId = tempId
                    uiHandler?.refresh()
                }
            }
            "reqKeySideMenu" -> {
                bundle?.run {
                    // A present currentModuleId changes the selection and redraws the list;
                    // swapCommunitySelection runs even without one.
                    getString("currentModuleId")?.let {
                        previousModuleId = zdpCommonUtil.currentSelectedModule
                        zdpCommonUtil.currentSelectedModule = it
                        uiHandler?.refresh()
                    }
                }
                swapCommunitySelection()
            }
            "reqCommunityCategId" -> {
                // Net effect: both ids take the bundle's values, and each is null when absent or
                // when the bundle is null.
                communityCategId = bundle?.getString("communityCategId")
                if (bundle != null && bundle.getString("communityCategId") != null) {
                    communitySubCategoryId = null
                }
                communitySubCategoryId = bundle?.getString("communitySubCategoryId")
            }
            ZDPCommonConstants.ADD_TOPIC_ID -> {

            }
        }
    }

    override fun getZPlatformListData(onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, search: String?, isLoadMore: Boolean) {
        // The list is rebuilt from scratch on every call; search and isLoadMore are not used.
        currentListData.clear()
        // The header row has a fixed id and the app label as its data, so bindListItem shows it as
        // plain text.
        currentListData.add(ZPlatformContentPatternData("11101", ZDPCommonUtil.getInstance(context).getAppLabel(context), "headerCell"))
        sideMenuMap?.let { menuMap ->
            for ((key, value) in menuMap) {
                // The pattern name follows the shared selection, so a refresh after a tap moves
                // selectedCell to the new module.
                currentListData.add(ZPlatformContentPatternData(key, value,
                        if (zdpCommonUtil.currentSelectedModule == key) "selectedCell" else "defaultCell"))
            }
        }
        onListSuccess(currentListData)
    }

    override fun initialize(bundle: Bundle?, onSuccess: () -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, listUIHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        // Reloaded on every initialize, while the selection from the bundle is applied only once.
        sideMenuMap = zdpCommonUtil.getMapForSideMenu()
        if (isFirstLaunch) {
            bundle?.getString("currentModuleId")?.let {
                zdpCommonUtil.currentSelectedModule = it
            }
            isFirstLaunch = false
        }
        // Subscribes the three result keys that onResultData acts on, including regKeySideMenu
        // after rendering.
        navHandler?.subscribeForResult("reqKeySideMenu")
        navHandler?.subscribeForResult("reqCommunityCategId")
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        navHandler?.subscribeForResult("regKeySideMenu")
    }

}
