/*
 * Declares the Retrofit service the chat layer calls for channel config, label resources, chat
 * session actions, files and ratings. Every call except getConfig and downloadAttachment targets
 * the same relative endpoint, so the query map passed in decides which server action runs;
 * LabelRepository, for example, sends an "action" entry of "resources". Headers are supplied per
 * call through a header map instead of being fixed on the interface. Each method is a suspend
 * function returning a Retrofit Response, so callers must check the status and body themselves.
 */
package com.zoho.bm.network

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

import com.zoho.bm.chat.pojo.ZDConfig
import com.zoho.gc.chat.pojo.ZDGCChat
import com.zoho.gc.chat.pojo.ZDGCConversation
import com.zoho.gc.chat.pojo.ZDGCFile
import com.zoho.bm.chat.pojo.ZDGCSession
import com.zoho.bm.chat.pojo.ZDGCWMSTokenProperties
import com.zoho.desk.conversation.pojo.resources.ZDResources
import com.zoho.desk.conversation.pojo.resources.ZDTimeZone

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import java.util.HashMap
import java.util.Hashtable

interface ZDASAPGCNetworkInterface {

    /**
     * The appId is substituted into the path segment, so this request needs no query or header
     * maps.
     */
    @GET("api/v1/public/channel/{appId}/config")
    suspend fun getConfig(@Path("appId") appId:String) : Response<ZDConfig>

    @GET("imapi/integrations/imtalk.do")
    suspend fun getResources(@QueryMap options: HashMap<String, Any>, @HeaderMap headerParams: HashMap<String, Any>) : Response<ZDResources>

    /**
     * The payload map is written as the request body by the Retrofit instance's converter, and the
     * query map selects the action on the shared endpoint.
     */
    @POST("imapi/integrations/imtalk.do")
    suspend fun initiateChat(@QueryMap options: HashMap<String, Any>, @Body payLoad: HashMap<String, Any>, @HeaderMap headerParams: HashMap<String, Any>) : Response<ZDGCSession>

    /**
     * This is a POST with no body, so everything the server needs must travel in the query and
     * header maps.
     */
    @POST("imapi/integrations/imtalk.do")
    suspend fun getConversation(@QueryMap options: HashMap<String, Any>, @HeaderMap headerParams: HashMap<String, Any>) : Response<ZDGCConversation>

    @POST("imapi/integrations/imtalk.do")
    suspend fun endChat(@QueryMap options: HashMap<String, Any>, @HeaderMap headerParams: HashMap<String, Any>) : Response<ResponseBody>

    @GET("imapi/integrations/imtalk.do")
    suspend fun getTimeZone(@QueryMap options: HashMap<String, Any>, @HeaderMap headerParams: HashMap<String, Any>) : Response<ZDTimeZone>

    @GET("imapi/integrations/imtalk.do")
    suspend fun getWMSToken(@QueryMap options: HashMap<String, Any>, @HeaderMap headerParams: HashMap<String, Any>): Response<ZDGCWMSTokenProperties>

    /**
     * The Url parameter replaces the relative path, so attachmentUrl is used as given or resolved
     * against the base URL, and the query map and headers are still added to it. The raw
     * ResponseBody must be read or closed by the caller.
     */
    @GET
    suspend fun downloadAttachment(@Url attachmentUrl: String,
                                   @QueryMap options: HashMap<String, Any>,
                                   @HeaderMap header: HashMap<String, Any>) : Response<ResponseBody>

    /**
     * A MultipartBody.Part passed to an unnamed Part annotation must carry its own form-data name
     * and filename.
     */
    @Multipart
    @POST("imapi/integrations/imtalk.do")
    suspend fun uploadFile(@Part file: MultipartBody.Part, @QueryMap options: HashMap<String, Any>, @HeaderMap headerParams: HashMap<String, Any>) : Response<ZDGCFile>

    /**
     * With a Void body type only the status code tells success.
     */
    @POST("imapi/integrations/imtalk.do")
    suspend fun giveRating(@QueryMap options: HashMap<String, Any>, @Body payLoad: HashMap<String, Any>, @HeaderMap headerParams: HashMap<String, Any>) : Response<Void>

    /**
     * The reply is left as a loose key-value table rather than mapped to a typed object.
     */
    @POST("imapi/integrations/imtalk.do")
    suspend fun sendChatMessage(@QueryMap options: HashMap<String, Any>, @Body payLoad: HashMap<String, Any>, @HeaderMap headerParams: HashMap<String, Any>) : Response<Hashtable<String, Any>>

    @POST("imapi/integrations/imtalk.do")
    suspend fun transferChat(@QueryMap options: HashMap<String, Any>, @Body payLoad: HashMap<String, Any>, @HeaderMap headerParams: HashMap<String, Any>) : Response<Hashtable<String, Any>>

    @POST("imapi/integrations/imtalk.do")
    suspend fun skipChat(@QueryMap options: HashMap<String, Any>, @HeaderMap headerParams: HashMap<String, Any>) : Response<ZDGCChat>

    @POST("imapi/integrations/imtalk.do")
    suspend fun updateSessionVariables(@QueryMap options: HashMap<String, Any>, @Body payLoad: HashMap<String, Any>, @HeaderMap headerParams: HashMap<String, Any>) : Response<Void>
}
