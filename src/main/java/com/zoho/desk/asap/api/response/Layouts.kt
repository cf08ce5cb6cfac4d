/*
 * Gson wrapper whose data array lists Layout entries, starting empty if omitted.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class Layouts {

    @SerializedName("data")
    val data: ArrayList<Layout> = arrayListOf()
}
