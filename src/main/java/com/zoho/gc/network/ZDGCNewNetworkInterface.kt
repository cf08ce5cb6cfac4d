/*
 * Retrofit endpoints for a public chat session: starting it, sending and skipping messages, ending
 * it, updating session variables, and uploading or downloading attachments. Query and header maps
 * are passed through unchanged, so every value in them comes from the caller.
 */
package com.zoho.gc.network

import com.zoho.gc.chat.pojo.ZDGCSession
import com.zoho.gc.chat.pojo.ZDNewGCAttachment
import java.util.HashMap
import java.util.Hashtable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ZDGCNewNetworkInterface {
    @POST("api/v1/gc/public/initiate")
    suspend fun initiateChat(@QueryMap options: HashMap<String,Any>, @Body payLoad : HashMap<String,Any>, @HeaderMap headerParams: HashMap<String, Any>): Response<ZDGCSession>

    @POST("api/v1/gc/public/chat")
    suspend fun sendChat(@QueryMap options: HashMap<String,Any>, @Body payLoad : HashMap<String,Any>, @HeaderMap headerParams: HashMap<String, Any>): Response<Hashtable<String, Any>>

    /**
     * Takes no header map, so only the query options and the headers added by interceptors are
     * sent.
     */
    @DELETE("api/v1/gc/public/sessions")
    suspend fun endChat(@QueryMap options: HashMap<String,Any>): Response<Unit>

    @POST("api/v1/gc/public/skip")
    suspend fun skipChat(@QueryMap options: HashMap<String,Any>, @HeaderMap headerParams: HashMap<String, Any>): Response<Hashtable<String, Any>>

    /**
     * The leading slash resolves from the host root, and the returned Call carries no body to
     * read.
     */
    @POST("/api/v1/gc/public/sessions/variables")
    fun updateSessionVariables(@QueryMap options: HashMap<String,Any>,@Body payLoad: HashMap<String, Any>, @HeaderMap headerParams: HashMap<String, Any>):Call<Void>

    @Multipart
    @POST("api/v1/gc/attachment")
    suspend fun uploadFile(@Part file : MultipartBody.Part, @QueryMap options: HashMap<String,Any>, @HeaderMap headerParams: HashMap<String, Any>): Response<ZDNewGCAttachment>

    @GET
    fun downloadAttachment(@Url attachmentUrl : String,@QueryMap options: HashMap<String,Any>, @HeaderMap header:HashMap<String, Any>):Call<ResponseBody>
}
