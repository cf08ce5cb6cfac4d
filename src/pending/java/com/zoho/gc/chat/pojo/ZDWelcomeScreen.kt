package com.zoho.gc.chat.pojo

import k5.b_2

/**
 * logo starts as an empty ZDLogo instead of null.
 */
class ZDWelcomeScreen{

    @b_2("logo")
    var logo : ZDLogo = ZDLogo()
}
