/*
 * Internal Retrofit contract for the public bot endpoints. It has the same three operations and
 * map-based parameters as ZDZiaBotNetworkInterface, but the initiate and chat calls go to paths
 * under /public/. Session replies parse into ZDGCSession, and chat replies stay a raw Hashtable.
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

internal interface ZDZiaNetworkInterface {
    /**
     * This path differs from ZDZiaBotNetworkInterface.initiateChat only by its public segment.
     */
    @POST("/api/v1/bots/public/sessions/initiate")
    suspend fun initiateChat(@QueryMap options : HashMap<String?,Any?>, @Body payLoad : HashMap<String?,Any?>, @HeaderMap headerParams: HashMap<String?, Any?>) : Response<ZDGCSession>?

    @POST("/api/v1/bots/public/sessions/chat")
    suspend fun sendMessage(@QueryMap options : HashMap<String?,Any?>, @Body payLoad : HashMap<String?,Any?>, @HeaderMap headerParams: HashMap<String?, Any?>) : Response<Hashtable<String?, Any?>>

    /**
     * This is the same static-resources path and signature as
     * ZDZiaBotNetworkInterface.getResources.
     */
    @GET("/api/v1/bots/public/resources/static")
    suspend fun getResources(@QueryMap options : HashMap<String?, Any?>, @HeaderMap headerParams: HashMap<String?, Any?>): Response<ZDResources>?
}
