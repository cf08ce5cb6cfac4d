/*
 * Lets a caller pass two lambdas instead of implementing the resolution callback interface. It
 * holds no state, and each outcome calls exactly one function.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketResolution

/**
 * Hands the downloaded ticket resolution, or the failure, to the given functions.
 */
internal class ResolutionFetchCallback(
    private val onSuccess: (TicketResolution) -> Unit,
    private val onFail: (ZDPortalException) -> Unit
) : ZDPortalCallback.TicketResolutionCallback {

    override fun onResolutionDownloaded(resolution: TicketResolution) {
        onSuccess(resolution)
    }

    /**
     * The exception is passed on as it came, with no logging or retry here.
     */
    override fun onException(exception: ZDPortalException) {
        onFail(exception)
    }
}
