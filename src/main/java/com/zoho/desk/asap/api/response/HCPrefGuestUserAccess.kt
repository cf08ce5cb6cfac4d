/*
 * Holds the guest restriction flag; submitTicket is private and defaults to false when its key is
 * absent.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class HCPrefGuestUserAccess {

    @SerializedName("submitTicket")
    private var submitTicket: Boolean = false
}
