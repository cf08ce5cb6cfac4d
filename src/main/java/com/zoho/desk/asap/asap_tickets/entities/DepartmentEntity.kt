/*
 * Holds one department as Gson reads it from the JSON keys named in each SerializedName, and as
 * rows of the departments table that DepartmentDAO reads and writes.
 */
package com.zoho.desk.asap.asap_tickets.entities

import com.google.gson.annotations.SerializedName

class DepartmentEntity {

    @SerializedName("rowId")
    var rowId: Int = 0

    @SerializedName("description")
    var description: String? = null

    @SerializedName("photoURL")
    var photoURL: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("nameInCustomerPortal")
    var nameInCustomerPortal: String? = null

    @SerializedName("id")
    var id: String? = null

    /**
     * This stays 1 when the JSON has no layoutCount key, because every property has a default, so
     * Gson fills a default-constructed object.
     */
    @SerializedName("layoutCount")
    var layoutCount: Int = 1
}
