/*
 * Gson model of one layout row, with its columns and an arrangement string.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCRow {
    @SerializedName("columns")
    var columns: ArrayList<ZDGCColumn> = arrayListOf()

    @SerializedName("arrangement")
    var arrangement: String = ""
}
