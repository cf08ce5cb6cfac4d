/*
 * Gson model of a layout as an ordered list of ZDGCRow entries.
 */
package com.zoho.gc.chat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCLayouts {
    @SerializedName("rows")
    var rows: ArrayList<ZDGCRow> = arrayListOf()
}
