/*
 * Describes the actor held by each ZDGCChat, with five string fields that default to empty.
 */
package com.zoho.bm.chat.pojo

import k5.b_2

class ZDGCActor {
    @b_2("name")
    var name: String = ""

    @b_2("id")
    var id: String = ""

    @b_2("type")
    var type: String = ""

    @b_2("service")
    var service: String = ""

    @b_2("photoUrl")
    var photoUrl: String = ""
}
