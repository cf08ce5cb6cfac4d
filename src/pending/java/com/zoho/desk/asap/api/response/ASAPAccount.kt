package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * Every field starts as an empty string and is read-only from Kotlin.
 */
class ASAPAccount {
    @b_2("mappingType")
    val mappingType: String = ""

    @b_2("id")
    val id: String = ""

    @b_2("accountName")
    val accountName: String = ""

}
