/*
 * Wraps the contact list under the "data" key, empty by default.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPContacts {
    @SerializedName("data")
    val data : ArrayList<ASAPContact> = arrayListOf()
}
