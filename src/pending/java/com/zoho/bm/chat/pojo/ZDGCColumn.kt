/*
 * One column of a ZDGCRow, with id and type strings and three open maps, text, html and input,
 * whose values may be of any type.
 */
package com.zoho.bm.chat.pojo

import java.util.HashMap
import k5.b_2

class ZDGCColumn {
    @b_2("id")
    var id: String = ""

    @b_2("type")
    var type: String = ""

    @b_2("text")
    var text: HashMap<String, Any> = HashMap()

    @b_2("html")
    var html: HashMap<String, Any> = HashMap()

    @b_2("input")
    var input: HashMap<String, Any> = HashMap()
}
