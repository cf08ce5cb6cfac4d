/*
 * Sits in the OkHttp chain and encrypts requests that carry an Authorization header. This happens
 * only while payload encryption is enabled and the scope-migration counter is at least 2; the work
 * goes through CryptHelper with the context and config of one shared OrgStore. Each request takes
 * one of three branches: a multipart body, a body with a content type, or a missing or untyped
 * body where only the query is encrypted. Each branch stores the handshake's client id, rebuilds
 * the request with buildEncryptedRequest and passes the reply through decryptResponse. If
 * encryption throws, yields no data or no encryption id is known, the request goes out unchanged.
 */
package com.zoho.desk.asap.api

import android.content.Context
import android.util.Base64
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import crypt.CryptException
import app.crypt.CryptHelper
import app.crypt.CryptSession
import app.crypt.EncryptedData
import cryptcore.EncryptedDataMap
import app.crypt.EncryptedRequestBodyWithParams
import app.crypt.model.HandshakeResult
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.io.IOException
import store.OrgStore

/**
 * Encrypts the query and body of authorized requests when payload encryption is enabled,
 * and decrypts responses that carry an encryption key header.
 */
class AsapEncryptionInterceptor(val context: Context) : Interceptor  {

    /**
     * Shared through OrgStore.instance, so its config, context and encryption id are read and
     * written by every request of every interceptor.
     */
    val client: OrgStore

    init {
        val orgId = ZohoDeskPrefUtil.getInstance(context).getOrgId()
        var customUrl = ZohoDeskAPIImpl.getDomainFromResponse(context)
        // An existing store is reused as is, even if the stored org id or domain has changed since
        // it was created.
        var sharedInstance = OrgStore.instance
        if (sharedInstance == null) {
            if (customUrl.substring(customUrl.length - 1) == "/") {
                customUrl = customUrl.substring(0, customUrl.length - 1)
            }
            sharedInstance = OrgStore(context, orgId, customUrl)
            OrgStore.instance = sharedInstance
        }
        client = sharedInstance
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        // Requests without this header skip encryption and go straight to the plain proceed at the
        // end.
        if (req.header("Authorization") != null) {
            if (ZohoDeskPrefUtil.getInstance(context).isPayloadEncryptionEnabled() && ZohoDeskPrefUtil.getInstance(context).getNewLoginAfterScopeMigration() >= 2) {
                val orgId = ZohoDeskPrefUtil.getInstance(context).getOrgId()
                val token = req.header("Authorization")!!
                val config = client.config
                // Replaces the shared config's headers with this request's org id and token,
                // overwriting whatever the previous request wrote.
                config.headers = hashMapOf(
                    "orgId" to orgId.toString(),
                    "Authorization" to token
                )
                val cryptContext = client.context
                var requestBodyWithParams: EncryptedRequestBodyWithParams? = null
                var dataMap: EncryptedDataMap? = null
                var data: EncryptedData? = null
                val url = req.url
                val body = req.body
                if (body != null && body is MultipartBody) {
                    val query = url.query
                    try {
                        // The raw query, which may be null, is encrypted together with the
                        // multipart body.
                        val result = CryptHelper.encryptMultipart(cryptContext, config, query, body)
                        updateEncryptionId(result.handshake)
                        requestBodyWithParams = result.encryptedData
                    } catch (ex: CryptException) {
                    }
                    // A CryptException above leaves this null, so the request falls through to the
                    // plain proceed.
                    if (requestBodyWithParams != null) {
                        val encryptedQuery = requestBodyWithParams.encryptedParams
                        if (encryptedQuery != null) {
                            val encryptionKey = requestBodyWithParams.header
                            val encryptedBody = requestBodyWithParams.body
                            // The id may come from the handshake just run or from an earlier one,
                            // since updateEncryptionId keeps the old id when none is returned.
                            if (client.getEncryptionId() != null && !client.getEncryptionId().isEmpty()) {
                                val builder = buildEncryptedRequest(req, encryptedQuery, encryptionKey, client.getEncryptionId())
                                // Swaps the original multipart body that buildEncryptedRequest
                                // copied for the encrypted one.
                                builder.method(req.method, encryptedBody)
                                return decryptResponse(chain.proceed(builder.build()))
                            }
                        }
                    }
                } else if (body != null && body.contentType() != null) {
                    val query = url.query
                    try {
                        // The whole body is written into memory and read as UTF-8 so it can be
                        // encrypted in one map with the query.
                        val buffer = Buffer()
                        body.writeTo(buffer)
                        val requestBodyString = buffer.readUtf8()
                        buffer.close()
                        val params = HashMap<String, Any>()
                        params["queryString"] = query.toString()
                        params["requestBody"] = requestBodyString
                        val result = CryptHelper.encryptMap(cryptContext, config, params)
                        updateEncryptionId(result.handshake)
                        dataMap = result.encryptedData
                    } catch (ex: CryptException) {
                    }
                    if (dataMap != null) {
                        val encryptedValues = dataMap.encryptedValues
                        val encryptionKey = dataMap.encryptionKey
                        // Both map entries must be present before the request is rebuilt;
                        // otherwise the original request is sent.
                        if (client.getEncryptionId() != null && encryptedValues["requestBody"] != null && encryptedValues["queryString"] != null && !client.getEncryptionId().isEmpty()) {
                            val builder = buildEncryptedRequest(req, encryptedValues["queryString"] as String, encryptionKey, client.getEncryptionId())
                            // The encrypted body keeps the original content type.
                            val requestBody = (encryptedValues["requestBody"] as String).toRequestBody(body.contentType())
                            builder.method(req.method, requestBody)
                            return decryptResponse(chain.proceed(builder.build()))
                        }
                    }
                } else {
                    // Reached when there is no body or the body has no content type; only the
                    // query is encrypted, and buildEncryptedRequest keeps the original body.
                    val query = url.query
                    try {
                        val result = CryptHelper.encryptString(cryptContext, config, query)
                        updateEncryptionId(result.handshake)
                        data = result.encryptedData
                    } catch (ex: CryptException) {
                    }
                    if (data != null) {
                        val encryptedQuery = data.body
                        if (client.getEncryptionId() != null && !client.getEncryptionId().isEmpty()) {
                            val encryptionId = client.getEncryptionId()
                            return decryptResponse(chain.proceed(buildEncryptedRequest(req, encryptedQuery, data.header, encryptionId).build()))
                        }
                    }
                }
            }
        }
        return chain.proceed(req)
    }

