/*
 * One name-value string pair, kept in a list by ZDGCChat.meta.
 */
package com.zoho.bm.chat.pojo

import k5.b_2

class ZDGCMeta {

    @b_2("name")
    var name : String = ""

    @b_2("value")
    var value : String = ""

}
