/*
 * Reacts to the result of a conversation action on a TicketConversationBinder, and index picks the
 * case: 0 is a created reply, 1 is a reply failure, 2 passes a thread to sendDrat, and any other
 * index is a deletion failure. For a created reply it shows a toast and fires an event. It then
 * removes the pending entry from both currentListData and the UI, reports isClosed as false to the
 * parent, and inserts the new thread. currentListData and the UI handler are changed together so
 * the rows shown match the list.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class TicketConversationCallback(val binder: TicketConversationBinder, val index: Int) :
    (Any?) -> Unit {

    override fun invoke(response: Any?) {
        binder.apply {
            when(index) {
                0 -> {
                    (response as TicketThreadEntity).also { createdThread ->
                        uiHandler?.showToast(deskCommonUtil.getString(context, R.string.DeskPortal_Toastmsg_reply_added_success))
                        triggerAnEvent(ZDPEvents.EventName.TICKETS_REPLY_ADD, ZDPEvents.EventScreen.TICKET_CONVERSATION)

                        // The flag becomes true only when a current conversation entry exists and
                        // a UI handler is present to remove it. With no handler, the entry is
                        // still removed from currentListData, and the fallback below also runs.
                        var ticketThreadCreatedSuccess = false
                        currentConversationData?.also { conversationData ->
                            currentListData.removeAll((currentListData.filter { it.uniqueId == conversationData.uniqueId })
                                .toTypedArray())
                            uiHandler?.let { handler ->
                                handler.removeData(conversationData)
                                ticketThreadCreatedSuccess = true
                            }
                        }
                        // Falls back to the thread's own view data when the conversation data could not be removed
                        if(!ticketThreadCreatedSuccess) {
                            threadViewDataMap[createdThread.id]?.also {
                                currentListData.removeAll((currentListData.filter { data -> data.uniqueId == it.uniqueId })
                                    .toTypedArray())
                                uiHandler?.removeData(it)
                            }
                        }
                        navHandler?.setParentResult("isClosed", Bundle().apply { putBoolean("isClosed", false) })

                        // When ticketRes is set, the thread goes in at position 1 so row 0 stays
                        // where it is; otherwise it goes in at position 0.
                        val insertIndex = if(ticketRes != null) 1 else 0
                        val threadData = ZPlatformContentPatternData(
                            createdThread.id, createdThread, "threadHolder")
                        currentListData.add(insertIndex, threadData)
                        uiHandler?.insertData(threadData, insertIndex)
                        setFirstThread(createdThread, threadData)
                    }
                }
                1 -> {
                    (response as ZDPortalException).also {
                        uiHandler?.showToast(deskCommonUtil.getString(context, R.string.DeskPortal_Toastmsg_reply_added_failure))
                    }
                }
                2 -> {
                    (response as TicketThreadEntity).also {
                        sendDrat(it)
                    }
                }
                else -> {
                    (response as ZDPortalException).also {
                        // If checkAndGetErrorMsg yields null, no toast is shown.
                        zdpCommonUtil.checkAndGetErrorMsg(it, R.string.DeskPortal_Toastmsg_comment_delete_failure)?.also {
                            uiHandler?.showToast(it)
                        }
                    }
                }
            }
        }
    }
}
