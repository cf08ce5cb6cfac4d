package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * data starts as an empty list rather than null.
 */
class Layouts {

    @b_2("data")
    val data: ArrayList<Layout> = arrayListOf()
}
