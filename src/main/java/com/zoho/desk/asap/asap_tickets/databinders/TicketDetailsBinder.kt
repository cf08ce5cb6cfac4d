/*
 * Drives the detail screen of one support ticket. initialize reads the ticket id, number, channel
 * and preview flags from the arguments. getZPlatformHeaderData then loads the current locale's
 * field translations if needed and fetches the ticket. onTicketFetchSucc starts the field, form,
 * contact and resolution fetches on one ASAPDispatcherGroup, and the header result is handed on
 * only when that group's notify runs. The screen has a conversation page and a properties page,
 * and the bottom-bar actions on each depend on currentPage, the closed state, the blueprint flag
 * and the configuration flags. Reply, comment, edit and close actions open other screens, and
 * onResultData takes their results back into the shared ticket state.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.repositorys.TicketUpdateCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalContactsAPI
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketResolution
import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.asap_community.databinders.DispatcherLeaveCallback
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldLocalizer
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import kotlin.Pair

/**
 * The base class receives the context and the tickets module id. The fields below hold the fetched
 * ticket and the state shared by the header, the two pages and the bottom bar.
 */
class TicketDetailsBinder(c: Context) : ZDPortalDetailsBinder(c,
    ZDPCommonConstants.TICKETS_ID
) {

    /**
     * Used in every API call and bundle; where it is null, calls pass "-1" instead.
     */
    var ticketId: String? = null
    /**
     * When it comes in the arguments, the title is set during initialize; otherwise
     * onTicketFetchSucc builds the title from the fetched ticket.
     */
    var ticketNumber : String? = null
    /**
     * Latest copy of the ticket. A properties-editor result replaces it, and it is serialized to
     * JSON into the editor and properties-page bundles.
     */
    var ticketResponse: Ticket? = null
    /**
     * Status text written into ticketResponse when updateTheStatusToProperties marks the ticket
     * closed; it is also handed to the close request's callback.
     */
    var closedStatus:String? = null
    /**
     * Status text put back into ticketResponse when the ticket goes from closed to open.
     */
    var openStatus:String? = null
    /**
     * True hides the close action, and the value is passed to the properties page. In this class
     * it changes only inside updateTheStatusToProperties.
     */
    var isClosed: Boolean = false
    var isOnHold: Boolean = false
    /**
     * Counts the fetches still running after the ticket loads. Each enter must be matched by
     * exactly one leave, on success or on failure, or the notify step that delivers the header
     * never runs.
     */
    internal var dispatcherGrp = ASAPDispatcherGroup()
    internal var apiRepository: TicketsRepository = TicketsManager.getInstance().getRepository(context)
    private val ticketUtil = TicketsManager.getInstance()
    /**
     * Starts empty, so the first isNullOrEmpty check in onTicketFetchSucc starts
     * fetchTicketFields. That method resets the map before the handler fills it.
     */
    var ticketFieldsList: LinkedHashMap<String, TicketField>? = LinkedHashMap()
    /**
     * First thread of the conversation, parsed from the "firstThread" result. While it is a draft,
     * the reply action becomes "editDraft" and the reply icon shows the edit drawable.
     */
    private var firstThread: TicketThreadEntity? = null
    private var ticketChannel:String? = null
    /**
     * Passed to the reply screens and to the conversation page as "isCCEnabled".
     */
    internal var canEnableCC = false
    /**
     * Taken from the fetched ticket; true hides the close action.
     */
    private var hasBluePrint = false
    /**
     * These three preview flags are used only by onBackPressed, to choose the screen to pop back
     * to.
     */
    private var isTicketPreview = false
    private var isDeptClosed = false
    private var isLayoutClosed = false

    /** UI elements  */
    private var priorityView: ZPlatformViewData? = null
    /**
     * Kept from bindBottomNavigation so that checkAndChangeOption can swap the icon later. It is
     * null until the bottom bar has been bound.
     */
    private var replyIconData: ZPlatformViewData? =  null

    /**
     * Secondary contacts shared with the reply screens and both pages. Each update clears the list
     * and then adds the new entries, so old entries never mix with new ones.
     */
    internal var secondaryContacts = ArrayList<ASAPContact>()
    internal var ticketSectionsList: ArrayList<TicketSection>? = null
    /**
     * Loaded only when the ticket has a resolution. When none was loaded, the conversation page
     * receives Gson's "null".
     */
    internal var ticketRes: TicketResolution? = null

    /**
     * Selected pager page: 0 is the conversation, 1 is the properties. The value -1, before any
     * page is selected, hides both bottom holders.
     */
    private var currentPage = -1

    private val tanslationUtil: TicketFieldLocalizer = TicketFieldLocalizer.getInstance(context)

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (contentData: ZPlatformContentPatternData) -> Unit,
        onFail: (state: ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // Wrapped in a lambda so the ticket is requested only after the locale's translations are
        // in place. TicketDetailsFetchHandler receives the ticket, and DetailLayoutHolder receives
        // onFail.
        val onTranslationsLoaded = {
            apiRepository.getTicketDetails(
                ticketId ?: "-1",
                TicketDetailsFetchHandler(this, onHeaderSuccess, 2),
                DetailLayoutHolder(this, onFail)
            )
        }
        val languageCode = tanslationUtil.getLocaleFileName()
        // The ticket field translations of a language are fetched only once.
        if (tanslationUtil.translationLoadedMap[tanslationUtil.getLocaleFileName()] == true) {
            onTranslationsLoaded.invoke()
        } else {
            // Translations are requested for the locale's file name. The handler is given
            // onTranslationsLoaded, the localizer and the language code.
            ZDPortalTicketsAPI.getTicketFieldsTranslatedValues(
                FieldsTranslationHandler(onTranslationsLoaded, tanslationUtil, languageCode),
                hashMapOf("languageCode" to languageCode)
            )
        }
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        needToPassDataOnBackPress = true

        val configuration = TicketsManager.getInstance().configuration
        // Search stays allowed when no configuration exists; only a configuration with the flag
        // off disables it.
        isSearchAvailable = configuration == null || configuration.isTicketDetailSearchAllowed

        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
        ticketId = arguments?.getString("ticketId")
        ticketNumber = arguments?.getString("ticketNumber")
        ticketChannel = arguments?.getString("ticketChannel")
        // A ticket number from the arguments sets a title such as "#101" before any fetch.
        if(ticketNumber != null){
            screenTitle = "#$ticketNumber"
        }

        // Bundle.getBoolean returns false when the key is missing, so the elvis fallback applies
        // only when the arguments bundle itself is null.
        isTicketPreview = arguments?.getBoolean("isPreview") ?: isTicketPreview
        isDeptClosed = arguments?.getBoolean("isDeptFinished", false) ?: isDeptClosed
        isLayoutClosed = arguments?.getBoolean("isLayoutFinished", false) ?: isLayoutClosed
        // onSuccess runs once the arguments are read: with the field translations loaded, it asks
        // for the header (ticketId) at once.
        onSuccess.invoke()

        // All three segments are rendered after onSuccess. The bottom bar is rendered again
        // whenever the page or the closed state changes.
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
    }

    /**
     * Every bundle carries ticketId. Reply, comment and editDraft instead return a separate bundle
     * built by TicketBinderUtil from the first thread, the contacts, the CC flag and the channel.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        bundle.putString("ticketId", ticketId)

        when (actionKey) {

            "zpCloseTicket" -> {
                bundle.putString("alertMsg",deskCommonUtil.getString(context, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Tickets_Label_close_ticket_hint))
            }
            "zpReply", "zpComment",
            "editDraft" -> {
                return TicketBinderUtil.getInstance(context).passDataToTicketReply(
                    actionKey,
                    ticketId ?: "-1",
                    firstThread,
                    null,
                    canEnableCC,
                    secondaryContacts,
                    ticketChannel
                )
            }

            "zpEditProperties" -> {
                // The editor receives the contacts and the ticket as JSON. The edited ticket comes
                // back through the "zpEditProperties" case in onResultData.
                bundle.putString(
                    "contactsData",
                    gson.toJson(secondaryContacts)
                )
                bundle.putString(
                    "ticketDetails",
                    gson.toJson(ticketResponse)
                )
            }

            "zpsearch" -> {
            }
        }

        return bundle
    }

    /**
     * Only needRefresh is sent back. It is true after a properties edit, or when a child result
     * set it.
     */
    override  fun getBundleForBackPress(): Bundle{
        val bundle = Bundle()
        bundle.putBoolean("needRefresh",needRefresh)
        return bundle
    }

    /**
     * In preview mode the user goes back to the first unfinished step: the department screen
     * unless it is finished, then the layout screen, else the property editor. For example,
     * isDeptClosed true and isLayoutClosed false pops to "ticketLayoutScreen". The side menu is
     * told to resume from the back stack, and the returned true marks the press as handled.
     */
    override fun onBackPressed(): Pair<Boolean, Pair<String, Bundle?>?>? {
        if(isTicketPreview) {
            val regKey = if(!isDeptClosed) "ticketDepartmentScreen" else if(!isLayoutClosed) "ticketLayoutScreen" else "ticketPropertyEditorScreen"
            navHandler?.setResult("regKeySideMenu",
                Bundle().apply { putBoolean("resumeFromBackStack",true) }
            )
            navHandler?.startNavigation(ZPlatformNavigationData.Builder().popUpTo(regKey).build())
            return Pair(true, null) as Pair<Boolean, Pair<String, Bundle>>
        }
        // Outside preview mode, the parent ticket widget is told whether to refresh before the
        // base class handles the press.
        navHandler?.setParentResult(
            "ticketsWidgetRefresh",
            Bundle().apply { putBoolean("needRefresh", needRefresh) }
        )
        return super.onBackPressed()
    }

    /**
     * The bottom bar is re-rendered because the visibility of its holders depends on currentPage.
     */
    override fun onPageSelected(recordId: String, fieldName: String, position: Int) {
        super.onPageSelected(recordId, fieldName, position)
        currentPage = position
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)

        when (actionKey) {

            "zpEditProperties" -> {
                navHandler ?: return
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke().setRequestKey(actionKey)
                        .passData(getBundle(actionKey)).build()
                )
            }

            "zpCloseTicket" -> {
                navHandler ?: return  // starting the alert screen with alert message type.
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke().setRequestKey(actionKey).add()
                        .setNavigationKey("asapAlertDialogScreen")
                        .passData(getBundle(actionKey)).build()
                )
            }

            "zpComment", "zpReply" -> {
                // While the first thread is a draft, a reply turns into "editDraft". getBundle and
                // the request key then both use that action, so the result returns under
                // "editDraft".
                val action = if (actionKey == "zpReply" && firstThread?.isDraft() == true) "editDraft" else actionKey
                navHandler ?: return
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke().setRequestKey(action).add()
                        .passData(getBundle(action)).build()
                )
            }
        }
    }
    /**
     * Each requestKey here matches the one set in doPerform, or a key set by the child pages.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)

        val alertRes = data?.getString("alertRes")

        when (requestKey) {

            "zpCloseTicket" -> {
                if (alertRes == "zdp_alert_ok") {
                    handleCloseTicket()
                }
            }
            "zpReply", "zpComment","editDraft" -> {
                // Results without "addEditRes" are ignored, so leaving the reply screen without
                // sending changes nothing.
                if (data?.getString("addEditRes") == null) return
                val contactsData = data.getString("contactsData")
                if (contactsData != null) {
                    secondaryContacts.clear()
                    secondaryContacts.addAll(
                        gson.fromJson(contactsData, object : TypeToken<ArrayList<ASAPContact>>() {}.type)
                    )
                    // The same contacts JSON is set under two result keys, so both listeners get
                    // the new list.
                    val contactsBundle = Bundle().apply { putString("contactsData", contactsData) }
                    navHandler?.setResult("contactsDataToConversation", contactsBundle)
                    navHandler?.setResult("contactsData", contactsBundle)
                }
                // A missing "convType" defaults to 1 and skips this step. A sent thread that is
                // not a draft marks a closed ticket as open again in the local state.
                if(data.getInt("convType", 1) == 0) {
                    val thread = gson.fromJson(data.getString("conversation", ""), TicketThreadEntity::class.java)
                    if (!thread.isDraft()) updateTheStatusToProperties(false)
                }
                // The whole reply result is forwarded unchanged under "ticketResolution".
                navHandler?.setResult("ticketResolution", data)
            }

            "zpEditProperties" -> {
                // The edited ticket replaces the current one, and its contacts are fetched again.
                // If it has no secondary contacts, the callback gets null and the conversation
                // receives "null" as the contacts JSON.
                data?.getString("ticketDetails")?.let {
                    ticketResponse =
                        gson.fromJson(it, Ticket::class.java)
                    secondaryContacts.clear()
                    ticketResponse?.let {
                        checkAndFetchContacts(it) { contacts ->
                            navHandler?.setResult("contactsDataToConversation", Bundle().apply { putString("contactsData", gson.toJson(contacts)) })
                        }
                        priorityView?.let { view ->
                            view.setData(ticketResponse?.priority ?: "-None-")
                            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader, view)
                        }
                        navHandler?.setResult("ticketPropertiesReqKey", data)
                    }
                    // Set only when the editor returned "ticketDetails"; back press then tells the
                    // parent to refresh.
                    needRefresh = true
                }
            }

            "isClosed" -> {
                data?.let {
                    updateTheStatusToProperties(it.getBoolean("isClosed"))
                }
            }

            "firstThread" -> {
                data?.let {
                    checkAndChangeOption(it.getString("firstThread"))
                }
                // Once needRefresh is true it stays true. Otherwise it takes the child's flag, and
                // false when that flag is absent.
                if(needRefresh){
                    needRefresh = true
                }else{
                    needRefresh = data?.getBoolean("needRefresh",false) ?: false
                }
            }
        }
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {

        // The Ticket is serialized and parsed back as a TicketEntity, so fields whose JSON names
        // match carry over. No entity is built until the ticket has loaded.
        val ticketDetailEntity: TicketEntity? = if (ticketResponse != null) {
            val ticketGson = Gson()
            ticketGson.fromJson(
                ticketGson.toJson(ticketResponse),
                object : TypeToken<TicketEntity>() {}.type
            )
        } else null
        if (ticketResponse != null) {
            // Each item goes through renderTicketMeta. The priority label is then overwritten with
            // the translated value where one exists.
            items.forEachIndexed { _, it ->
                TicketBinderUtil.getInstance(context).renderTicketMeta(
                    ticketDetailEntity,
                    it,
                    true
                )
                if (it.key == "zpPriorityLabel") {
                    priorityView = it
                    var priority = ticketDetailEntity?.priority
                    // Shows the translated priority when a translation is stored for the current language.
                    val translation = tanslationUtil.database.listFieldTranslationDao()
                        .getTicketFieldTranslationValue("priority", priority, tanslationUtil.getLocaleFileName())
                    translation?.label?.let { translated ->
                        priority = translated
                    }
                    it.setData(priority)
                }
            }
        }
        return items
    }

    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {

        super.bindBottomNavigation(items)
        items.forEach {
            when (it.key) {
                "ZPConversationBottomHolder" -> {
                    // Shown only on page 0, and only when the base class is not hiding the bottom
                    // actions.
                    it.isHide = isHideBottomActions || currentPage != 0
                }
                "zpreplyicon" -> {
                    // The reply accessibility label is set only for a thread that is not a draft.
                    // A draft, or a thread that is not yet known, gets no label here.
                    if(firstThread?.isDraft() == false){
                        it.setBasicAccessibilityData(deskCommonUtil.getString(context,R.string.DeskPortal_Options_reply))
                    }
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(
                            context,
                            if(firstThread?.isDraft() == true) R.drawable.zdp_ic_action_edit else R.drawable.zdp_ic_reply
                        )
                    )
                    replyIconData = it
                }
                "zpreplyParentHolder" -> {
                    // `== false` on a nullable flag is true only for an explicit false. A null
                    // configuration therefore keeps the holder visible; the same holds for the
                    // comment and edit holders.
                    it.isHide = ticketUtil.configuration?.isReplyAllowed == false
                }
                "zpcommentParentHolder" -> {
                    it.isHide = ticketUtil.configuration?.isCommentAllowed == false
                }
                "zpcommenticon" -> {
                    it.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_comment))
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(
                            context,
                            R.drawable.zdp_ic_action_comment
                        )
                    )
                }
                "zpcloseTicketParentHolder" -> {
                    // Close is hidden for a closed ticket, a ticket with a blueprint, or a
                    // configuration that forbids updates.
                    it.isHide = (isClosed
                            || hasBluePrint || ticketUtil.configuration?.isTicketUpdateAllowed == false)
                }
                "zpcloseTicketicon" -> {
                    it.setBasicAccessibilityData(deskCommonUtil.getString(context, R.string.DeskPortal_Accessibility_CloseTicket))
                    it.setImageData(null,
                    deskCommonUtil.getDrawable(context, com.zoho.desk.asap.asap_tickets.R.drawable.zdp_ic_ticket_close))
                }
                "ZPPropertyBottomHolder" -> {
                    // Shown only on page 1, the properties page.
                    it.isHide = isHideBottomActions || currentPage != 1
                }
                "zpEditTicketParentHolder" -> {
                    it.isHide = (ticketUtil.configuration?.isTicketUpdateAllowed == false)
                }
                "zpeditPropertiesicon" -> {
                    it.setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    it.setImageData(null,deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_edit))
                }
                "zpeditPropertiesDesc" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_edit))
                }
            }
        }
        return items
    }

    override fun retryAction() {
        super.retryAction()
        // A full refresh follows the base retry, so every segment is built again.
        uiHandler?.refresh()
    }

    override fun getZPlatformViewPagerData(
        recordId: String,
        fieldName: String
    ): ArrayList<ZPlatformPageContentPatternData> {
        // The conversation page is always added. The variable is given a new Bundle before the
        // second page, so each page keeps its own arguments.
        val pages = ArrayList<ZPlatformPageContentPatternData>()
        var bundle = Bundle()
        bundle.putString("ticketId", ticketId)
        bundle.putString("ticketResolution",gson.toJson(ticketRes))
        bundle.putString("contactsData",gson.toJson(secondaryContacts))
        bundle.putString("ticketChannel", ticketChannel)
        bundle.putBoolean("isCCEnabled",canEnableCC)
        pages.add(
            ZPlatformPageContentPatternData(
                "threadList",
                "threadList",
                bundle,
                deskCommonUtil.getString(context, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_conversaiton)
            )
        )
        // The properties page is added when no configuration exists or the configuration allows
        // properties. Otherwise the pager has a single page.
        if(TicketsManager.getInstance().configuration == null || TicketsManager.getInstance().configuration?.isTicketPropertiesAllowed == true){
            bundle = Bundle()
            bundle.putString("ticketId",  ticketId)
            bundle.putString("ticketDetails",gson.toJson(ticketResponse))
            bundle.putString("contactsData",gson.toJson(secondaryContacts))
            bundle.putBoolean("isClosed",isClosed)
            bundle.putBoolean("isOnHold",isOnHold)
            pages.add(
                ZPlatformPageContentPatternData(
                    "propertyDetail",
                    "propertyDetail",
                    bundle,
                    deskCommonUtil.getString(context, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_properites)
                )
            )
        }
        return pages
    }

    override fun triggerAnEvent(
        eventName: ZDPEvents.EventName,
        eventScreen: ZDPEvents.EventScreen?,
        eventSource: ZDPEvents.EventSource?,
        eventData: String?
    ) {
        // An explicit screen is passed through unchanged. Otherwise page 0 maps to
        // TICKET_CONVERSATION, and any other value, including -1, maps to TICKET_PROPERTIES.
        super.triggerAnEvent(
            eventName, eventScreen ?: (if (currentPage == 0)
                ZDPEvents.EventScreen.TICKET_CONVERSATION
            else ZDPEvents.EventScreen.TICKET_PROPERTIES), eventSource, eventData)
    }

    /**
     * Called with the fetched ticket. Field, form, contact and resolution fetches all join
     * dispatcherGrp, and TicketStatusMappingAction runs through notify with the ticket and
     * onHeaderSuccess.
     */
    fun onTicketFetchSucc(deskTicketDetailResponse: Ticket, onHeaderSuccess:(contentData: ZPlatformContentPatternData) -> Unit){
        if(ticketNumber == null) {
            screenTitle = "#${deskTicketDetailResponse.ticketNumber}"
            screenTitleViewData?.setData(screenTitle)
            screenTitleViewData?.let {
                uiHandler?.updateSegmentItemUI(
                    ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar,
                    it
                )
            }
        }
        // Fields and form are fetched only while their collections are empty, so a later refresh
        // of the ticket reuses them.
        if (ticketFieldsList.isNullOrEmpty()) fetchTicketFields(
            dispatcherGrp,
            deskTicketDetailResponse.departmentId,
            deskTicketDetailResponse.layoutId
        )
        if (ticketSectionsList.isNullOrEmpty()) {
            fetchTicketForm(
                dispatcherGrp,
                deskTicketDetailResponse.departmentId,
                deskTicketDetailResponse.layoutId
            )
        }
        hasBluePrint = deskTicketDetailResponse.hasBluePrint()
        checkAndFetchContacts(deskTicketDetailResponse)

        // The resolution is fetched only when the ticket carries one. Both the success and the
        // failure callbacks leave the group, so notify is never blocked by this fetch.
        if(deskTicketDetailResponse.resolution != null){
            dispatcherGrp.enter()
            ZDPortalTicketsAPI.getTicketResolution(
                ResolutionFetchCallback(
                    {
                        ticketRes = it
                        dispatcherGrp.leave()
                    },
                    {
                        dispatcherGrp.leave()
                    }
                ),
                ticketId,
                null
            )
        }
        dispatcherGrp.notify(TicketStatusMappingAction(this, deskTicketDetailResponse, onHeaderSuccess))
    }

    /**
     * Enters the group, resets the map, and requests the fields for the ticket's department and
     * layout. TicketFormHandler with mode 0 receives the result, and DispatcherLeaveCallback
     * handles the failure path.
     */
    private fun fetchTicketFields(dispatcherGroup: ASAPDispatcherGroup, deptId: String, layoutId: String) {
        dispatcherGroup.enter()
        ticketFieldsList = LinkedHashMap()
        apiRepository.getTicketFields(
            deptId,
            layoutId,
            TicketFormHandler(this, dispatcherGroup, 0),
            DispatcherLeaveCallback(dispatcherGroup, 5)
        )
    }

    /**
     * Same pattern as fetchTicketFields, but requests the form sections and uses TicketFormHandler
     * with mode 1.
     */
    private fun fetchTicketForm(dispatcherGroup: ASAPDispatcherGroup, deptId: String, layoutId: String) {
        dispatcherGroup.enter()
        apiRepository.getTicketForm(
            deptId,
            layoutId,
            TicketFormHandler(this, dispatcherGroup, 1),
            DispatcherLeaveCallback(dispatcherGroup, 6)
        )
    }

    /**
     * Secondary contact ids are joined with commas, so ["11","12"] is sent as "11,12". On success
     * the contacts are converted to ASAPContact through JSON and the callback receives them. On
     * failure only the group is left, and the callback is not called. A ticket without secondary
     * contacts makes no request and passes null to the callback.
     */
    private fun checkAndFetchContacts(deskTicketDetailResponse: Ticket, onContactFetched: ((ArrayList<ASAPContact>?) -> Unit)? = null) {
        if (!deskTicketDetailResponse.secondaryContacts.isNullOrEmpty()) {
            dispatcherGrp.enter()
            val secondaryContactIds: String =
                TextUtils.join(",", deskTicketDetailResponse.secondaryContacts)
            ZDPortalContactsAPI.getContactsByIds(ContactsFetchCallback(
                {
                    val data = gson.toJson(it.data)
                    secondaryContacts.clear()
                    secondaryContacts.addAll(gson.fromJson(data, object : TypeToken<ArrayList<ASAPContact>>() {}.type))
                    onContactFetched?.invoke(secondaryContacts)
                    dispatcherGrp.leave()
                },
                {
                    dispatcherGrp.leave()
                }
            ), HashMap<String, String>().apply { this["ids"] = secondaryContactIds })
        } else {
            onContactFetched?.invoke(null)
        }
    }


    /**
     * Sends status "Closed" for this ticket. TicketUpdateCallback receives the repository,
     * closedStatus and the success and failure actions, and this method itself keeps no state.
     */
    private fun handleCloseTicket() {
        ZDPortalTicketsAPI.updateTicket(
            TicketUpdateCallback(
                apiRepository,
                ticketId,
                closedStatus,
                TicketCloseSuccessAction(this),
                CloseTicketFailureHandler(this)
            ),
            ticketId,
            hashMapOf("status" to "Closed"),
            null
        )
    }

    /**
     * The status changes only on a real change. For example, isClosed true with curIsClosed false
     * sets openStatus, while a repeated true changes nothing. The current state is still sent as a
     * result, and the bottom bar is rendered again either way.
     */
    internal fun updateTheStatusToProperties(curIsClosed: Boolean) {
        if(isClosed && !curIsClosed) {
            isClosed = false
            ticketResponse?.setStatus(openStatus)
        }
        else if(!isClosed && curIsClosed) {
            isClosed = true
            ticketResponse?.setStatus(closedStatus)
        }
        navHandler?.setResult("ticketStatusUpdate",Bundle().apply {
            putBoolean("isClosed", isClosed)
            putString("ticketStatus",ticketResponse?.status)
        })
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    /**
     * Parses the first thread from JSON, and a null response is ignored. Only the bound reply icon
     * is updated: the edit drawable for a draft, otherwise the reply drawable with its label.
     */
    private fun checkAndChangeOption(response: String?) {
        if (response != null) {
            firstThread = gson.fromJson(
                response,
                TicketThreadEntity::class.java
            )
            if (firstThread != null) {
                val viewList = ArrayList<ZPlatformViewData>()
                if(firstThread!!.isDraft()) {
                    replyIconData?.let {
                        viewList.add(it)
                        it.setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                        it.setImageData(null,deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_edit))
                    }
                }else{
                    replyIconData?.let {
                        viewList.add(it)
                        it.setBasicAccessibilityData(
                            deskCommonUtil.getString(context,R.string.DeskPortal_Options_reply),
                            accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY
                        )
                        it.setImageData(null,deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_reply))
                    }
                }
                // The list is empty when the bottom bar was never bound, since replyIconData is
                // then null.
                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar, viewList)
            }

        }
    }

    /**
     * Pairs ticketId, or "-1" when it is null, with the current ticket as the content data.
     */
    private fun getContentHolderData(): ZPlatformContentPatternData {
        return ZPlatformContentPatternData(ticketId ?: "-1", ticketResponse)
    }
}
