/*
 * Lets a caller pass two lambdas instead of implementing the contacts callback interface. It keeps
 * no state, and each reported outcome runs exactly one of the two functions.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPContacts

/**
 * Hands the downloaded contacts, or the failure, to the given functions.
 */
internal class ContactsFetchCallback(
    private val onSuccess: (ASAPContacts) -> Unit,
    private val onFail: (ZDPortalException) -> Unit
) : ZDPortalCallback.ASAPContactsCallback {

    override fun onContactsDownloaded(contacts: ASAPContacts) {
        onSuccess(contacts)
    }

    /**
     * The exception reaches onFail unchanged; nothing here logs it, retries or wraps it.
     */
    override fun onException(exception: ZDPortalException) {
        onFail(exception)
    }
}
