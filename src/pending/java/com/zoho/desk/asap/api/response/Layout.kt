package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * Values missing from a response keep these defaults: false, true for isStandardLayout, and empty
 * strings.
 */
class Layout {

    @b_2("hasLogo")
    var hasLogo: Boolean = false
        private set

    @b_2("isDefaultLayout")
    var isDefaultLayout: Boolean = false
        private set

    @b_2("layoutDesc")
    var layoutDesc: String? = null
        private set

    @b_2("isStandardLayout")
    val isStandardLayout: Boolean = true

    @b_2("departmentId")
    val departmentId: String = ""

    @b_2("module")
    val module: String = ""

    @b_2("id")
    val id: String = ""

    @b_2("layoutName")
    val layoutName: String = ""

    @b_2("photoURL")
    val photoURL: String = ""
}
