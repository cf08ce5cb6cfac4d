package com.zoho.desk.asap.api.response

import k5.b_2

class ASAPUsersList {

    /**
     * The list reference is fixed by val, but its contents can still be added to or cleared.
     */
    @b_2("data")
    val data = arrayListOf<ASAPUser>()

}
