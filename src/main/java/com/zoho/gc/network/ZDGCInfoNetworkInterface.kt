/*
 * Retrofit endpoints for reading bot, flow, static resource and time zone data. The suspend
 * methods return a Response to check for success, while getTimeZone returns a Call that the caller
 * must execute or enqueue.
 */
package com.zoho.gc.network

import com.zoho.desk.conversation.pojo.resources.ZDGCBOT
import com.zoho.desk.conversation.pojo.resources.ZDTimeZone
import com.zoho.gc.chat.pojo.ZDGCInfo
import java.util.HashMap
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ZDGCInfoNetworkInterface {

    @GET("api/v1/gc/widgets/{botId}/embed")
    suspend fun getBotInfo(@Path("botId") botId : String,@QueryMap options: HashMap<String,Any>, @HeaderMap headerParams: HashMap<String, Any>): Response<ZDGCInfo>

    @GET("api/v1/gc/flows/{flowId}/embed")
    suspend fun getFlowInfo(@Path("flowId") flowId : String,@QueryMap options: HashMap<String,Any>, @HeaderMap headerParams: HashMap<String, Any>): Response<ZDGCInfo>

    /**
     * The leading slash resolves this path from the host root and drops any path part of the base
     * URL.
     */
    @GET("/api/v1/gc/resources/static")
    suspend fun getResources( @QueryMap options: HashMap<String,Any>, @HeaderMap headerParams: HashMap<String, Any>): Response<ZDGCBOT>

    @GET("imapi/integrations/imtalk.do")
    fun getTimeZone(@QueryMap options: HashMap<String,Any>, @HeaderMap headerParams: HashMap<String, Any>): Call<ZDTimeZone>

}
