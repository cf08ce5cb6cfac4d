package com.zoho.bm.chat.pojo

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class ZDGCRow {

    @SerializedName("columns")
    var columns : ArrayList<ZDGCColumn> = arrayListOf()

    /**
     * Defaults to an empty string when no arrangement is set.
     */
    @SerializedName("arrangement")
    var arrangement : String = ""
}
