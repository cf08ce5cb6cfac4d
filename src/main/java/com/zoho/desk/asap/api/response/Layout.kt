/*
 * Gson model of one layout entry; each field is filled from the JSON key in its annotation, and a
 * key absent from the JSON leaves the default shown here.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class Layout {

    /**
     * These three setters are private, so outside code can read the values but only
     * deserialization changes them.
     */
    @SerializedName("hasLogo")
    var hasLogo: Boolean = false
        private set

    @SerializedName("isDefaultLayout")
    var isDefaultLayout: Boolean = false
        private set

    @SerializedName("layoutDesc")
    var layoutDesc: String? = null
        private set

    @SerializedName("isStandardLayout")
    val isStandardLayout: Boolean = true

    @SerializedName("departmentId")
    val departmentId: String = ""

    @SerializedName("module")
    val module: String = ""

    @SerializedName("id")
    val id: String = ""

    @SerializedName("layoutName")
    val layoutName: String = ""

    @SerializedName("photoURL")
    val photoURL: String = ""
}
