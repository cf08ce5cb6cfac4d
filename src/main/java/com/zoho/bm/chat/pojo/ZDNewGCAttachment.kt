package com.zoho.bm.chat.pojo

import com.google.gson.annotations.SerializedName
import com.zoho.gc.chat.pojo.ZDGCAttachment

/**
 * Starts as an empty ZDGCAttachment, so the property is never null before assignment.
 */
class ZDNewGCAttachment {
    @SerializedName("attachment")
    var attachment: ZDGCAttachment = ZDGCAttachment()
}
