/*
 * Gson wrapper for an account list under "data", starting empty.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPAccounts {

    @SerializedName("data")
    val data: ArrayList<ASAPAccount> = ArrayList()

}
