package com.zoho.bm.chat.pojo

import k5.b_2

/**
 * Both values default to an empty string, never null.
 */
class UserDetails {
    @b_2("wmsId")
    var wmsId: String = ""

    /**
     * Empty until a token is assigned. Check for emptiness, not null.
     */
    @b_2("wmsToken")
    var wmsToken: String = ""
}
