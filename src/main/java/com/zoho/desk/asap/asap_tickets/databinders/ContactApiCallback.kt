package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.ASAPContacts
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Contact lookups of the CC field: a search hands the found contacts on as rows keyed by contact
 * id, a lookup by email hands on the contact; a failure calls onFail.
 */
@Suppress("UNCHECKED_CAST")
internal class ContactApiCallback<T>(
    private val kind: Int,
    private val onSuccess: (T) -> Unit,
    private val onFail: (ZDPortalException?) -> Unit
) : ZDPortalCallback.ASAPContactsCallback, ZDPortalCallback.ASAPContactCallback {

    override fun onContactsDownloaded(contacts: ASAPContacts) {
        val rows = ArrayList<ZPlatformContentPatternData>()
        contacts.data.forEach { rows.add(ZPlatformContentPatternData(it.id, it)) }
        (onSuccess as (Any?) -> Unit).invoke(rows)
    }

    override fun onContactDownloaded(contact: ASAPContact) {
        (onSuccess as (Any?) -> Unit).invoke(contact)
    }

    override fun onException(exception: ZDPortalException?) {
        onFail.invoke(exception)
    }
}
