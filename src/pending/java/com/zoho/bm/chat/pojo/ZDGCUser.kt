/*
 * Holds wmsId, id and type strings, each empty by default.
 */
package com.zoho.bm.chat.pojo

import k5.b_2

class ZDGCUser {
    @b_2("wmsId")
    var wmsId: String = ""

    @b_2("id")
    var id: String = ""

    @b_2("type")
    var type: String = ""
}
