/*
 * Turns one batch of ticket activity into list rows for the conversation screen and records paging
 * and lookup state on the shared TicketConversationBinder. Threads become threadHolder rows and
 * comments become commentHolder rows, and a resolution row may lead the first page. A non-empty
 * result replaces or extends currentListData before onSuccess runs. An empty result sets the
 * no-conversation error content and goes through checkDataAndInvokeOnFail.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.entities.TicketActivityEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ConversationLoadHandler(
    private val conversationBinder: TicketConversationBinder,
    private val onSuccess: (data: ArrayList<ZPlatformContentPatternData>) -> Unit,
    private val onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (List<TicketActivityEntity>, Boolean, Boolean) -> Unit {
    override fun invoke(conversationList: List<TicketActivityEntity>, isLoadMoreAvailable: Boolean, append: Boolean) {
        conversationBinder.isLoadMoreAvailable = isLoadMoreAvailable
        val data = ArrayList<ZPlatformContentPatternData>()

        // fromIdx is 1 only before the first non-append load advances it, so the resolution row
        // can appear only at the top of the first page, and only when ticketRes is set.
        if (conversationBinder.fromIdx == 1 && conversationBinder.ticketRes != null) {
            data.add(ZPlatformContentPatternData(conversationBinder.ticketId, conversationBinder.ticketRes, "resolutionHolder", null))
        }
        if (!append) {
            // Only non-append loads advance the index, for example from 1 to 21 and then to 41;
            // append loads leave it unchanged.
            conversationBinder.fromIdx += 20
        }
        conversationList.forEach {
            when (it.type) {
                "thread" -> {
                    (it as? TicketThreadEntity)?.let { thread ->
                        if (thread.channel == "FEEDBACK" && TicketsManager.getInstance().configuration != null && TicketsManager.getInstance().configuration?.isHappinessThreadAllowed() != true) {
                            // Feedback threads are dropped only when a configuration exists and
                            // does not allow happiness threads. With no configuration they are
                            // kept. return@forEach skips just this entry.
                            return@forEach
                        }
                        val zPlatformPatternData =
                            ZPlatformContentPatternData(thread.id, thread)
                        zPlatformPatternData.patternKey = "threadHolder"
                        // Only a thread from a fresh load can become the first thread, and once
                        // firstThreadSet is true it is never replaced.
                        if (conversationBinder.firstThreadSet.not() && append.not()) {
                            conversationBinder.setFirstThread(thread, null)
                            conversationBinder.firstThreadData = zPlatformPatternData
                        }
                        conversationBinder.conversationMap[thread.id] = thread
                        data.add(zPlatformPatternData)
                    }
                }

                "comment" -> {
                    (it as? TicketCommentEntity)?.let { comment ->
                        conversationBinder.conversationMap[comment.id] = comment
                        val zPlatformPatternData =
                            ZPlatformContentPatternData(comment.id, comment)
                        zPlatformPatternData.patternKey = "commentHolder"
                        data.add(zPlatformPatternData)
                    }
                }
            }
        }
        // A lone resolution row also counts as data, so that page takes the success path.
        if (data.isEmpty().not()) {
            if (append.not() ){
                conversationBinder.currentListData.clear()
            }
            conversationBinder.currentListData.addAll(data)
            onSuccess.invoke(data)
            return
        }
        conversationBinder.noDataErrorImg =
            com.zoho.desk.asap.common.R.drawable.zdp_ic_no_comments
        conversationBinder.noDataErrorImgDark =
            com.zoho.desk.asap.common.R.drawable.zdp_ic_no_comments_night
        conversationBinder.noDataErrorHeaderRes =
            R.string.DeskPortal_errormsg_no_conversation_header
        conversationBinder.noDataErrorDescRes =
            conversationBinder.deskCommonUtil.getString(
                conversationBinder.context,
                R.string.DeskPortal_errormsg_no_conversation_desc
            )
        // onSuccess still runs with the empty list before the failure check, and currentListData
        // keeps its previous rows.
        onSuccess.invoke(data)
        val ex = ZDPortalException(104, "No data")
        conversationBinder.checkDataAndInvokeOnFail(onFail, ex)
    }
}
