/*
 * Receives one thread load result for the TicketConversationBinder, tracked by key. Mode 0 treats
 * the argument as a loaded TicketThreadEntity, and any other mode treats it as a
 * ZDPortalException. Both paths unhide the progress view stored under key, if present, and push it
 * to the UI. Success also marks the thread loaded and shown and refreshes its row, while failure
 * passes the exception to invokeOnFail.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class TicketThreadCallback(
    val binder: TicketConversationBinder,
    val key: String,
    val contentData: ZPlatformContentPatternData,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            // Thread loaded successfully
            0 -> {
                // The cast throws if mode and argument type disagree, for example a mode 0 call
                // carrying an exception.
                val thread = p1 as TicketThreadEntity
                // The loading and loaded flags are updated before the UI refresh, so the rebind
                // sees this thread as loaded.
                binder.isLoadingMap[key] = false
                binder.isLoadedMap[key] = true
                thread.isShowing = true
                contentData.data = thread
                val viewData = binder.progressViewMap[key] as? ZPlatformViewData

                if (viewData != null) {
                    viewData.isHide = false
                    binder.uiHandler?.updateData(contentData, viewData)
                }
                binder.uiHandler?.updateData(contentData)
            }
            // Loading the thread failed
            else -> {
                val exception = p1 as ZDPortalException
                val viewData = binder.progressViewMap[key] as? ZPlatformViewData

                if (viewData != null) {
                    viewData.isHide = false
                    binder.uiHandler?.updateData(contentData, viewData)
                }
                binder.invokeOnFail(binder.onFailState, exception, true)
            }
        }
    }
}
