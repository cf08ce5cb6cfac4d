/*
 * Sends the session variable values cached for an app to the server. invoke reads the list stored
 * under appId in the shared cache and makes it the request body. It then builds a Retrofit client
 * for serverUrl and posts the body with headers that name the session, app and org. Each call
 * builds its own client.
 */
package com.zoho.bm.util

import com.zoho.answerbot.chat.network.ChatNetworkProvider
import com.zoho.answerbot.chat.network.HostRewriteInterceptor
import com.zoho.bm.network.ZDASAPGCNetworkInterface
import com.zoho.gc.gc_base.ZohoNetworkProvider

import retrofit2.converter.gson.GsonConverterFactory

class SessionVariableUpdater (
    private val sessionId: String,
    private val integOrgId:String,
    private val appId:String,
    private val serverUrl:String) {
    suspend operator fun invoke(){

        val sharedCache = SharedCacheHolder.sharedCache
        val paramsMap = HashMap<String, Any>()

        // A missing appId key and a stored null both send an empty list, so the server still gets
        // the sessionVariableValues field.
        val valuesArray = if(sharedCache.containsKey(appId)){
            (sharedCache[appId] as ArrayList<HashMap<String, Any?>>?)
                ?: ArrayList()
        } else ArrayList()

        paramsMap["sessionVariableValues"] = valuesArray

        ChatNetworkProvider()
        val retrofit = retrofit2.Retrofit
            .Builder()
            .baseUrl(serverUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                ZohoNetworkProvider.getClientBuilder()
                    .addInterceptor(HostRewriteInterceptor(serverUrl))
                    .build()
            )
            .build()
        val asapNetworkInterface = retrofit.create(ZDASAPGCNetworkInterface::class.java)

        val headers = HashMap<String, Any>()
        headers["sessionId"] = sessionId
        headers["appId"] = appId
        headers["integOrgId"] = integOrgId
        // integOrgType is always the same value, whatever integOrgId is passed in.
        headers["integOrgType"] =  "ZOHO_DESK"
        headers["action"] =  "updateSessionVariableValues"

        // The body is the map with the values list. The third argument is always an empty map.
        asapNetworkInterface.updateSessionVariables(headers,paramsMap, hashMapOf())
    }
}
