/*
 * Sends HTTP requests in two ways and intercepts one WebView redirect. The static sendRequest uses
 * HttpURLConnection and returns the raw body text, or null on any failure. postRequest runs on the
 * singleton, posts a form through a shared OkHttp client, and wraps either the parsed JSON reply
 * or an error code in an IAMNetworkResponse. IAMWebviewClient shows a progress bar while a page
 * loads and hands URLs under the SDK's redirect URI back to the app.
 */
package com.zoho.accounts.externalportal

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.content.Intent
import android.net.Uri
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.SSLException

internal class NetworkingUtil private constructor() {
    
    /**
     * Every postRequest call on the singleton shares this one client, which follows redirects,
     * including those that switch between HTTP and HTTPS.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder().apply {
        followRedirects(true)
        followSslRedirects(true)
    }.build()

    companion object {
        private var instance: NetworkingUtil? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): NetworkingUtil {
            // The instance is created on the first call; @Synchronized makes concurrent first
            // calls get the same instance.
            return instance ?: NetworkingUtil().also { instance = it }
        }

        @JvmStatic
        fun sendRequest(urlStr: String?, params: String?, headers: HashMap<String, String>?, isPost: Boolean): Response? {
            var connection: HttpURLConnection? = null
            try {
                var url = urlStr
                // params become a query string for both GET and POST; no request body is ever
                // written.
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

                // A 200 reply is read from inputStream and any other status from errorStream. If
                // the chosen stream is null, the method returns null and the finally block still
                // disconnects.
                val stream = if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    connection.inputStream
                } else {
                    connection.errorStream
                } ?: return null

                val sb = StringBuilder()
                val reader = BufferedReader(InputStreamReader(stream))
                // Lines are appended without separators, so line breaks in the body are dropped.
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
                connection?.disconnect()
            }
        }
    }

    fun postRequest(url: String?, formData: HashMap<String?, String?>?, headers: HashMap<String?, String?>?): IAMNetworkResponse {

        // Form fields are percent-encoded one by one before the body is built
        val formBuilder = FormBody.Builder()
        // This runs before the try, so a null key or value throws here instead of becoming a
        // NETWORK_ERROR response. The same holds for a null or malformed url below.
        formData?.forEach {
            val name = it.key!!
            val value = it.value!!
            formBuilder.add(name, value)
        }

        // Header names and values are validated; only the value is trimmed, the name is stored as given.
        val headersBuilder = Headers.Builder()
        headers?.forEach {
            val name = it.key!!
            val value = it.value!!
            headersBuilder.add(name, value)
        }

        val formBody = formBuilder.build()
        val requestBuilder = Request.Builder()
        requestBuilder.url(url!!)
        requestBuilder.headers(headersBuilder.build())
        requestBuilder.method("POST", formBody)
        val request = requestBuilder.build()
        try {
            // The HTTP status is not checked. Any reply whose body parses as a JSON object is
            // reported as OK, while an empty or non-JSON body ends in the NETWORK_ERROR branch.
            val result: String?  = httpClient.newCall(request).execute().body!!.string()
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
        @JvmField
        var body: String? = null
    }

    class IAMWebviewClient(private val activity: WebViewActivity, private val progressBar: ProgressBar?) : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            progressBar?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            progressBar?.visibility = View.GONE
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            val redirectUri = IAMClientSDK.getInstance(activity).redirectUri
            val url = request.url.toString()
            if (redirectUri == null || !url.startsWith(redirectUri)) return false
            activity.cancelOnDestroy = false
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(activity.packageName))
            activity.finish()
            return true
        }
    }
}
