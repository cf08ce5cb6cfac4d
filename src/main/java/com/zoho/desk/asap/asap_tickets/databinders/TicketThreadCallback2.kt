/*
 * Finishes loading a thread for the reply form, then reports the current thread list as success
 * through safeLiveData using the binder's triggerSuccess extension. Case 0 takes the loaded
 * thread, sets the typed content from it, reattaches its attachments when eventType is 1 and
 * refreshes the attachment count in the top navigation bar. Any other case only reports success.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlin.jvm.internal.Ref

class TicketThreadCallback2(val binder: TicketReplyBinder, val ticketThreads: Ref.ObjectRef<ArrayList<*>>, val safeLiveData: Function1<Any?, Unit>, val caseIndex: Int) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (caseIndex) {
            0 -> {
                val thread = data as TicketThreadEntity
                binder.typedContent = binder.getThreadContentToLoad(thread, binder.eventType)
                if (binder.eventType == 1) {
                    // mTicketId must already be set here, or the !! throws.
                    thread.getAttachments()?.let { binder.setAttachments(it, binder.mTicketId!!, binder.mThreadId, 4) }
                }
                binder.attachmentCountView?.let {
                    // The count badge is hidden when there are no uploaded attachments; otherwise
                    // it shows the count, for example "3" for three uploads.
                    it.isHide = if (binder.uploadedAttachment.isNullOrEmpty().not()) false else true
                    it.setData(binder.uploadedAttachment.size.toString())
                    binder.uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, it)
                }

                with(binder) { (ticketThreads.element as ArrayList<ZPlatformContentPatternData>).triggerSuccess(safeLiveData) }
            }

            else -> {
                with(binder) { (ticketThreads.element as ArrayList<ZPlatformContentPatternData>).triggerSuccess(safeLiveData) }
            }
        }
    }
}
