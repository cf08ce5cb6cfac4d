package com.zoho.answerbot.network

import E9.U_2

import G9.a_2
import G9.f_2
import G9.j_2
import G9.o_2
import G9.u_2

import com.zoho.answerbot.chat.pojo.ZDGCSession
import com.zoho.desk.conversation.pojo.resources.ZDResources

import java.util.HashMap
import java.util.Hashtable

/**
 * Counterpart of ZDZiaNetworkInterface without /public on the session paths, while getResources
 * keeps the public static path that both interfaces share.
 */
interface ZDZiaBotNetworkInterface {
    @o_2("/api/v1/bots/sessions/chat")
    suspend fun sendMessage(@u_2 options : HashMap<String?,Any?>, @a_2 payLoad : HashMap<String?,Any?>, @j_2 headerParams: HashMap<String?, Any?>) : U_2<Hashtable<String?, Any?>>

    @o_2("/api/v1/bots/sessions/initiate")
    suspend fun initiateChat(@u_2 options : HashMap<String?, Any?>, @a_2 payLoad: HashMap<String?, Any?>, @j_2 headerParams: HashMap<String?, Any?>): U_2<ZDGCSession>?

    @f_2("/api/v1/bots/public/resources/static")
    suspend fun getResources(@u_2 options : HashMap<String?, Any?>, @j_2 headerParams: HashMap<String?, Any?>): U_2<ZDResources>?

}
