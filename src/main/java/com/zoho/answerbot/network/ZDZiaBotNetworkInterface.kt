/*
 * Retrofit contract for the bot session API, with three suspend endpoints: start a session, send a
 * chat message and fetch static resources. Every call takes a query map and a header map, and the
 * POST calls also send a map as the JSON body.
 */
package com.zoho.answerbot.network

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

import com.zoho.gc.chat.pojo.ZDGCSession
import com.zoho.desk.conversation.pojo.resources.ZDResources

import java.util.HashMap
import java.util.Hashtable

interface ZDZiaBotNetworkInterface {
    /**
     * The chat and initiate paths here have no public segment. The resources path does have one.
     */
    @POST("/api/v1/bots/sessions/chat")
    suspend fun sendMessage(@QueryMap options : HashMap<String?,Any?>, @Body payLoad : HashMap<String?,Any?>, @HeaderMap headerParams: HashMap<String?, Any?>) : Response<Hashtable<String?, Any?>>

    /**
     * Returns a nullable Response typed as ZDGCSession. sendMessage instead returns a raw
     * Hashtable.
     */
    @POST("/api/v1/bots/sessions/initiate")
    suspend fun initiateChat(@QueryMap options : HashMap<String?, Any?>, @Body payLoad: HashMap<String?, Any?>, @HeaderMap headerParams: HashMap<String?, Any?>): Response<ZDGCSession>?

    @GET("/api/v1/bots/public/resources/static")
    suspend fun getResources(@QueryMap options : HashMap<String?, Any?>, @HeaderMap headerParams: HashMap<String?, Any?>): Response<ZDResources>?

}
