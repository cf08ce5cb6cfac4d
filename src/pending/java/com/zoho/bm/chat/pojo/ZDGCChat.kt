/*
 * Models one chat message: strings for id, text, time, type, direction and status, an actor, an
 * optional attachment, a list of meta name-value pairs, and several l_2 values.
 */
package com.zoho.bm.chat.pojo

import com.google.gson.l_2
import java.util.ArrayList
import k5.b_2

class ZDGCChat {
    /**
     * This is the only field that may be null; a message with no attachment keeps null here.
     */
    @b_2("attachment")
    var attachment : ZDGCAttachment?=null

    @b_2("index")
    var index : Long = 0


    @b_2("showLoading")
    var showLoading = false

    @b_2("layout")
    var layout : l_2 = l_2()

    @b_2("action")
    var action : l_2 = l_2()

    @b_2("text")
    var text : l_2 = l_2()

    @b_2("info")
    var info : l_2 = l_2()

    /**
     * The annotation names differ from these property names: id fills messageId, and
     * displayMessage fills message.
     */
    @b_2("id")
    var messageId: String = ""

    @b_2("displayMessage")
    var message: String = ""

    @b_2("createdTime")
    var createdTime: String = ""

    @b_2("actor")
    var actor: ZDGCActor = ZDGCActor()

    @b_2("type")
    var type: String = ""

    @b_2("direction")
    var direction: String = ""

    @b_2("status")
    var status: String = ""

    @b_2("meta")
    var meta: ArrayList<ZDGCMeta> = arrayListOf()

    @b_2("externalInfo")
    var externalInfo: l_2 = l_2()
}
