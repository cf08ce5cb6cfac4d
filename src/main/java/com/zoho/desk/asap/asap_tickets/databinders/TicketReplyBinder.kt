/*
 * Drives a ticket reply editor that either posts or updates a ticket thread (conversationType 0)
 * or a ticket comment (any other conversationType). initialize reads the launch arguments once per
 * fresh start: ids, length limits, CC contacts and existing attachments. getZPlatformEditListData
 * then builds the optional CC chip field and the prefilled description textarea. On send,
 * sendAction may first save changed CC contacts on the ticket before continuing into the inherited
 * send flow. triggerSendAPI then picks add or update and routes the saved entity to onSendSuccess.
 * Most shared state (typedContent, eventType, conversationType, uploadedAttachment, isSaveAsDraft)
 * lives in ZDPortalReplyBaseBinder.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.asap_community.repositorys.CommunityResultCallback
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.repositorys.ThreadSaveCallback
import com.zoho.desk.asap.asap_tickets.repositorys.TicketCommentSaveCallback
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalReplyBaseBinder
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.io.File

class TicketReplyBinder(c: Context) : ZDPortalReplyBaseBinder(c) {

    /**
     * When true, triggerSendAPI passes mThreadId and updates that thread instead of adding a new
     * one.
     */
    var isDraft: Boolean = false
    /**
     * A value of "Forums" turns off attachments in initialize and blanks prefilled content unless
     * eventType is 1.
     */
    private var ticketChannel: String? = null
    var c: Context = c

    var mTicketId: String? = null
    var mThreadId: String? = null
    /**
     * Set only when an existing comment is loaded (eventType 1, non-thread mode). A non-null value
     * makes triggerSendAPI call updateComment instead of addComment.
     */
    private var mCommentId: String? = null

    /**
     * Parsed from the "conversation" argument in thread mode; it is the source of the prefilled
     * reply text.
     */
    private var threadResponse: TicketThreadEntity? = null

    private var isCCEnabled = false

    private var apiRepository: TicketsRepository = TicketsManager.getInstance().getRepository(this.c)
    /**
     * This exact list instance is handed to chipListBinder, so filling it in initialize seeds the
     * chips shown in the CC field.
     */
    private val currentContacts = ArrayList<ASAPContact>()
    private val currentContactIds = ArrayList<String>()
    /**
     * Each chip change re-renders the bottom navigation bar.
     */
    private val chipListBinder = ChipListBinder(this.c, currentContacts, true) {
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    /**
     * Content already typed always wins. Otherwise the result is "" for null or blank thread
     * content, and also for a Forums ticket when eventType is not 1. eventType 1 returns the raw
     * content. Any other eventType wraps the content in a blockquote. Example: eventType 2 with
     * content "Hi" gives the bare blockquote prefix + "Hi" + "</blockquote>". eventType 0 adds a
     * "On <date> <fromEmail> wrote" header, but only when fromEmail is non-null.
     */
    fun getThreadContentToLoad(threadResponse: TicketThreadEntity, eventType: Int): String {
        typedContent?.let {
            return it
        }
        threadResponse.content?.let { threadContent ->
            if (TextUtils.isEmpty(threadContent.trim { it <= ' ' })
                || ticketChannel == "Forums" && eventType != 1
            ) {
                return ""
            }
            return if (eventType != 1) {
                val contentDesc: String = if (eventType == 0 && threadResponse.fromEmail != null) {
                    "<br /><br /><blockquote style=\"border-left: 1px dotted rgb(229, 229, 229); margin-left: 5px; padding-left: 5px\"><br />----&nbsp On &nbsp" + deskCommonUtil.getFullDisplayDate(
                        c, deskCommonUtil.getDisplayTime(c, threadResponse.createdTime)
                    ) + "&nbsp" + threadResponse.fromEmail + "&nbsp wrote &nbsp----<br /><br />"
                } else {
                    "<br /><br /><blockquote style=\"border-left: 1px dotted rgb(229, 229, 229); margin-left: 5px; padding-left: 5px\">"
                }
                contentDesc +
                        threadResponse.content +
                        "</blockquote>"
            } else {
                threadContent
            }
        }
        return ""
    }

    /**
     * The base action runs first; "onMoreClick" then opens the options menu, passing the bundle
     * built by getBundle.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        if (actionKey == "onMoreClick") {
            navHandler?.startNavigation(
                ZPlatformNavigationData.invoke()
                    .setRequestKey(actionKey)
                    .passData(getBundle(actionKey))
                    .build()
            )
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        if (actionKey == "onMoreClick") {
            // The menu holds a single "saveAsDraft" entry, sent as JSON under "menuData".
            // onResultData reads the chosen key back from "selectedMenu".
            val menuData = arrayListOf(
                ZDPActionField(
                    "saveAsDraft",
                    R.drawable.zdp_ic_draft,
                    deskCommonUtil.getString(context, R.string.DeskPortal_Options_save_as_draft)
                )
            )
            bundle.putString("menuData", gson.toJson(menuData))
        }
        return bundle
    }

    override fun getResultBundle(convData: Any): Bundle {
        val resultBundle = super.getResultBundle(convData)
        // Contacts are returned only if the chips changed and this is not a draft save, the same
        // condition under which sendAction pushes them to the server.
        if (chipListBinder.dataChanged && !isSaveAsDraft) {
            resultBundle.putString("contactsData", gson.toJson(chipListBinder.contacts))
        }
        return resultBundle
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        if (requestKey == "onMoreClick") {
            val selectedMenuKey = data?.getString("selectedMenu")
            when (selectedMenuKey) {
                "saveAsDraft" -> {
                    // The flag is set before sending so the body built in triggerSendAPI is marked
                    // as a draft and the contact update is skipped.
                    isSaveAsDraft = true
                    checkAttachmentsAndSend()
                }
            }
        }
    }

    override fun sendAction() {
        super.sendAction()
        // Work proceeds only if isErrorEnabled is still false after super.sendAction.
        if (!isErrorEnabled) {
            showLoader()
            if (chipListBinder.dataChanged && !isSaveAsDraft) {
                val updateBody = HashMap<String, Any?>()
                // The ticket's secondary contacts are replaced with the chip ids. Only on success
                // does checkForContentTagRemoval continue the send; on failure the
                // TicketReplyCallback(this, 4) handler is used.
                updateBody["secondaryContacts"] = chipListBinder.contacts.map { it.id }
                ZDPortalTicketsAPI.updateTicket(
                    CommunityResultCallback(
                        TicketReplyCallback(this, 4), { contact ->
                            checkForContentTagRemoval()
                        }, 3),
                    mTicketId, updateBody, null
                )
            } else {
                checkForContentTagRemoval()
            }
        }
    }

    override fun triggerSendAPI() {
        // The same failure handler serves all four add/update calls below.
        val onFail: (Any?) -> Unit = TicketReplyCallback(this, 4)
        var body: HashMap<String, Any?> =
            deskCommonUtil.formDataObjectForTicket(typedContent, isSaveAsDraft, attachmentResponse, conversationType)

        // Attachments queued for removal are deleted before the new body is posted.
        toDelete.forEach {
            deleteAttachments(it)
        }
        val attachmentList = ArrayList<String?>()
        // Attachment ids are collected from uploadedAttachment and may include null responseIds.
        for (attachment in uploadedAttachment.values) {
            attachmentList.add(attachment.responseId)
        }
        // Threads send the id list under "uploads"; comments send it under "attachmentIds".
        if (conversationType == 0) {
            body["uploads"] = attachmentList
            // Drafts are updated in place, everything else is posted as a new thread
            val threadId = if (isDraft) mThreadId else null
            val callback = ThreadSaveCallback(
                apiRepository,
                threadId,
                mTicketId,
                { thread -> onSendSuccess(thread) },
                onFail
            )
            threadId?.let {
                ZDPortalTicketsAPI.updateThread(callback, mTicketId, it, body, null)
            } ?: ZDPortalTicketsAPI.addThread(callback, mTicketId, body, null)
        } else {
            body["attachmentIds"] = attachmentList
            val callback = TicketCommentSaveCallback(
                apiRepository,
                mTicketId,
                { comment -> onSendSuccess(comment) },
                onFail
            )
            // When a loaded comment exists it is edited in place; otherwise a new comment is
            // added.
            mCommentId?.let {
                ZDPortalTicketsAPI.updateComment(callback, mTicketId, it, body, null, true)
            } ?: ZDPortalTicketsAPI.addComment(callback, mTicketId, body, null, true)
        }
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Items for the CC field get their label, a visible info icon with tooltip text, and the
        // chip binder as the data source of the edit field.
        super.bindListItem(data, items)
        items.forEach {
            when (it.key) {
                "zplabel" -> it.setData(
                    deskCommonUtil.getString(
                        context,
                        com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_ccs
                    )
                )
                "zpinfoIcon" -> {
                    it.isHide = false
                    it.setData(
                        null,
                        deskCommonUtil.getString(
                            context,
                            com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Tickets_Toast_cc_tooltip
                        )
                    )
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_field_info)
                    )
                }
                "zpeditfield" -> it.setListDataBridge(chipListBinder)
            }
        }
        return items
    }

    override fun deleteFromServer(
        callback: ZDPortalCallback.AttachmentDeleteCallback,
        fileId: String,
        params: HashMap<String, String>?
    ) {
        super.deleteFromServer(callback, fileId, params)
        ZDPortalTicketsAPI.deleteAttachment(callback, fileId, params)
    }

    override fun getZPlatformEditListData(onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit) {
        val values = ArrayList<ZPlatformContentPatternData>()
        // The CC chip field appears only if the portal preference, thread mode and the
        // "isCCEnabled" argument are all true.
        if (prefUtil.isCCTicketsEnabled() && conversationType == 0 && isCCEnabled)
            values.add(
                ZPlatformContentPatternData(
                    ccId, null,
                    "ChipForEmail"
                )
            )
        threadResponse?.let {
            // A loaded thread with no content and an id other than "firstThread" is fetched in
            // full, with "-1" used for missing ids. A failed fetch still adds the textarea,
            // keeping whatever typedContent already holds.
            if (mThreadId != "firstThread" && it.content == null)
                apiRepository.getThreadDetails(
                    mTicketId ?: "-1",
                    mThreadId ?: "-1",
                    { thread ->
                        typedContent = getThreadContentToLoad(thread, eventType)
                        values.triggerSuccess(onSuccess)
                    },
                    {
                        values.triggerSuccess(onSuccess)
                    }
                )
            else {
                typedContent = getThreadContentToLoad(it, eventType)
                values.triggerSuccess(onSuccess)
            }
        } ?: values.triggerSuccess(onSuccess)
    }

    /**
     * Appends the description textarea last, using typedContent as it is at call time, so callers
     * must assign typedContent first. onSuccess receives the same list.
     */
    fun ArrayList<ZPlatformContentPatternData>.triggerSuccess(onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit) {
        add(
            ZPlatformContentPatternData(
                descId, typedContent,
                "Textarea"
            )
        )
        onSuccess(this)
    }

    override fun initialize(arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, editListUIHandler: ZPlatformOnEditListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        super.initialize(arguments, onSuccess, onFail, editListUIHandler, navigationHandler)
        // Size and length limits are set on every call, including restores; maxLength is 16000000
        // for threads and 30000 for comments.
        fileSizeAllowed = 40000000L
        // Arguments are parsed only on a fresh start; after a restore, the fields keep whatever
        // state they already hold.
        if (uiHandler?.getSavedInstanceState() == null) {
            mTicketId = arguments?.getString("ticketId")
            if (conversationType == 0) {
                maxLength = 16000000
                threadResponse = gson.fromJson(arguments?.getString("conversation"), TicketThreadEntity::class.java)
                mThreadId = threadResponse?.id
                isDraft = threadResponse?.isDraft() == true
                arguments?.let {
                    isCCEnabled = it.getBoolean("isCCEnabled")
                }
                // "contactsData" is a JSON list of ASAPContact that replaces the current chips and
                // also fills currentContactIds.
                arguments?.getString("contactsData")?.let {
                    currentContacts.clear()
                    currentContacts.addAll(
                        gson.fromJson<ArrayList<ASAPContact>>(
                            it, object : TypeToken<ArrayList<ASAPContact>>() {}.type
                        )
                    )
                    currentContacts.forEach { contact ->
                        currentContactIds.add(contact.id)
                    }
                }
                // eventType 1 loads the thread's existing attachments. mTicketId!! throws if the
                // "ticketId" argument was absent.
                if (eventType == 1) {
                    threadResponse?.attachments?.let {
                        setAttachments(
                            it,
                            mTicketId!!,
                            mThreadId,
                            4
                        )
                    }
                }
                ticketChannel = arguments?.getString("ticketChannel", "")
                // Attachments are allowed for every channel except "Forums", including the ""
                // default.
                hasAttachPerm = ticketChannel != "Forums"
            } else {
                maxLength = 30000
                // Editing a comment prefills typedContent directly, so getThreadContentToLoad is
                // not involved in comment mode.
                if (eventType == 1) {
                    val conversation =
                        gson.fromJson(arguments?.getString("conversation"), TicketCommentEntity::class.java)
                    mCommentId = conversation?.id
                    typedContent = conversation?.content
                    conversation?.attachments?.let {
                        setAttachments(
                            it,
                            mTicketId!!,
                            mCommentId,
                            5
                        )
                    }
                }
            }
        }
        // onSuccess is called before the top bar, list and bottom bar are rendered, in that order.
        onSuccess()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    override fun needToShowAlert(): Boolean {
        // Leaving the screen should warn when there is either typed text or at least one uploaded
        // attachment.
        return !TextUtils.isEmpty(typedContent) || uploadedAttachment.isNotEmpty()
    }

    override fun uploadToServer(
        callback: ZDPortalCallback.UploadAttachmentCallback,
        file: File?,
        params: HashMap<String, String>?
    ) {
        ZDPortalTicketsAPI.uploadAttachment(callback, file, params)
    }

    private fun onSendSuccess(thread: TicketThreadEntity) {
        // A saved thread is handed to TicketReplyResultHandler, while a saved comment goes through
        // TicketReplyCallback with code 3.
        TicketReplyResultHandler(this).invoke(thread)
    }

    private fun onSendSuccess(comment: TicketCommentEntity) {
        TicketReplyCallback(this, 3).invoke(comment)
    }
}
