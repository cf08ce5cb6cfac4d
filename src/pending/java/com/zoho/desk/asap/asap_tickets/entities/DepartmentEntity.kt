package com.zoho.desk.asap.asap_tickets.entities

class DepartmentEntity {

    @k5.b_2("rowId")
    var rowId: Int = 0

    @k5.b_2("description")
    var description: String? = null

    @k5.b_2("photoURL")
    var photoURL: String? = null

    @k5.b_2("name")
    var name: String? = null

    @k5.b_2("nameInCustomerPortal")
    var nameInCustomerPortal: String? = null

    @k5.b_2("id")
    var id: String? = null

    /**
     * Starts at 1, not 0, until another value is assigned.
     */
    @k5.b_2("layoutCount")
    var layoutCount: Int = 1
}
