package com.zoho.gc.chat.pojo

import k5.b_2

/**
 * All three fields start as empty strings, never null, until assigned.
 */
class ZDGCUser {
    @b_2("wmsId")
    var wmsId : String = ""

    @b_2("id")
    var id : String = ""

    @b_2("type")
    var type : String = ""
}
