package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * All fields start null; modifiedBy holds an ASAPUser when present.
 */
class TicketResolution {

    @b_2("content")
    var content: String? = null

    @b_2("modifiedBy")
    var modifiedBy: ASAPUser? = null

    @b_2("modifiedTime")
    var modifiedTime: String? = null
}
