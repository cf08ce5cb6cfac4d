package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * data starts as an empty list and is read-only from Kotlin.
 */
class ASAPAccounts {

    @b_2("data")
    val data: ArrayList<ASAPAccount> = ArrayList()

}
