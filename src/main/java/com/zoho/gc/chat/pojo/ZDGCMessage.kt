/*
 * Gson model pairing a message type and app id with the message body held as an untyped Hashtable.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.annotations.SerializedName
import java.util.Hashtable

class ZDGCMessage {
    @SerializedName("type")
    var type: String = ""

    @SerializedName("message")
    var message: Hashtable<String, Any> = Hashtable()

    @SerializedName("appId")
    var appId: String = ""
}
