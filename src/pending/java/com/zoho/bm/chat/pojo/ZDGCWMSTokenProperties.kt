package com.zoho.bm.chat.pojo

import k5.b_2

class ZDGCWMSTokenProperties {

    /**
     * Defaults to a fresh UserDetails, so it is never null.
     */
    @b_2("user")
    var user : UserDetails = UserDetails()

}
