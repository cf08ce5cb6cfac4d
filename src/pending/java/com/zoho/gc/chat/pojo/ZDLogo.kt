package com.zoho.gc.chat.pojo

import k5.b_2

/**
 * Both fields start as empty strings rather than null.
 */
class ZDLogo{

    @b_2("type")
    var  type : String = ""

    @b_2("value")
    var value : String = ""
}
