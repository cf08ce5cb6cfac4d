/*
 * Binds the conversation list of one ticket: threads, comments and an optional resolution, each
 * shown as a list row whose view fields are filled by key. getZPlatformListData replays rows
 * already held in currentListData. Otherwise, on the first page, it merges cached threads and
 * comments from the local database by time, then requests a page of 20 from the server through
 * ConversationLoadHandler and ConversationErrorHandler. Thread bodies are fetched only on demand:
 * checkAndExpandThread either toggles a loaded thread between summary and full content or starts
 * fetchThreadContent, with per-id maps preventing repeat fetches. Menu choices travel as
 * navigation requests whose answers return in onResultData, which edits, deletes, sends drafts or
 * inserts new conversations near the top, always acting on currentConversationData, the row of the
 * latest doPerform.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.TicketResolution
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.common.databinders.ZDPortalAttachmentsBridge
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.asap.asap_tickets.repositorys.ConversationFetchCallback
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.asap_tickets.entities.TicketActivityEntity
import com.zoho.desk.asap.common.R as ZDPCommonR
import java.util.ArrayList
import java.util.HashMap

/**
 * Members such as isErrorShowing, attachmentsBridge, currentListData, fromIdx, gson, uiHandler,
 * navHandler and deskCommonUtil are not declared in this class; they come from the list binder it
 * extends.
 */
