package com.zoho.bm.chat.pojo

import com.zoho.gc.chat.pojo.ZDGCAttachment
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class ZDGCFile {

    /**
     * The property name differs from the annotated key "attachments". Defaults to an empty list.
     */
    @SerializedName("attachments")
    var attachmentList: ArrayList<ZDGCAttachment> = ArrayList()
}
