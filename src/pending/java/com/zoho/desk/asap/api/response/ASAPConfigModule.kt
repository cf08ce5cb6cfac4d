package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * status starts true, and every other field starts null.
 */
class ASAPConfigModule {
    @b_2("name")
    var name: String? = null

    @b_2("displayName")
    var displayName: String? = null

    @b_2("status")
    var status = true

    @b_2("tabProperties")
    var tabProperties: ASAPModuleProps? = null

    @b_2("clients")
    var clients: List<String>? = null
}
