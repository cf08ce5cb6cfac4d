package com.zoho.bm.chat.pojo

import com.google.gson.l_2
import java.util.ArrayList
import java.util.Hashtable
import k5.b_2

class ZDGCSession {
    /**
     * Nullable with a null default, unlike the empty-list defaults in other classes.
     */
    @b_2("data")
    var data: ArrayList<Hashtable<String, Any>>? = null

    /**
     * Null until assigned. Callers must check before use.
     */
    @b_2("user")
    var user: l_2? = null

    @b_2("id")
    var id: String = ""

    @b_2("sessionId")
    var sessionId: String = ""

    @b_2("scopeId")
    var scopeId: String = ""

    @b_2("appId")
    var appId: String = ""
}
