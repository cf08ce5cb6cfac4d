package com.zoho.desk.asap.api.repositorys

import com.zoho.desk.asap.api.util.SignInRequest
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Answer of config/constant.json: signs in with the service name it names, else with the default
 * service.
 */
class IamServiceNameCallback(private val request: SignInRequest) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        request.signIn()
    }

    override fun onResponse(call: Call, response: Response) {
        val serviceName = try {
            response.body?.string()?.let { JSONObject(it).optString("serviceName") }
        } catch (e: Exception) {
            null
        }
        if (serviceName.isNullOrEmpty()) request.signIn() else request.signInWithScope(serviceName)
    }
}
