/*
 * One entry in ZDGCInfoProperties.actions, made of three strings: action, executeOn and message.
 */
package com.zoho.bm.chat.pojo

import k5.b_2

class ZDGCInfoAction {
    @b_2("action")
    var action : String = ""

    @b_2("executeOn")
    var executeOn : String = ""

    @b_2("message")
    var message : String = ""

}
