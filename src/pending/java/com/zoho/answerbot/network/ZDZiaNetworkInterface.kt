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
 * Public session endpoints. Initiate and chat paths differ from ZDZiaBotNetworkInterface only by
 * the /public segment, and getResources uses the same static path in both.
 */
internal interface ZDZiaNetworkInterface {
    @o_2("/api/v1/bots/public/sessions/initiate")
    suspend fun initiateChat(@u_2 options : HashMap<String?,Any?>, @a_2 payLoad : HashMap<String?,Any?>, @j_2 headerParams: HashMap<String?, Any?>) : U_2<ZDGCSession>?

    @o_2("/api/v1/bots/public/sessions/chat")
    suspend fun sendMessage(@u_2 options : HashMap<String?,Any?>, @a_2 payLoad : HashMap<String?,Any?>, @j_2 headerParams: HashMap<String?, Any?>) : U_2<Hashtable<String?, Any?>>

    @f_2("/api/v1/bots/public/resources/static")
    suspend fun getResources(@u_2 options : HashMap<String?, Any?>, @j_2 headerParams: HashMap<String?, Any?>): U_2<ZDResources>?
}
