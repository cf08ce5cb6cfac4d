/*
 * Holds the welcome screen's logo tagged "logo", starting as an empty logo.
 */
package com.zoho.bm.chat.pojo

import k5.b_2

class ZDWelcomeScreen {
    @b_2("logo")
    var logo: ZDLogo = ZDLogo()

}
