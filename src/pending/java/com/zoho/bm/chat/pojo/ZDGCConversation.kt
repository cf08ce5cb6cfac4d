/*
 * Holds conversation data as a list of key-value tables plus an isHasMore flag, which is false by
 * default.
 */
package com.zoho.bm.chat.pojo

import java.util.ArrayList
import java.util.Hashtable
import k5.b_2

class ZDGCConversation {

    @b_2("isHasMore")
    var isHasMore: Boolean = false

    @b_2("data")
    var data: ArrayList<Hashtable<String, Any>> = arrayListOf()
}
