package com.zoho.desk.asap.api.response

import k5.b_2

class HCPrefGuestUserAccess {

    /**
     * Defaults to false and is private, so it cannot be read from outside this class.
     */
    @b_2("submitTicket")
    private var submitTicket: Boolean = false
}
