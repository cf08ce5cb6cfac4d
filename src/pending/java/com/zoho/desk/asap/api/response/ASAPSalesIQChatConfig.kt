package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * Both keys start as null; check each one before use, since either can still be unset.
 */
class ASAPSalesIQChatConfig {

    @b_2("chatAppKey")
    var chatAppKey: String? = null

    @b_2("chatAccessKey")
    var chatAccessKey: String? = null
}
