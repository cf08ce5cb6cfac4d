package com.zoho.bm.chat.pojo

import k5.b_2

/**
 * Every field has a non-null default, so an absent value reads as false or an empty string.
 */
class ZDConfig {
    @b_2("isDefaultBotPresent")
    var isDefaultBotPresent : Boolean = false

    @b_2("integOrgType")
    var integOrgType : String = ""

    @b_2("appId")
    var appId : String = ""

    @b_2("integOrgId")
    var integOrgId : String = ""

    @b_2("universalLink")
    var universalLink : String = ""

}
