package com.zoho.accounts.externalportal

import e9.D_2
import e9.E_2
import e9.G_2
import e9.b_2
import e9.s_2
import e9.u_2
import app.shared.d_2
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.SSLException

internal class NetworkingUtil private constructor() {
    
    private val httpClient: E_2 = E_2(D_2().apply {
        h = true
        i = true
    })

    companion object {
        private var instance: NetworkingUtil? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): NetworkingUtil {
            // Lazy singleton; @Synchronized keeps two threads from each creating an instance.
            return instance ?: NetworkingUtil().also { instance = it }
        }

        @JvmStatic
        fun sendRequest(urlStr: String?, params: String?, headers: HashMap<String, String>?, isPost: Boolean): Response? {
            var connection: HttpURLConnection? = null
            try {
                var url = urlStr
                // Params always go into the query string, even for POST; nothing is ever written
                // to the request body.
                if (params != null) url += "?" + Util.encodeQuery(params)

                val myurl = URL(url)
                connection = myurl.openConnection() as HttpURLConnection

                connection.apply {
                    doInput = true
                    doOutput = true
                    if (isPost) requestMethod = "POST"
                    headers?.takeIf { it.isNotEmpty() }?.forEach { setRequestProperty(it.key, it.value) }
                    connect()
                }

                // Non-200 replies are read from the error stream, so body can hold server error
                // text; a missing stream returns null.
                val stream = if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    connection.inputStream
                } else {
                    connection.errorStream
                } ?: return null

                val sb = StringBuilder()
                val reader = BufferedReader(InputStreamReader(stream))
                // Lines are joined without separators, so line breaks in the reply are lost.
                var line: String? = reader.readLine()
                while (line != null) {
                    sb.append(line)
                    line = reader.readLine()
                }
                reader.close()
                stream.close()

                val body = sb.toString()
                connection.headerFields

                return Response().apply { this.body = body }

            } catch (e: Exception) {
                return null
            } finally {
                // Runs on every exit, including the early null return.
                connection?.disconnect()
            }
        }
    }

    fun postRequest(url: String?, formData: HashMap<String?, String?>?, headers: HashMap<String?, String?>?): IAMNetworkResponse {

        // Form fields are percent-encoded one by one before the body is built
        val names = ArrayList<String>()
        val values = ArrayList<String>()
        formData?.forEach {
            // A null key or value throws here, outside the try, so the caller gets the exception
            // and no request is sent.
            val name = it.key!!
            val value = it.value!!
            names.add(b_2.b(name, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91))
            values.add(b_2.b(value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91))
        }

        // Header names and values are validated; the list holds name, value pairs in a row
        val headersList = ArrayList<String>(20)
        headers?.forEach {
            val name = it.key!!
            val value = it.value!!
            d_2.h(name)
            d_2.i(value, name)
            headersList.add(name)
            // Only the value is trimmed, after validation; the name is stored as given.
            headersList.add(value.trim())
        }

        val formBody = s_2(names, values)
        val requestBuilder = G_2()
        requestBuilder.h(url!!)
        requestBuilder.e(u_2(headersList.toTypedArray()))
        requestBuilder.f("POST", formBody)
        val request = requestBuilder.b()
        try {
            // The reply must parse as a JSON object; anything else falls to the generic catch as
            // NETWORK_ERROR.
            val result: String?  = httpClient.b(request).e().g.h()
            val response = IAMNetworkResponse()
            val jsonObject = JSONObject(result)
            response.setResult(true)
            response.setBody(jsonObject)
            response.errorCode = IAMErrorCodes.OK
            return response
        } catch (e: SSLException) {
            val response = IAMNetworkResponse()
            response.setResult(false)
            response.errorCode = (IAMErrorCodes.SSL_ERROR)
            return response
        } catch (e: Exception) {
            val response = IAMNetworkResponse()
            response.setResult(false)
            response.errorCode = (IAMErrorCodes.NETWORK_ERROR)
            return response
        }
    }

    class Response {
        var body: String? = null
    }
}
