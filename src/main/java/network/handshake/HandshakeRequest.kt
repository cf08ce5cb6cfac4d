/*
 * Sends one POST handshake to baseUrl plus a fixed path through the HttpClient kept in holder, and
 * returns a HandshakeResult instead of throwing. Scope, algorithm, key size and the JSON payload
 * travel as query parameters, and the caller's extra headers are appended. A 2xx reply is parsed
 * into data. Any other status keeps its code and carries the body text as the exception message. A
 * failure while building, sending or parsing yields a result with an error and no status code.
 */
package network.handshake

import com.zoho.payload.encryptor.IAMCryptErrorCodes

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

import kotlinx.coroutines.CoroutineScope

import app.crypt.model.HandshakeError
import app.crypt.model.HandshakeResult

import org.json.JSONObject

class HandshakeRequest(
    private val holder: HttpClientHolder,
    private val baseUrl: String,
    private val scopeName: String,
    private val payload: JSONObject,
    private val extraHeaders: HashMap<String, String>
) {
    suspend operator fun invoke(scope: CoroutineScope): HandshakeResult {
        return try {
            // If holder.target is not an HttpClient, the cast throws and the catch below turns it
            // into a handshake error.
            val clientPlugin = holder.target as HttpClient
            val reqUrl = "$baseUrl/zwaf/encryption/handshake"
            val request: HttpRequestBuilder = HttpRequestBuilder().apply {
                url(reqUrl)
                contentType(ContentType.Application.Json)
                parameter("scope", scopeName)
                parameter("algorithm", "RSA")
                parameter("size", "2048")
                // The payload is serialized into the query string, not the request body.
                parameter("data", payload.toString())
                headers {
                    extraHeaders.forEach { (name, value) -> append(name, value) }
                }
                method = HttpMethod.Post
            }
            val response: HttpResponse = clientPlugin.request(request)
            val statusCode: Int = response.status.value
            // The range is inclusive. A 204 with an empty body counts as success, but
            // JSONObject("") throws and ends in the catch branch.
            if (statusCode in 200..299) {
                val responseystring: String = response.bodyAsText()
                HandshakeResult(
                    handshakeError = null,
                    data = JSONObject(responseystring),
                    statusCode = statusCode
                )
            } else {
                val responseString: String = response.bodyAsText()
                val ex = Exception(responseString)
                HandshakeResult(
                    handshakeError = HandshakeError(
                        IAMCryptErrorCodes.handshake_failrue,
                        ex
                    ),
                    statusCode = statusCode
                )
            }
        } catch (exception: Exception) {
            // No statusCode is passed here, so the result gets the constructor's default.
            HandshakeResult(
                handshakeError = HandshakeError(
                    IAMCryptErrorCodes.handshake_failrue,
                    exception
                )
            )
        }
    }
}
