/*
 * Holds one widget record read by Gson, each property bound to a JSON key through SerializedName;
 * every field is nullable except rowId, which defaults to 0.
 */
package com.zoho.desk.asap.entities

import com.google.gson.annotations.SerializedName

class ZDPWidgetEntity {

    @SerializedName("id")
    var widgetId: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("showName")
    var showName: Boolean? = null

    @SerializedName("order")
    var order : Int? = null

    @SerializedName("rowId")
    var rowId: Int = 0
}
