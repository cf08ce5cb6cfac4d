package com.zoho.desk.asap.api.response

import k5.b_2

/**
 * Holds only webAppAppearance, which stays null until it is assigned.
 */
class ASAPConfigBotAppearance {
    @b_2("webAppAppearence")
    var webAppAppearance: ASAPConfigAppearance? = null
}
