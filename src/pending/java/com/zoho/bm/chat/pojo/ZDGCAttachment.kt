/*
 * Describes one attachment, held singly by ZDGCChat and in a list by ZDGCFile; size and
 * createdTime are kept as strings, not numbers.
 */
package com.zoho.bm.chat.pojo

import k5.b_2

class ZDGCAttachment {

    @b_2("size")
    var size: String = ""

    @b_2("name")
    var name: String = ""

    @b_2("createdTime")
    var createdTime: String = ""

    @b_2("id")
    var id: String = ""

    @b_2("type")
    var type: String = ""

    @b_2("url")
    var url: String = ""
}
