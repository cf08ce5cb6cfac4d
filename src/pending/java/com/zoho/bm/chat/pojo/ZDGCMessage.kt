/*
 * Pairs a type and an appId with a message table whose values may be of any type.
 */
package com.zoho.bm.chat.pojo

import java.util.Hashtable
import k5.b_2

class ZDGCMessage {
    @b_2("type")
    var type: String = ""

    @b_2("message")
    var message: Hashtable<String, Any> = Hashtable()

    @b_2("appId")
    var appId: String = ""
}