class TicketConversationBinder(c: Context):
    ZDPortalListBinder(c, ZDPCommonConstants.TICKETS_ID) {

    /**
     * Decoded from the "ticketResolution" argument; when non-null, onResultData inserts new
     * conversations at index 1 rather than 0, leaving the first row in place.
     */
    var ticketRes: TicketResolution? = null
    private val apiRepository: TicketsRepository = TicketsManager.getInstance().getRepository(c)
    /**
     * Stays "-1" until initialize reads the "ticketId" argument; it is sent with every repository
     * and API call, stored in attachment data and used as the placeholder id of a resolution row.
     */
    var ticketId: String = "-1"
    val conversationMap = hashMapOf<String, TicketActivityEntity>()
    var firstThreadSet = false
    /**
     * When false, a load-more request in getZPlatformListData returns without calling either
     * callback.
     */
    var isLoadMoreAvailable = false
    /**
     * Set on every doPerform call whatever its key; getCurrentThread, getCurrentComment,
     * deleteComment and the thread-edit path of onResultData all act on this row, so menu results
     * apply to whichever row received the most recent action.
     */
    var currentConversationData: ZPlatformContentPatternData? = null
    /**
     * When set, onListRendered runs checkAndExpandThread on this row after each render.
     */
    var firstThreadData: ZPlatformContentPatternData? = null
    /**
     * Keyed by thread id: true while fetchThreadContent is running, during which
     * checkAndExpandThread ignores further taps on that thread.
     */
    val isLoadingMap = hashMapOf<String, Boolean>()
    /**
     * Keyed by thread id: true once fetchThreadContent has succeeded, after which taps only toggle
     * visibility without a new request. A failed fetch leaves the entry unset, so the next tap
     * tries again.
     */
    val isLoadedMap = hashMapOf<String, Boolean>()
    /**
     * Holds the last row data bound for each thread id; onResultData uses it to find an edited
     * thread's row when currentConversationData is null.
     */
    val threadViewDataMap = hashMapOf<String, ZPlatformContentPatternData>()
    private var fieldAction: String = ""
    /**
     * isCCEnabled, ticketChannel and secondaryContacts are passed unchanged to the reply editor
     * when getBundle builds the "commentEdit" or "editDraft" bundle.
     */
    private var isCCEnabled: Boolean = false
    private var ticketChannel: String? = null
    /**
     * Refilled, never appended to, from "contactsData" in initialize and from the
     * "contactsDataToConversation" result.
     */
    private val secondaryContacts = ArrayList<ASAPContact>()
    /**
     * The maps below hold view fields captured in bindListItem, keyed by conversation id, so
     * checkAndExpandThread and fetchThreadContent can change their visibility and push only those
     * fields instead of rebinding a whole row. contentViewMap holds the full-content web view,
     * descViewMap the summary.
     */
    private val contentViewMap = hashMapOf<String, ZPlatformViewData?>()
    private val descViewMap = hashMapOf<String, ZPlatformViewData?>()
    /**
     * The attachments panel of each row, hidden or shown together with the thread content.
     */
    private val attachViewMap = hashMapOf<String, ZPlatformViewData>()
    /**
     * The loader of each row; hidden on every bind, shown by checkAndExpandThread while content
     * loads.
     */
    val progressViewMap = hashMapOf<String, ZPlatformViewData>()
    /**
     * Holds the latest onFail given to getZPlatformListData; a no-op until then.
     */
    var onFailState : (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit = {}



    /**
     * Fills one row from its entity. The TicketThreadEntity, TicketCommentEntity and resolution
     * branches each set the shared locals below, and a single loop over the fields then writes
     * those locals by key. Fields with unmatched keys are left as they arrive. Data that matches
     * none of the three branches keeps the defaults: outgoing icon, blank name, empty timestamp,
     * not editable and type 4 attachments.
     */
    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // Binding a row means list content is on screen, so onResultData can skip clearing an
        // error state before inserting new rows.
        isErrorShowing = false
        // A name of two spaces is what the avatar placeholder text is built from when no author is
        // known.
        var userName : String = "  "
        var creatorImgUrl : String? = null;
        var isEditable : Boolean = false;
        var timeStamp : String = "";
        var attachs : ArrayList<ASAPAttachment>? = null;
        var isListVisible : Boolean = true;
        var hasAttach : Boolean = false
        var placeHolderId : String = ""
        var direction : String = "out"
        // 4 is used for threads and 5 for comments and resolutions, the same values
        // getAttachmentData assigns.
        var attachType : Int = 4;
        var channelFormat : String = ""
        bindAttachmentItems(data, items)

        // Icon and accessibility label start as an outgoing thread; the branches below switch them
        // to draft, incoming or comment.
        var iconRes = R.drawable.zdp_ic_thread_out
        var iconAccessibility = ZDPCommonR.string.DeskPortal_Accessibility_ThreadOut

        val replyStatusLabelField = items.firstOrNull { it.key == "zpreplystatus" }
        val contentField = items.firstOrNull { it.key == "zpcomment" }
        contentField?.isHide = false
        val item = data.data
        var summaryField : ZPlatformViewData? = null
        if(item is TicketThreadEntity) {
            userName = item.responder.name
            creatorImgUrl = item.responder.photoURL
            placeHolderId = item.id
            attachs = item.attachments
            // Recorded so onResultData can still find this row for an edited thread when no
            // current row is set.
            threadViewDataMap[placeHolderId] = data
            attachType = 4
            hasAttach = item.hasAttach()
            channelFormat = item.channel
            // An expanded thread drops its attachments bridge, so the "zpAttachmentCollectionView"
            // case below builds a new one from the current attachment list.
            if(item.isShowing) {
                attachmentsBridge.remove(data.uniqueId)
            }

            // direction only becomes "in" for incoming threads and ends up in the direction
            // field's conditionalValue.
            if("IN".equals(item.direction, ignoreCase = true)) {
                direction = "in"
            }
            // Draft is checked before direction for both icon and label, so an incoming draft
            // still shows the draft icon and description.
            if(item.isDraft) {
                iconRes = R.drawable.zdp_ic_thread_draft
            } else if("IN".equals(item.direction, ignoreCase = true)) {
                iconRes = R.drawable.zdp_ic_thread_in
            }
            if(item.isDraft) {
                iconAccessibility = ZDPCommonR.string.DeskPortal_Accessibility_ThreadDraft
            } else if("IN".equals(item.direction, ignoreCase = true)) {
                iconAccessibility = ZDPCommonR.string.DeskPortal_Accessibility_ThreadIn
            }
            // Drafts get the localised "draft at" label prefixed to the full created date; other
            // threads show only the date.
            timeStamp = if(item.isDraft) deskCommonUtil.getLocalisedString(
                context,
                R.string.DeskPortal_Label_draft_at
            ) + deskCommonUtil.getFullDisplayDate(
                context,
                deskCommonUtil.getDisplayTime(context, item.createdTime)
            ) else deskCommonUtil.getFullDisplayDate(context, deskCommonUtil.getDisplayTime(context, item.createdTime))
            // Summary and full-content fields are both stored per id so the expand toggle can swap
            // them later.
            summaryField = items.find{it.key=="zpthreadsummary"}
            val contentsummaryField = items.find{it.key=="zpthreadcontent"}
            contentViewMap[placeHolderId] = contentsummaryField
            descViewMap[placeHolderId] = summaryField
            summaryField?.setData(item.summary)

            // A thread can only be edited as a draft, and only when there is no configuration or
            // it allows replies; throughout this class a null configuration counts as every option
            // allowed.
            isEditable = (item.isDraft &&
                    (TicketsManager.getInstance().configuration == null ||
                            TicketsManager.getInstance().configuration!!.isReplyAllowed))
            // The label always gets the draft text and is hidden for anything but a draft.
            replyStatusLabelField?.setData(deskCommonUtil.getString(context, ZDPCommonR.string.DeskPortal_Label_draft))
            replyStatusLabelField?.isHide = !item.isDraft
            val threadContent = item.content
            // Thread HTML is wrapped by getTicketThreadContent before being bound; with no content
            // or no content field, no web view bridge is set.
            if (threadContent != null && contentsummaryField != null) {
                contentsummaryField.setWebViewDataBridge(ZDPortalWebViewBinder(context, getTicketThreadContent(threadContent), true))
            }
            // A collapsed thread shows its summary and hides both the content and, through
            // isListVisible, the attachments panel; an expanded thread does the reverse.
            if(!item.isShowing){
                summaryField?.isHide = false
                isListVisible = false
                contentsummaryField?.isHide = true
            } else {
                attachs = item.attachments
                summaryField?.isHide = true
                contentsummaryField?.isHide = false
            }

        } else if(item is TicketCommentEntity) {
            iconRes = R.drawable.zdp_ic_thread_comment
            iconAccessibility = ZDPCommonR.string.DeskPortal_Accessibility_ThreadComment
            userName = item.commenterName
            creatorImgUrl = item.commenterPhotoURL
            placeHolderId = item.id
            attachs = item.attachments
            timeStamp = deskCommonUtil.getFullDisplayDate(context, deskCommonUtil.getDisplayTime(context, item.modifiedTime))
            // A comment is editable only by its own author, and then only if edit or delete is
            // allowed, since both actions share the one more menu built in getBundle.
            isEditable = item.commenterId == ZohoDeskPrefUtil.getInstance(context).getCurrentUserID()
                    && (TicketsManager.getInstance().configuration == null
                    || TicketsManager.getInstance().configuration!!.isCommentEditAllowed
                    || TicketsManager.getInstance().configuration!!.isCommentDeleteAllowed)
            contentField?.setWebViewDataBridge(ZDPortalWebViewBinder(context, item.content))
            // Only an empty attachment list counts as having no attachments
            hasAttach = item.attachments?.isEmpty() != true
            attachType = 5;
        } else {
            // Any other data is treated as the ticket resolution and keyed by ticketId; author and
            // time stay blank when modifiedBy or modifiedTime is null.
            val resolution = item as? TicketResolution
            userName = "  "
            if(resolution != null) {
                placeHolderId = ticketId
                resolution.modifiedBy?.let {
                    userName = it.name
                    creatorImgUrl = it.photoURL
                }
                timeStamp = ""
                resolution.modifiedTime?.let{
                    timeStamp = deskCommonUtil.getFullDisplayDate(context, deskCommonUtil.getDisplayTime(context, it))
                }
                attachType = 5;
                replyStatusLabelField?.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_resolution))
                replyStatusLabelField?.isHide = false
                contentField?.setWebViewDataBridge(ZDPortalWebViewBinder(context, resolution.content))
            }
        }
        // Receives null as the count when there is no attachment list at all.
        ZDPAttachmentUtil.getInstance(context).bindAttachmentHolder(items, attachs?.size)
        for (field in items) {
            when(field.key) {
                "zpUserImage"->{
                    field.setImageData(deskCommonUtil.getPlaceHolderText(userName),
                            photoURL = creatorImgUrl)
                }
                "zpcreatedtime"->field.setData(timeStamp)
                "zpthreaddirection"-> {
                    field.setBasicAccessibilityData(deskCommonUtil.getString(context, iconAccessibility))
                    field.setImageData(null, deskCommonUtil.getDrawable(context, iconRes))
                    field.conditionalValue = direction
                }
                "zpcommenticon" -> {
                    field.setBasicAccessibilityData(deskCommonUtil.getString(context, iconAccessibility))
                    field.setImageData(null, deskCommonUtil.getDrawable(context, iconRes))
                }
                "zpmoreholder"-> field.isHide = !isEditable
                "zpcreatorname"->{
                    field.setData(userName)
                }

                "zpchannelicon"->{
                    field.setBasicAccessibilityData(deskCommonUtil.getString(context, TicketsManager.getChannelAccessibilityLabel(channelFormat)))
                    // Comments and resolutions leave channelFormat empty. The icon is hidden only
                    // when a configuration exists and disallows the ticket channel; the label and
                    // image are set either way.
                    field.setImageData(null, deskCommonUtil.getDrawable(context, TicketsManager.getChannelIcon(channelFormat)))
                        .isHide = TicketsManager.getInstance().configuration != null && !TicketsManager.getInstance().configuration!!.isTicketChannelAllowed
                }
                "zpAttachmentCollectionView" -> {
                    // One bridge per row uniqueId, reused across rebinds until it is removed,
                    // either for an expanded thread above or on edits in onResultData.
                    if(attachmentsBridge[data.uniqueId] == null) {
                        attachmentsBridge[data.uniqueId] = ZDPortalAttachmentsBridge(context, attachs, ticketId, placeHolderId, attachType) {
                        }
                    }
                    field.setListDataBridge(attachmentsBridge[data.uniqueId])
                    field.isHide = false
                }
                "zpcreatedtimeSeparator"->{
                    field.isHide = TicketsManager.getInstance().configuration != null && !TicketsManager.getInstance().configuration!!.isTicketChannelAllowed
                }
                "zpattachmentseparator"->{
                    // Uses hasAttach, so for a comment a null attachment list still shows the
                    // separator.
                    field.isHide = !hasAttach
                }
                "threadLoader"->{
                    field.isHide = true
                    // Hidden on every bind and stored so checkAndExpandThread can reveal it for
                    // this id while content loads.
                    progressViewMap[placeHolderId] = field
                }
                "zpmore"->{
                    field.setBasicAccessibilityData(deskCommonUtil.getString(context, ZDPCommonR.string.DeskPortal_Accessibility_More))
                    field.setImageData(null,deskCommonUtil.getDrawable(context, ZDPCommonR.drawable.zdp_action_more_hori));
                }
                "zpattachment" ->{
                    field.setBasicAccessibilityData(deskCommonUtil.getString(context, ZDPCommonR.string.DeskPortal_Label_attachments))
                    field.setImageData(null,deskCommonUtil.getDrawable(context, ZDPCommonR.drawable.zdp_ic_action_attach))
                        .isHide = !hasAttach
                }
                "zpResolution"->field.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_resolution))
                "zpAttachmentView"->{
                    // Visible only with a non-empty attachment list on a visible row; stored so
                    // checkAndExpandThread applies the same rule when toggling.
                    field.isHide = attachs==null||attachs.isEmpty()||!isListVisible
                    attachViewMap[placeHolderId] = field
                }

            }
        }

        return items
    }

    /**
     * Wraps the thread HTML in a "webContent" div, followed by a hidden "..." element whose click
     * calls showOrHideBlockContent() and an empty hidden "blockquote" div.
     */
    private fun getTicketThreadContent(threadrResp : String) : String {
        return "<div id=\"webContent\">$threadrResp</div>\n" +
                "    <div id=\"showhideoption\"" + "style='color: #4f4ee4;display:none;'" + "class=\"dotoption\" onclick=\"showOrHideBlockContent()\">...</div>\n" +
                "    <div id=\"blockquote\" style='display: none;'></div>"
    }
    /**
     * Adds per-action extras to the base bundle: the delete hint, JSON menus for the two more
     * buttons, or, for the two edit actions, a bundle built by TicketBinderUtil that is returned
     * in place of the base one.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle =  super.getBundle(actionKey);
        when(actionKey) {
            "commentDelete" -> bundle.putString("alertMsg", deskCommonUtil.getString(context, ZDPCommonR.string.DeskPortal_Tickets_Label_delete_ticket_hint) )
            "onThreadMoreClick" -> {
                // The thread menu always lists both edit and send; the button opening it is only
                // visible on editable drafts.
                val options = arrayListOf(
                    ZDPActionField("editDraft", ZDPCommonR.drawable.zdp_ic_action_edit, deskCommonUtil.getString(context, R.string.DeskPortal_Options_edit_draft)),
                    ZDPActionField("sendDraft", ZDPCommonR.drawable.zdp_ic_action_send, deskCommonUtil.getString(context, ZDPCommonR.string.DeskPortal_Options_send))
                )
                bundle.putString("menuData", gson.toJson(options));
            }
            "onCommentMoreClick" ->{
                // Each comment option is added only if allowed. With both disallowed the list is
                // empty, but the more button is then hidden anyway by isEditable.
                val options = ArrayList<ZDPActionField>()
                if(TicketsManager.getInstance().configuration == null || TicketsManager.getInstance().configuration!!.isCommentEditAllowed) {
                    options.add(ZDPActionField("commentEdit", ZDPCommonR.drawable.zdp_ic_action_edit, deskCommonUtil.getString(context, ZDPCommonR.string.DeskPortal_Options_edit)))
                }
                if(TicketsManager.getInstance().configuration == null || TicketsManager.getInstance().configuration!!.isCommentDeleteAllowed) {
                    options.add(ZDPActionField("commentDelete", ZDPCommonR.drawable.zdp_ic_action_delete, deskCommonUtil.getString(context, ZDPCommonR.string.DeskPortal_Options_delete)))
                }
                bundle.putString("menuData", gson.toJson(options))

            }
            "commentEdit", "editDraft" -> return TicketBinderUtil.getInstance(context).passDataToTicketReply(actionKey, ticketId, getCurrentThread(), getCurrentComment(), isCCEnabled, secondaryContacts, ticketChannel)
        }
        return bundle
    }

    /**
     * The row is recorded before dispatch, so getBundle and any later onResultData see the row
     * that was just acted on.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        currentConversationData = data as ZPlatformContentPatternData
        when(actionKey) {
            "setThreadContent" -> {
                val currentTaskData = getCurrentThread()
                if(currentTaskData != null) {
                    checkAndExpandThread(currentTaskData, data)
                }
            }
            "onThreadMoreClick", "onCommentMoreClick" -> {
                // Opens the menu under the action key as request key; the chosen option comes back
                // to onResultData under that same key.
                navHandler?.startNavigation(ZPlatformNavigationData.invoke()
                    .setRequestKey(actionKey)
                    .add()
                    .passData(getBundle(actionKey))
                    .build())
            }
        }
    }

    /**
     * Three cases. A fetch in progress: nothing happens. Already loaded: isShowing flips and the
     * stored content, summary and attachment fields are updated in one call. Neither: the thread
     * is marked loading, its loader is shown and content is fetched. Example: the first tap on
     * thread t1 fetches; after success isLoadedMap[t1] is true, so a second tap collapses it to
     * the summary and a third expands it again without a request.
     */
    private fun checkAndExpandThread(currentTaskData : TicketThreadEntity, data : ZPlatformContentPatternData) {
        val isLoading = isLoadingMap[currentTaskData.id]?:false
        if(isLoadedMap[currentTaskData.id] == true ||isLoading) {
            if(!isLoading){
                currentTaskData.isShowing = !currentTaskData.isShowing
                val changeList = ArrayList<ZPlatformViewData>()
                contentViewMap[currentTaskData.id]?.let {
                    it.isHide = !currentTaskData.isShowing
                    changeList.add(it)
                }
                descViewMap[currentTaskData.id]?.let {
                    it.isHide = currentTaskData.isShowing
                    changeList.add(it)
                }
                attachViewMap[currentTaskData.id]?.let {
                    // Same visibility rule as in bindListItem: attachments show only when present
                    // and the thread is expanded.
                    it.isHide = currentTaskData.attachments == null || currentTaskData.attachments!!.isEmpty()|| !currentTaskData.isShowing
                    changeList.add(it)
                }
                uiHandler?.updateData(data, changeList)
            }
        } else {
            // Marked before the request starts so taps during the fetch hit the in-progress case
            // above.
            isLoadingMap[currentTaskData.id] = true
            progressViewMap[currentTaskData.id]?.let {
                it.isHide = false
                uiHandler?.updateData(data, it)
            }
            fetchThreadContent(data, currentTaskData.id)
        }
    }

    /**
     * Builds one entry per attachment, with ticketId as attachId, the thread or comment id as
     * attachId2 and type 4 for threads or 5 for comments. Resolution rows and rows with no
     * attachments give an empty list.
     */
    override fun getAttachmentData(patternData: ZPlatformContentPatternData): ArrayList<ZDPortalAttachmentData> {

        var attachDataList = ArrayList<ZDPortalAttachmentData>()
        var attachments : ArrayList<ASAPAttachment>? = null
        var conversationId = ""
        var attachType = 4
        val thread = patternData.data as? TicketThreadEntity
        if(thread != null) {
            attachments = thread.attachments
            conversationId = thread.id
        }
        val comment = patternData.data as? TicketCommentEntity
        if(comment != null) {
            attachments = comment.attachments
            conversationId = comment.id
            attachType = 5
        }
        if(attachments != null) {
            for (attach in attachments) {
                val attachData  = ZDPortalAttachmentData()
                attachData.attachment = attach
                attachData.attachId = ticketId
                attachData.attachId2 = conversationId
                attachData.type = attachType
                attachDataList.add(attachData)
            }
        }

        return attachDataList
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // The resolution arrives as JSON and is decoded with the base class's gson.
        arguments?.getString("ticketResolution",null)?.let {
            ticketRes = gson.fromJson(it, TicketResolution::class.java)
        }
        arguments?.getString("contactsData")?.let {
            secondaryContacts.clear()
            secondaryContacts.addAll(gson.fromJson<List<ASAPContact>>(it, object : TypeToken<List<ASAPContact>>() {}.type))
        }
        // Bundle.getBoolean returns false for a missing key, so the previous value is only kept
        // when arguments is null.
        isCCEnabled = arguments?.getBoolean("isCCEnabled") ?: isCCEnabled
        ticketChannel = arguments?.getString("ticketChannel")
        // Falls back to "-1" when the key is absent.
        ticketId = arguments?.getString("ticketId", "-1")!!
        // Subscribing makes resolution and contact results from other screens arrive in
        // onResultData.
        navHandler?.subscribeForResult("ticketResolution")
        navHandler?.subscribeForResult("contactsDataToConversation")
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }

    override fun isItemCacheNeeded(): Boolean {
        return true
    }

    /**
     * Any onFail given here is kept in onFailState.
     */
    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        onFailState = onFail
        // A fresh load with rows already in memory returns them without touching the database or
        // the network.
        if(!isLoadMore && !currentListData.isEmpty()) {
            onListSuccess.invoke(currentListData)
            return
        }
        if(isLoadMore && !isLoadMoreAvailable) {
            return
        }
        val list = ArrayList<TicketActivityEntity>()
        val onApiSuccess = ConversationLoadHandler(this, onListSuccess, onFail)
        val onApiError = ConversationErrorHandler(this, onFail)
        // Cached rows are only merged for the first page. The merge expects both lists newest
        // first. Example: threads at 100 and 50 and comments at 120, 80 and 10 give c120, t100,
        // c80, t50, c10. Comment 120 is later than thread 100, so it goes first; 80 stops the
        // inner loop; thread 50 then admits 80; 10 is appended after the loop.
        if(fromIdx == 1) {
            val threads = apiRepository.ticketsDatabase.ticketThreadDao().getTicketThreads(ticketId)
            val comment = apiRepository.ticketsDatabase.ticketCommentDao().getTicketComments(ticketId)
            // Cached comments newer than a thread are placed before that thread
            var index = 0
            for(thr in threads) {
                val threadTime = DeskCommonUtil.convertTimeToLong(thr.createdTime)
                while(index < comment.size) {
                    val cm = comment[index]
                    // A comment's time is its modifiedTime, or its commentedTime when modifiedTime
                    // is empty.
                    val commentTime = DeskCommonUtil.convertTimeToLong(if(TextUtils.isEmpty(cm.modifiedTime)) cm.commentedTime else cm.modifiedTime)
                    if(commentTime > threadTime) {
                        list.add(cm)
                        index++
                    } else {
                        break;
                    }
                }
                list.add(thr)
            }
            while(index < comment.size) {
                list.add(comment[index])
                index++
            }
            if(list.isNotEmpty()) {
                // Cached rows go through the same success handler as the server reply, so they
                // appear before the request below completes.
                onApiSuccess(list, false, true)
            }
        }

        // The server request is made on every call that reaches here, including after cached rows
        // were shown; "from" is the current fromIdx and each page holds up to 20.
        val headers = HashMap<String, String>()
        headers["from"] = fromIdx.toString()
        headers["limit"] = "20"
        ZDPortalTicketsAPI.getTicketConversation(
            ConversationFetchCallback(apiRepository, ticketId, fromIdx, onApiSuccess, onApiError),
            ticketId, headers, true
        )


    }

    /**
     * Handles menu choices, dialog answers and editor results; menu results reuse getBundle, which
     * reads currentConversationData.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when(requestKey) {
            "onCommentMoreClick" -> {
                val selected = data?.getString("selectedMenu")
                if(selected == "commentDelete") {
                    fieldAction = selected
                    navHandler?.startNavigation(ZPlatformNavigationData.invoke()
                        .passOn()
                        .setRequestKey(selected)
                        .add()
                        .setNavigationKey("asapAlertDialogScreen")
                        .passData(getBundle(selected))
                        .build())
                } else if(selected == "commentEdit") {
                    fieldAction = selected
                    navHandler?.startNavigation(ZPlatformNavigationData.invoke()
                        .passOn()
                        .setRequestKey(selected)
                        .add()
                        .setNavigationKey("ticketCommentEditorScreen")
                        .passData(getBundle(selected))
                        .build())
                }
            }

            "commentDelete" -> {
                // Only the dialog's OK answer deletes; any other answer or a missing bundle does
                // nothing.
                if(data?.getString("alertRes") == "zdp_alert_ok") {
                    deleteComment()
                }
            }
            "onThreadMoreClick" -> {
                val selected = data?.getString("selectedMenu")
                if(selected == "editDraft") {
                    fieldAction = selected
                    navHandler?.startNavigation(ZPlatformNavigationData.invoke()
                        .passOn()
                        .setRequestKey(selected)
                        .add()
                        .setNavigationKey("ticketReplyEditorScreen")
                        .passData(getBundle(selected))
                        .build())
                }else if (selected == "sendDraft"){
                    checkAndSendDraft()
                }

            }
            "contactsDataToConversation" -> {
                if(data == null) return
                data.getString("contactsData")?.let {
                    secondaryContacts.clear()
                    secondaryContacts.addAll(gson.fromJson<List<ASAPContact>>(it, object : TypeToken<List<ASAPContact>>() {}.type))
                }
            }
            "commentEdit", "editDraft", "ticketResolution" -> {
                if(data == null) return
                // Only results carrying "addEditRes" change the list. convType 0 is a thread and
                // 1, the default, a comment; eventType 1 marks an edit.
                if(data.getString("addEditRes") != null) {
                    val type = data.getInt("convType", 1);
                    val action = data.getInt("eventType", 0)
                    val isEdit = (action == 1)
                    val conversation = data.getString("conversation","")
                    // With a resolution present, new rows go just below the first row.
                    val insertIndex = if(ticketRes == null) 0 else 1
                    if(type == 0) {
                        val thread = gson.fromJson(conversation, TicketThreadEntity::class.java)
                        thread.type = "thread"
                        thread.isShowing = false
                        // An edited thread is not updated in place: its old row, found through
                        // currentConversationData or else threadViewDataMap, is removed from list
                        // data and screen, and the saved version is reinserted at insertIndex.
                        if(isEdit) {
                            attachmentsBridge.remove(thread.id)
                            currentConversationData?.let {
                                val updateObj = currentListData.filter { obj->obj.uniqueId == it.uniqueId }
                                currentListData.removeAll(updateObj)
                                uiHandler?.removeData(it)
                            }?: threadViewDataMap[thread.id]?.let {
                                val updateObj = currentListData.filter { obj->obj.uniqueId == it.uniqueId }
                                currentListData.removeAll(updateObj)
                                uiHandler?.removeData(it)
                            }
                        }
                        if(isErrorShowing) {
                            uiHandler?.clearData()
                        }
                        // The row's uniqueId is the thread id, which is also the key used for
                        // attachmentsBridge removal above.
                        val uiData = ZPlatformContentPatternData(thread.id, thread, "threadHolder")
                        currentListData.add(insertIndex, uiData)
                        uiHandler?.insertData(uiData, insertIndex)
                        uiHandler?.scrollToPosition(insertIndex, true)
                        // Moves the next page's "from" header on by one to account for the
                        // inserted row.
                        fromIdx++
                        setFirstThread(thread, uiData)
                    } else if(type == 1) {
                        val comment = gson.fromJson(conversation, TicketCommentEntity::class.java)
                        comment.type = "comment";
                        // An edited comment keeps its position: its attachments bridge is dropped
                        // and the row is updated in place.
                        if(isEdit) {
                            attachmentsBridge.remove(comment.id)
                            uiHandler?.updateData(ZPlatformContentPatternData(comment.id, comment, "commentHolder"))
                        }else {
                            if(isErrorShowing) {
                                uiHandler?.clearData()
                            }
                            val uiData = ZPlatformContentPatternData(comment.id, comment, "commentHolder")
                            currentListData.add(insertIndex, uiData)
                            uiHandler?.insertData(uiData, insertIndex)
                            uiHandler?.scrollToPosition(insertIndex, true)
                            // Moves the next page's "from" header on by one to account for the
                            // inserted comment.
                            fromIdx++
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletes the current comment; if no comment row is current, nothing happens.
     */
    private fun deleteComment() {

        val comment = getCurrentComment()
        if(comment != null) {
            // On success the row is removed from the screen and the list data, and a failure
            // only shows its message.
            apiRepository.deleteTicketComment(ticketId, comment.id, {
                currentConversationData?.let {
                    currentListData.removeAll(currentListData.filter { obj -> obj.uniqueId == it.uniqueId })
                    uiHandler?.removeData(it)
                }
            }, TicketConversationCallback(this, 3))
        }
    }
    private fun getCurrentComment() : TicketCommentEntity? {
        return currentConversationData?.data as? TicketCommentEntity
    }

    private fun getCurrentThread() : TicketThreadEntity? {
        return currentConversationData?.data as? TicketThreadEntity
    }
    /**
     * A draft with content is sent at once. Without content, its details are fetched first and the
     * callback created with code 2 handles the reply; the error lambda does nothing.
     */
    private fun checkAndSendDraft() {
        val draft = getCurrentThread()
        if(draft != null) {
            if(draft.content != null) {
                sendDrat(draft)
            } else {
                apiRepository.getThreadDetails(ticketId, draft.id,
                    TicketConversationCallback(this, 2),
                    { }
                )
            }
        }
    }

    /**
     * Sends a draft by updating it with isDraft false, its content and the ids of its attachments;
     * success and failure go to callbacks with codes 0 and 1.
     */
    fun sendDrat(draft : TicketThreadEntity) {
        val headers = HashMap<String, Any>()
        headers["isDraft"] = false
        headers["content"] = draft.content
        headers["uploads"] = DeskCommonUtil.getInstance().getAttachmentIdsListToSend(draft.attachments)

        apiRepository
            .update(ticketId, draft.id, headers,
                TicketConversationCallback(this, 0),
                TicketConversationCallback(this, 1)
            )
    }

    /**
     * Sets icons, labels and the comment accessibility text of the bottom bar; other keys are left
     * as they are.
     */
    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        items.forEach {
            when(it.key) {
                "zpcommenticon" -> {
                    it.setBasicAccessibilityData(deskCommonUtil.getString(context, ZDPCommonR.string.DeskPortal_Options_comment))
                    it.setImageData(null, deskCommonUtil.getDrawable(context, ZDPCommonR.drawable.zdp_ic_action_comment))
                }
                "zpreplyicon" ->{
                    it.setImageData(null, deskCommonUtil.getDrawable(context, ZDPCommonR.drawable.zdp_ic_reply))
                }
                "zpreplylabel" ->{
                   it.setData( deskCommonUtil.getString(context, ZDPCommonR.string.DeskPortal_Options_reply))
                }
                "zpcommentlabel" -> it.setData( deskCommonUtil.getString(context, ZDPCommonR.string.DeskPortal_Options_comment))
            }
        }
        return items
    }

    /**
     * Reports the thread to the parent screen under "firstThread". needRefresh is true only when
     * row data is given and the thread is not a draft. A collapsed thread with row data is then
     * expanded. Example: a new non-draft thread from onResultData has isShowing false, so
     * needRefresh is true and its content is fetched.
     */
    fun setFirstThread(firstThread: TicketThreadEntity, threadPatternData: ZPlatformContentPatternData?) {
        firstThreadSet = true
        val data = Bundle()
        data.putString("firstThread", gson.toJson(firstThread))
        data.putBoolean("needRefresh", threadPatternData != null && !firstThread.isDraft)
        navHandler?.setParentResult("firstThread", data)
        if(threadPatternData != null && !firstThread.isShowing) {
            checkAndExpandThread(firstThread, threadPatternData)
        }
    }

    /**
     * After each render, the thread in firstThreadData, if any, goes through checkAndExpandThread,
     * which fetches it or toggles it.
     */
    override fun onListRendered() {
        super.onListRendered()
        firstThreadData?.let {
            val currentTaskData = it.data as? TicketThreadEntity
            if(currentTaskData != null) {
                checkAndExpandThread(currentTaskData, it)
            }
        }
    }

    /**
     * On success, loading ends, the thread is marked loaded and shown, and the row is replaced
     * with the fetched entity keyed by threadId. On failure, loading ends and the loader is
     * hidden, but isLoadedMap stays unset, so the next tap fetches again.
     */
    private fun fetchThreadContent(threadPatternData: ZPlatformContentPatternData, threadId : String) {
        apiRepository.getThreadDetails(
            ticketId, threadId,
            { threadEntity ->
                isLoadingMap[threadId] = false
                isLoadedMap[threadId] = true
                threadEntity.type = "thread"
                threadEntity.isShowing = true
                uiHandler?.updateData(ZPlatformContentPatternData(threadId, threadEntity, "threadHolder"))
            },
            { _ ->
                isLoadingMap[threadId] = false
                progressViewMap[threadId]?.let{
                    it.isHide = true
                    uiHandler?.updateData(threadPatternData, it)
                }

            }
        )
    }
}
