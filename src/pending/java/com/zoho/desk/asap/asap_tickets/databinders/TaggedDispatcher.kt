package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException

/**
 * One callback for several requests; tag picks the role and what first and second hold:
 * 2 ticket attachments ((Any?) -> Unit on failure, (Any?) -> Unit with the attachment list).
 */
class TaggedDispatcher(private val tag: Int, private val first: Any?, private val second: Any?) :
    ZDPortalCallback.AttachmentsCallback {

    override fun onException(exception: ZDPortalException) {
        when (tag) {
        }
    }
}
