/*
 * Pairs a type string with a value string, both empty by default.
 */
package com.zoho.bm.chat.pojo

import k5.b_2

class ZDLogo {
    @b_2("type")
    var type: String = ""

    @b_2("value")
    var value: String = ""

}
