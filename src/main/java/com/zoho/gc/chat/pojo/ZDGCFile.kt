/*
 * Gson model wrapping a list of attachments, read from the JSON key attachments.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCFile {

    @SerializedName("attachments")
    var attachmentList: ArrayList<ZDGCAttachment> = arrayListOf()

}
