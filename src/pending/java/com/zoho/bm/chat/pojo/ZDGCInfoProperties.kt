/*
 * Holds the styles of ZDGCInfo: greeting texts, flow ids, actions and a welcome screen.
 */
package com.zoho.bm.chat.pojo

import java.util.ArrayList
import k5.b_2

class ZDGCInfoProperties {

    /**
     * languageSelection and poweredBy start as null while every other field starts empty, so check
     * these two before use.
     */
    @b_2("languageSelection")
    var languageSelection: String ?= null

    @b_2("poweredBy")
    var poweredBy : String ?= null

    @b_2("flowIds")
    var flowIds : ArrayList<String> = arrayListOf()

    @b_2("greetingMessage")
    var greetingMessage : String = ""

    @b_2("flowsChoiceDisplayMessage")
    var flowsChoiceDisplayMessage : String = ""

    @b_2("actions")
    var actions : ArrayList<ZDGCInfoAction> = arrayListOf()

    @b_2("welcomeScreen")
    var welcomeScreen: ZDWelcomeScreen = ZDWelcomeScreen()
}
