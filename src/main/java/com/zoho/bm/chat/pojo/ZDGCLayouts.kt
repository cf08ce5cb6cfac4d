package com.zoho.bm.chat.pojo

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class ZDGCLayouts {
    /**
     * Defaults to an empty list, so iteration needs no null check.
     */
    @SerializedName("rows")
    var rows : ArrayList<ZDGCRow> = arrayListOf()



}
