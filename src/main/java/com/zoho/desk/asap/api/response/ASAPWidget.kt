/*
 * Describes one widget parsed by Gson; every field is nullable, so any key the server leaves out
 * stays null.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPWidget {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Unlike a plain Boolean flag, this one is nullable: null means the key was absent, which is
     * different from an explicit false.
     */
    @SerializedName("showName")
    var showName:Boolean? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("view")
    var view: String? = null

    @SerializedName("section")
    var section: String? = null

    /**
     * The order arrives as text, so sorting widgets by this string would put "10" before "2";
     * parse it to a number before comparing.
     */
    @SerializedName("order")
    var order: String? = null

    @SerializedName("departmentId")
    var departmentId: String? = null

    @SerializedName("page")
    var page: String? = null
}
