/*
 * Wraps the JSON data array of users; the list starts out empty, so an omitted key yields no users
 * instead of null.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPUsersList {

    @SerializedName("data")
    val data = arrayListOf<ASAPUser>()

}
