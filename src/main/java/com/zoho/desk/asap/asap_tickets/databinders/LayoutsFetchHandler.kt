/*
 * Caches the layouts in layoutsMap under secondary and then passes the same list to tertiary, so a
 * later reader of the map sees what the callback saw.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Layouts
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository

/**
 * Layouts of one department: cached in the repository, then handed to the success callback; a
 * failure goes to the failure callback.
 */
@Suppress("UNCHECKED_CAST")
internal class LayoutsFetchHandler(
    @JvmField var primary: TicketsRepository,
    @JvmField var secondary: String,
    @JvmField var tertiary: Function1<Any?, Unit>,
    @JvmField var quaternary: Function1<Any?, Unit>
) : ZDPortalCallback.LayoutsCallback {

    override fun onException(exception: ZDPortalException?) {
        (quaternary as Function1<Any?, Unit>).invoke(exception)
        return
    }

    /**
     * A null response or null data runs neither callback, so the caller gets no answer in that
     * case.
     */
    override fun onLayoutsDownloaded(layouts: Layouts?) {
        if (layouts != null && layouts.data != null) {
            val callback = tertiary as Function1<Any?, Unit>
            val layoutsMap = (primary as TicketsRepository).layoutsMap
            val data = layouts.data
            // An existing entry for the same key is overwritten.
            layoutsMap[secondary as String] = data
            callback(layouts.data)
        }
    }
}
