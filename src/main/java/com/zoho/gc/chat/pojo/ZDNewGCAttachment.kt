/*
 * Gson model wrapping one attachment object under the attachment JSON key.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.annotations.SerializedName

class ZDNewGCAttachment {
    @SerializedName("attachment")
    var attachment : ZDGCAttachment = ZDGCAttachment()
}
