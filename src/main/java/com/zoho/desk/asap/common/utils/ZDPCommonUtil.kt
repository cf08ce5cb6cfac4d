/*
 * Acts as the single shared helper for the portal UI. It decides which modules the side menu
 * offers by checking that each module's class can be loaded and that the preference and
 * DeskCommonUtil switches allow it. It also maps ZDPortalException codes to UI states and
 * messages, and fills ZPlatformViewData items for error, powered-by, participant and search-result
 * views. saveTheCurrentScreen records every screen and, unless told to skip, assigns the screen's
 * binder to a module. Re-entering a module moves that module's earlier binders into a removal
 * list, which callers query with isAvailableInRemoveList and prune with removeFromRemoveList.
 */
package com.zoho.desk.asap.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ZDPEvents.EventName
import com.zoho.desk.asap.common.utils.ZDPEvents.EventScreen
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import java.util.Locale

/**
 * The suppression covers the Context held by the static companion instance, which keeps it for as
 * long as the singleton exists; nothing here clears the singleton.
 */
@SuppressLint("StaticFieldLeak")
class ZDPCommonUtil private constructor(
    c: Context
) {

    /**
     * Used for every string and drawable lookup made through deskCommonUtil in this class.
     */
    private var context = c
    private var deskCommonUtil = DeskCommonUtil.getInstance()
    private var prefUtil = ZohoDeskPrefUtil.getInstance(c)


    /**
     * Grows by one entry on every saveTheCurrentScreen call, including repeated ids and calls with
     * skipChange set.
     */
    private val listOfScreensPresented = ArrayList<String>()
    /**
     * Starts as "kb", so the first KB screen does not count as a module change and moves no
     * binders.
     */
    private var currentModule = "kb"
    /**
     * Stores binder and module as a pair in Map
     * Key => module
     * Value => binders
     * */
    private val moduleAndBinderMap = HashMap<String, ArrayList<ZPlatformBaseDataBridge?>>()
    /**
     * Holds binders of a module that was entered again; lookups and removals use list equality,
     * and a null binder can be stored.
     */
    private val listOfBindersNeedToRemove = ArrayList<ZPlatformBaseDataBridge?>()
    var currentSelectedModule: String?= null

    companion object{
        private var instance: ZDPCommonUtil?=null

        /**
         * Creation is not synchronized, and only the Context from the first call is kept; later
         * arguments are ignored.
         */
        fun getInstance(c: Context): ZDPCommonUtil{
            if(instance == null){
                instance = ZDPCommonUtil(c)
            }
            return instance!!
        }
    }


    /**
     * Keeps the non-null views in argument order, e.g. (a, null, b) gives [a, b]; with no non-null
     * arguments the list is empty.
     */
    fun updateViews( vararg views: ZPlatformViewData?): ArrayList<ZPlatformViewData> {
        val list = ArrayList<ZPlatformViewData>()
        views.forEach {
            if (it != null){
                list.add(it)
            }
        }
        return list
    }

    fun invokeOnFail(
        onFail: (ZPUIStateType) -> Unit,
        exception: ZDPortalException?,
        showToast: Boolean?
    ) {
        // The state comes only from the exception's error code through getErrorState and is handed
        // straight to the callback.
        val uiState = getErrorState(exception)
        onFail.invoke(uiState)
    }

    /**
     * Code 104 gives noData and 101 gives networkError; any other code, or a null exception, gives
     * dataError.
     */
    fun getErrorState(exception: ZDPortalException?): ZPUIStateType {
        return if (exception?.errorCode == 104) ZPUIStateType.noData else
            if (exception?.errorCode == 101) ZPUIStateType.networkError
            else ZPUIStateType.dataError
    }

    fun checkAndGetErrorMsg(exception: ZDPortalException?, errorMsg: Int): String?{
        // The network message takes priority over the caller's resource; an errorMsg of -1 means
        // no fallback, so the result is null.
        return if (exception?.errorCode == 101 ) deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_no_network_connection_toast)
        else{
            if(errorMsg != -1){
                deskCommonUtil.getString(context, errorMsg)
            }else{
                null
            }
        }
    }

    /**
     * Returns a resource id: for example, code 101 yields networkErrorRes, 104 yields
     * noDataErrorRes, and every other case keeps serverErrorRes.
     */
    fun getErrorMessage(exception: ZDPortalException?, serverErrorRes: Int, networkErrorRes: Int, noDataErrorRes: Int): Int {
        var serverError = serverErrorRes
        val errorState = getErrorState(exception)
        when (errorState) {
            ZPUIStateType.networkError -> {
                serverError = networkErrorRes
            }
            ZPUIStateType.noData -> {
                serverError = noDataErrorRes
            }
            else -> {}
        }
        return serverError
    }

    fun saveTheCurrentScreen(screenId: String, currentBinder: ZPlatformBaseDataBridge?, skipChange: Boolean){
        // The id is always recorded; skipChange only suppresses the module and binder bookkeeping.
        listOfScreensPresented.add(screenId)
        if(!skipChange){
            checkAndMapScreenId(screenId, currentBinder)
        }
    }


    /**
     * LinkedHashMap insertion order fixes the menu order, so the if blocks below must stay in
     * display order; each value pairs an icon with a label taken from prefs or strings.
     */
    fun getMapForSideMenu(): LinkedHashMap<String, Pair<Int, String?>> {
        val menuItemsMap = LinkedHashMap<String, Pair<Int, String?>>()
        if(isKBAvailable()){
            menuItemsMap[ZDPCommonConstants.KB_ID] = Pair(R.drawable.zdp_ic_home_menu_kb,
                prefUtil.getKbDisplayName()
            )
        }
        if(isCommunityAvailable()){
            menuItemsMap[ZDPCommonConstants.COMMUNITY_ID] = Pair(
                R.drawable.zdp_ic_home_menu_community, prefUtil.getCommunityDisplayName()
            )
        }
        if(isAddTicketAvailable()){
            menuItemsMap[ZDPCommonConstants.SUBMIT_TICKET_ID] =
                Pair(
                    R.drawable.zdp_ic_home_menu_add_ticket,
                    deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_addticket_title)
                )
        }
        // Add Topic appears only when the community entry itself qualifies and the user is also
        // signed in and topic creation is enabled.
        if(isCommunityAvailable() && prefUtil.isUserSignedIn() && deskCommonUtil.isAddTopicEnabled()){
            menuItemsMap[ZDPCommonConstants.ADD_TOPIC_ID] =
                Pair(
                    R.drawable.zdp_ic_home_menu_add_topic,
                    deskCommonUtil.getString(context, R.string.DeskPortal_Community_addTopic_title)
                )
        }
        if(isMyTicketsAvailable()){
            menuItemsMap[ZDPCommonConstants.TICKETS_ID] =Pair(
                R.drawable.zdp_ic_home_menu_tickets, prefUtil.getTicketsDisplayName()
            )
        }
        // Live chat needs all three conditions; isChatAllowedByBusinessHours already returns false
        // when no chat interface is set.
        if(prefUtil.isLiveChatInitiated() && isChatAllowedByBusinessHours(context) && deskCommonUtil.isLiveChatEnabled()){
            menuItemsMap[ZDPCommonConstants.LIVE_CHAT_ID] = Pair(R.drawable.zdp_ic_home_menu_chat, prefUtil.getSiqDisplayName())
        }
        if(isGCAvailable()){
            menuItemsMap[ZDPCommonConstants.GC_ID] = Pair(R.drawable.zdp_ic_home_menu_gc, prefUtil.getGcDisplayName())
        }
        if(isAnswerBotAvailable()){
            menuItemsMap["answerBot"] = Pair(R.drawable.zdp_ic_home_menu_answer_bot, prefUtil.getAnswerBotDisplayName())
        }
        if(isZBMAvailable()){
            menuItemsMap["zbm"] = Pair(R.drawable.zdp_ic_home_menu_bm, prefUtil.getZbmDisplayName())
        }

        return menuItemsMap
    }

    /**
     * Unlisted screen ids, including KB screens and any new screen, fall into "kb", so a new
     * ticket or community screen must be added here to join its module.
     */
    private fun checkAndMapScreenId(screenId: String, currentBinder: ZPlatformBaseDataBridge?){
        val module = when(screenId){
            "ticketLayoutScreen", "ticketDepartmentScreen" -> "submitTicket"
            "ticketListScreen", "ticketDetailScreen", "ticketConversationListScreen",
            "ticketDashboardScreen", "ticketPropertyListScreen", "ticketPropertyEditorScreen",
            "ticketFilterScreen" -> "tickets"

            "communityDetailScreen", "communityCategoryListScreen", "communityCategoryListParentScreen",
            "communitySubCategoryCollapseListScreen", "communityTagsTopicListScreen",
            "communityTopicChildListScreen", "communityTopicDetailScreen",
            "communityTopicCommentListScreen", "communityTopicCollapseListScreen" -> "community"

            else -> "kb"
        }
        // Example: moving from a tickets screen to a community screen moves every binder stored
        // under "community" into the removal list and empties that list; the tickets binders stay
        // in the map untouched.
        if(currentModule != module){
            currentModule = module
            val binderList = moduleAndBinderMap[module]
            binderList?.let {
                listOfBindersNeedToRemove.addAll(it)
                it.clear()
            }
        }
        // After a switch, the list found here is usually the one just emptied, so the current
        // binder becomes its first entry; a null binder is stored as well.
        val binderList = moduleAndBinderMap[currentModule]
        if( binderList != null){
            binderList.add(currentBinder)
        }else{
            // This runs on a module's first screen and creates its list before adding the binder.
            kotlin.runCatching {
                moduleAndBinderMap[currentModule] = ArrayList()
                val listOfBinders = moduleAndBinderMap[currentModule]
                listOfBinders?.add(currentBinder)
                listOfBinders
            }
        }
        
    }


    fun getMapForLangMenu(): LinkedHashMap<String, String> {
        val menuItemsMap = LinkedHashMap<String, String>()
        // Maps locale code to display name; a repeated code overwrites the earlier name but keeps
        // the earlier position, and a null entry makes the !! below throw.
        prefUtil.getLocales()?.forEach {
            val key = it!!.locale
            val displayName = it.name
            menuItemsMap[key] = displayName
        }
        return menuItemsMap
    }

    /**
     * Falls back to the menu title string when the package lookup throws NameNotFoundException.
     */
    fun getAppLabel(context: Context): String {
        try {
            val applicationInfo = context.packageManager.getApplicationInfo(
                context.applicationInfo.packageName, 0
            )
            return if (applicationInfo != null) context.packageManager.getApplicationLabel(
                applicationInfo
            ).toString() else deskCommonUtil.getString(
                context,
                R.string.DeskPortal_Dashboard_title_menu
            )
        } catch (_: PackageManager.NameNotFoundException) {
        }
            return deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_title_menu)
    }

    fun isKBAvailable(): Boolean {
        try {
            // loadClass throws when the KB module is not on the classpath; the catch turns that,
            // or any other exception, into false.
            ZDPCommonUtil::class.java.classLoader.loadClass("com.zoho.desk.asap.kb.ZDPortalKB")
            // The help centre must be public or the user signed in, and the KB must also be
            // visible, enabled for Android and switched on in deskCommonUtil.
            if ((prefUtil.isHelpCenterPublic() || prefUtil.isUserSignedIn()) && prefUtil.isKBVisisble() && prefUtil.isKBAvailForAndroid() && deskCommonUtil.isKBEnabled()) return true
        } catch (ignored: Exception) {
        }
        return false
    }

    fun isCommunityAvailable(): Boolean {
        try {
            // The same pattern as KB, using the community class and the forum visibility flags.
            ZDPCommonUtil::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.ZDPortalCommunity")
            if ((prefUtil.isHelpCenterPublic() || prefUtil.isUserSignedIn()) && prefUtil.isForumVisible() && prefUtil.isCommunityAvailForAndroid() &&
                deskCommonUtil.isCommunityEnabled()
            ) return true
        } catch (ignored: Exception) {
        }
        return false
    }

    fun isAddTicketAvailable(): Boolean {
        try {
            ZDPCommonUtil::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.ZDPortalSubmitTicket")
            // Guests qualify only when submit-ticket-for-guest is allowed; otherwise a signed-in
            // user is required.
            if (prefUtil.isTicketsAvailForAndroid() && (prefUtil.showSubmitTicketForGuest() || prefUtil.isUserSignedIn()) &&
                deskCommonUtil.isSubmitTicketEnabled()
            ) return true
        } catch (ignored: Exception) {
        }
        return false
    }

    fun isMyTicketsAvailable(): Boolean {
        try {
            ZDPCommonUtil::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.ZDPortalTickets")
            // My Tickets always requires a signed-in user, unlike Add Ticket.
            if (prefUtil.isUserSignedIn() && prefUtil.isTicketsAvailForAndroid() && deskCommonUtil.isTicketsEnabled()) return true
        } catch (ignored: Exception) {
        }
        return false
    }

    fun isChatAvailable(): Boolean {
        // Only checks that a chat interface is registered, not business hours or preferences.
        return deskCommonUtil.chatInterface != null
    }

    fun isChatAllowedByBusinessHours(context: Context): Boolean {
        return if(deskCommonUtil.chatInterface != null && deskCommonUtil.chatInterface!!.isChatAllowedInBusinessHours(context)){
            true
        }else{
            false
        }
    }

    fun isGCAvailable(): Boolean {
        try {
            // GC, Answer Bot and ZBM all probe the same chat kit class and differ only in the
            // flags they check.
            ZDPCommonUtil::class.java.classLoader.loadClass("com.zoho.desk.asap.chatkit.ZohoDeskPortalChatKit")
            if (prefUtil.isGCEnabled() && deskCommonUtil.isChatBotEnabled()) return true
        } catch (ignored: Exception) {
        }
        return false
    }

    fun isAnswerBotAvailable(): Boolean {
        try {
            ZDPCommonUtil::class.java.classLoader.loadClass("com.zoho.desk.asap.chatkit.ZohoDeskPortalChatKit")
            if (prefUtil.isAnswerBotEnabled() && deskCommonUtil.isAnswerBotEnabled()) return true
        } catch (ignored: Exception) {
        }
        return false
    }

    fun isZBMAvailable(): Boolean {
        try {
            ZDPCommonUtil::class.java.classLoader.loadClass("com.zoho.desk.asap.chatkit.ZohoDeskPortalChatKit")
            if (prefUtil.isZBMEnabled() && deskCommonUtil.isZBMEnabled()) return true
        } catch (ignored: Exception) {
        }
        return false
    }


    fun checkAndStartChat(activity: Activity){
        deskCommonUtil.chatInterface?.startChat(activity)
    }

    /**
     * Prefers the name configured in prefs. Otherwise it uses the language name in its own
     * language, e.g. "fr" gives "français". Any exception, such as null locales or a null
     * language, returns the input unchanged.
     */
    fun getDisplayLanguage(language: String?): String? {
        return try {
            val selectedLang = prefUtil.getLocales()!!.find { it?.locale == language }
            if (selectedLang?.name != null)
                selectedLang.name
            else {
                val locale = Locale(language!!)
                locale.getDisplayLanguage(locale)
            }

        }catch (e:Exception){
            language
        }
    }

    fun getLanguageFromLocale(locale: String): String {
        // Returns an empty string, not null, when no configured locale matches.
        return prefUtil.getLocales()?.find { it?.locale == locale }?.name ?: ""
    }


    fun getBundleForPickList(
        map: LinkedHashMap<String, String>?,
        screenTitle: String,
        selectedId: String?
    ): Bundle {
        // The picker screen reads the map under "pickListData" and the title under "screenTitle";
        // the map must be serializable, which LinkedHashMap is.
        val bundle = Bundle()
        bundle.putSerializable("pickListData", map)
        bundle.putString("screenTitle", screenTitle)
        bundle.putString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID, selectedId)
        return bundle
    }

    fun bindSearchResult(item: ZPlatformViewData, searchStr: String?, totalStr: CharSequence?){
        var searchStr = searchStr
        // A blank search or a null text is treated as no search, so the text is bound without
        // highlighting.
        if (searchStr != null) {
            searchStr = if(searchStr.isBlank() || totalStr == null){
                null
            }else{
                searchStr
            }
        }
        if(searchStr != null){
            val totalString = totalStr
            val spannable = SpannableString(totalString)
            // Only the first case-insensitive match is coloured, e.g. "log" in "Login help"
            // colours indices 0 to 3 with the theme accent colour.
            val highlightKeyIndex =
                totalString!!.indexOf(searchStr, ignoreCase = true)
            if (highlightKeyIndex != -1) {
                spannable.setSpan(
                    ForegroundColorSpan(DeskCommonUtil.getInstance().getCurrentThemeBuilder().colorAccent),
                    highlightKeyIndex, highlightKeyIndex + searchStr.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // When setData returns null for the spannable, execution falls through and binds the
            // plain text instead.
            if (item.setData(spannable) != null) {
                return
            }
        }
        item.setData(totalStr)
    }

    fun checkForNetworkErrorMessage(exception: ZDPortalException?): String? {
        // Only the network error code produces a message; every other case gives null.
        return if (exception != null && exception.errorCode == 101) deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_no_network_connection_toast) else null
    }

    fun bindParticipantsListItem(
        data: ASAPUser?,
        items: ArrayList<ZPlatformViewData>
    ){
        // Keys not listed are left unchanged; the avatar uses placeholder text derived from the
        // user's name together with the photo URL.
        items.forEach {
            when(it.key){
                "participantName" -> it.setData(data?.name)
                "zpUserImage" -> {
                    val url = data?.photoURL
                    val placeholderResponse = deskCommonUtil.getPlaceHolderText(data?.name)
                    it.setImageData(placeholderResponse, null, url)
                }
                "zpTopIconWithBorder" -> {
                    it.isHide = true
                }
            }
        }

    }

    fun bindPoweredBy(
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>{
        // The holder is shown only when the footer is enabled and the tag preference allows it;
        // the label and icon are filled regardless.
        items.forEach {
            when(it.key){
                "zpPoweredByHolder" -> it.isHide = !deskCommonUtil.isPoweredByFooterEnabled() || !prefUtil.showZohoTag()
                "zpASAP" -> it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_asap))
                "zpPoweredBy" -> it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_powered_by))
                "zpPoweredByIcon" -> {
                    // The icon is decorative, so accessibility is turned off for it.
                    it.setBasicAccessibilityData(null, null, ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_powered_by_desk))
                }
            }
        }
        return items
    }

    fun bindErrorData(
        uiStateType: ZPUIStateType, items: ArrayList<ZPlatformViewData>, serverErrorHeaderRes: Int, serverErrorDescRes: String, noDataErrorHeader: String,
        addBtnMsg: Int = -1, serverErrorImg: Int = if (deskCommonUtil.isDarkTheme()) R.drawable.zdp_ic_server_error_night else R.drawable.zdp_ic_server_error,
        noDataErrorDesc: String = "", noDataImg: Int
       ): ArrayList<ZPlatformViewData> {
        // Server-error values are the defaults. networkError replaces header, description, image
        // and button with fixed resources. noData replaces header, description and image but keeps
        // the caller's button.
        var errorHeader = deskCommonUtil.getString(context, serverErrorHeaderRes)
        var errorDesc = serverErrorDescRes
        var errorImg = serverErrorImg
        var btnMsg = addBtnMsg
        when(uiStateType){
            ZPUIStateType.networkError ->{
                errorHeader = deskCommonUtil.getString(context, R.string.DeskPortal_Error_message_noInternet)
                errorDesc = deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_no_network_connection_desc)
                errorImg = if (deskCommonUtil.isDarkTheme()) R.drawable.zdp_ic_network_error_night else R.drawable.zdp_ic_network_error
                btnMsg = R.string.DeskPortal_Error_message_reload
            }
            ZPUIStateType.noData ->{
                errorHeader = noDataErrorHeader
                errorDesc = noDataErrorDesc
                errorImg = noDataImg
            }
            else ->{}
        }
        items.forEach {
            when(it.key){
                "zpNetworkErrorContent", "zpDataErrorContent", "zpnodatacontent" ->{
                    it.isHide = true
                    // An empty description leaves the content view hidden; otherwise the text is
                    // resolved through getString and the view is shown.
                    if(!errorDesc.equals("")){
                        it.setData(deskCommonUtil.getString(context, errorDesc))
                        it.isHide = false
                    }
                }
                "zpNetworkErrorLabel" ,"zpDataErrorLabel", "zpnodata" -> it.setData(errorHeader)
                "zpNetworkErrorImage" , "zpDataErrorImage", "zpnodataimage" -> {
                    it.setBasicAccessibilityData(null, null, ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    it.setImageData(null, deskCommonUtil.getDrawable(context, errorImg))
                }
                "zpRetryButton" ->{
                    it.isHide = true
                    // A button resource of -1 keeps the retry button hidden, except under
                    // networkError, which always sets the reload label.
                    if(btnMsg != -1){
                        it.setData(deskCommonUtil.getString(context, btnMsg))
                        it.isHide = false
                    }
                }
            }
        }
        return items
    }

    fun removeFromRemoveList(binder: ZPlatformBaseDataBridge?) {
        // Callers use this to clear a binder once it has been handled after a module switch.
        listOfBindersNeedToRemove.remove(binder)
    }

    fun isAvailableInRemoveList(binder: ZPlatformBaseDataBridge?): Boolean{
        return listOfBindersNeedToRemove.contains(binder)
    }

    /**
     * attachType 1 maps to article detail, 2 to topic detail, 3 to topic comments, 4 and 5 to
     * ticket conversation and 6 to ticket properties; any other value, including null, maps to
     * article detail.
     */
    fun triggerAttachmentEvent(isDownload: Boolean, attachType: Int?, isPreview: Boolean = false){
        val name: EventName
        val screenName: EventScreen
        when(attachType){
            1 -> {
                name = if(isDownload){
                    EventName.ATTACHMENT_DOWNLOAD
                }else {
                    EventName.ATTACHMENT_PREVIEW
                }
                screenName = EventScreen.ARTICLE_DETAIL
            }
            2 -> {
                name = if(isDownload){
                    EventName.ATTACHMENT_DOWNLOAD
                }else {
                    EventName.ATTACHMENT_PREVIEW
                }
                screenName = EventScreen.TOPIC_DETAIL
            }
            3 -> {
                name = if(isDownload){
                    EventName.ATTACHMENT_DOWNLOAD
                }else {
                    EventName.ATTACHMENT_PREVIEW
                }
                screenName = EventScreen.TOPIC_COMMENTS
            }
            6 -> {
                name = if(isDownload){
                    EventName.ATTACHMENT_DOWNLOAD
                }else {
                    EventName.ATTACHMENT_PREVIEW
                }
                screenName = EventScreen.TICKET_PROPERTIES
            }
            4, 5 -> {
                name = if(isDownload){
                    EventName.ATTACHMENT_DOWNLOAD
                }else {
                    EventName.ATTACHMENT_PREVIEW
                }
                screenName = EventScreen.TICKET_CONVERSATION
            }
            else -> {
                name = if(isDownload){
                    EventName.ATTACHMENT_DOWNLOAD
                }else {
                    EventName.ATTACHMENT_PREVIEW
                }
                screenName = EventScreen.ARTICLE_DETAIL
            }
        }
        // With isPreview set, the screen is always ATTACHMENT_PREVIEW whatever the attachType,
        // while the event name still follows isDownload.
        deskCommonUtil.checkAndTriggerEvent(name, if(isPreview) EventScreen.ATTACHMENT_PREVIEW else screenName, null, null)
    }

}