    /** The encryption id is the client id a handshake that ran returns; a kept key leaves the last one. */
    private fun updateEncryptionId(handshake: HandshakeResult) {
        // A null handshake response or a missing or empty client id leaves the stored id
        // unchanged.
        val clientId = handshake.response()?.optString("client-id")
        if (!clientId.isNullOrEmpty()) {
            client.updateEncryptionId(clientId)
        }
    }

    /**
     * Acts only when the response has a body and a waf-encryption-key header. It Base64-decodes
     * the body text, decrypts it with a new CryptSession using the first key value, and returns a
     * rebuilt response carrying the plain body. Crypt failures are rethrown as IOException, so
     * callers see them as a network error.
     */
    fun decryptResponse(oldRes: Response): Response {
        var res = oldRes
        val responseBody = res.body
        if (responseBody != null) {
            val headers = res.headers
            if (!headers.values("waf-encryption-key").isEmpty()) {
                val list = headers.values("waf-encryption-key")
                val encryptedHeader = list[0]
                var decrypted: ByteArray? = null
                try {
                    // Calling string() consumes the body, which is why a rebuilt response with a
                    // new body is returned.
                    val encryptedBytes = Base64.decode(responseBody.string(), Base64.NO_WRAP)
                    val cryptContext = client.context
                    val config = client.config
                    try {
                        val sessionHelper = CryptSession(config)
                        decrypted = sessionHelper.decrypt(cryptContext, encryptedBytes, encryptedHeader)
                    } catch (ex: CryptException) {
                        throw ex
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Other exceptions from decryption are printed and then wrapped, so the
                        // outer catch turns every decryption failure into the same IOException.
                        throw CryptException()
                    }
                } catch (ex: CryptException) {
                    throw IOException("Response could not be decrypted", ex)
                }
                if (decrypted != null) {
                    val decryptedBody = decrypted.toResponseBody(responseBody.contentType())
                    val builder = res.newBuilder()
                    // Each header is set with header(), using headers[name], which returns the
                    // last value for that name; a name that repeats ends up with that single
                    // value.
                    for (i in 0 until headers.size) {
                        val name = headers.name(i)
                        val value = headers[headers.name(i)]!!
                        builder.header(name, value)
                    }
                    // The decrypted body keeps the encrypted response's content type.
                    builder.body(decryptedBody)
                    res = builder.build()
                }
            }
        }
        return res
    }

    companion object {
        /**
         * Copies the request's url, method and headers, replacing the query with the encrypted one
         * and adding the encryption key and id headers.
         */
        @JvmStatic
        fun buildEncryptedRequest(request: Request, query: String?, encryptionKey: String, encryptionId: String): Request.Builder {
            // Passing null here removes the query from the url entirely.
            val url = request.url.newBuilder().query(query).build()
            val builder = Request.Builder()
            builder.url(url)
            builder.method(request.method, request.body)
            for (i in 0 until request.headers.size) {
                builder.addHeader(request.headers.name(i), request.headers[request.headers.name(i)]!!)
            }
            builder.addHeader("waf-encryption-key", encryptionKey)
            builder.addHeader("waf-encryption-id", encryptionId)
            return builder
        }
    }
}
