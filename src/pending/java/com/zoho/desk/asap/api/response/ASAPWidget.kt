package com.zoho.desk.asap.api.response

import k5.b_2

class ASAPWidget {

    @b_2("id")
    var id: String? = null

    @b_2("name")
    var name: String? = null

    /**
     * Nullable Boolean, so an unset value (null) stays distinct from an explicit false.
     */
    @b_2("showName")
    var showName:Boolean? = null

    @b_2("type")
    var type: String? = null

    @b_2("content")
    var content: String? = null

    @b_2("description")
    var description: String? = null

    @b_2("view")
    var view: String? = null

    @b_2("section")
    var section: String? = null

    /**
     * Order is a string, so sorting lexically puts "10" before "2"; convert it to a number before
     * sorting.
     */
    @b_2("order")
    var order: String? = null

    @b_2("departmentId")
    var departmentId: String? = null

    @b_2("page")
    var page: String? = null
}
