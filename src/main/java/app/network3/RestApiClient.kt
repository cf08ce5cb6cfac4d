/*
 * Sends one HTTP request through a shared Ktor client on the OkHttp engine and returns the outcome
 * as a ZPRestAPIResult. send builds the URL, applies the method, query parameters and headers,
 * then picks a body: a multipart form when formFields has entries, otherwise whatever RestApiCodec
 * writes for the typed body. Optional upload and download progress callbacks are attached, and
 * RestApiCodec parses the response for the expected result type. Failures other than coroutine
 * cancellation are caught and turned into short error strings in the result instead of being
 * thrown.
 */
package app.network3

import app.http.ClientConfigurer
import app.http.NoOpFileCallback
import app.http.ProgressReportLambda
import app.http.RestApiCodec
import app.text.compose.TextHelper
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.onDownload
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlin.jvm.functions.Function1
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import com.zoho.desk.platform.proto.api.ZPRestAPIResult
import com.zoho.desk.platform.proto.type.File
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPRequestBodyType
import com.zoho.desk.platform.proto.type.ZPRestAPIResponseType
import java.net.NoRouteToHostException
import java.net.SocketException
import java.nio.channels.UnresolvedAddressException
import java.security.cert.CertPathValidatorException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

@Suppress("UNCHECKED_CAST")
object RestApiClient {
        suspend fun send(
            appId: String,
            method: String,
            paths: ArrayList<String>,
            queryParams: Map<String, Any?>,
            headers: Map<String, String>,
            requestBody: TypedValue?,
            requestBodyType: ZPRequestBodyType?,
            expectedResultType: ZPRestAPIResponseType,
            formFields: Map<String, TypedValue?> = hashMapOf(),
            onSendProgress: Function1<*, *>? = null,
            onReceiveProgress: Function1<*, *>? = null,
            fileCallback: (File, (ByteArray) -> Unit) -> Any? = NoOpFileCallback.NO_OP,
            errorHandler: suspend (String, suspend () -> ByteReadChannel) -> TypedValue? = badResponse(),
            ): ZPRestAPIResult {
            try {
                val builder = URLBuilder()
                builder.takeFrom(appId)
                builder.pathSegments = paths
                val actualUrl = builder.build()

                val response = client.request(actualUrl) {
                    // HttpMethod.parse does not reject unknown verbs; any string that is not a
                    // predefined method becomes a custom method.
                    this.method = HttpMethod.parse(method)

                    // Ktor's parameter skips null values, so a null entry adds no query parameter.
                    // Other values are sent through toString().
                    queryParams.forEach { attribute ->
                        parameter(attribute.key, attribute.value)
                    }

                    // Headers are appended rather than set, so a key already present gains a
                    // second value.
                    headers.forEach { (key, value) ->
                        this.headers.append(key, value )
                    }

                    // When formFields has entries they take precedence, and requestBody and
                    // requestBodyType are ignored.
                    if (formFields.isNotEmpty()) {
                        // Null field values become JsonNull so their keys stay in the object. All
                        // fields travel together as one JSON object in a single form field.
                        val cardBindingMap = formFields.mapValuesTo(HashMap<String, JsonElement>()) { (_, value) ->
                            value?.let(TextHelper::toJsonElement) ?: JsonNull
                        }
                        this.contentType(ContentType.MultiPart.FormData)
                        setBody(
                            MultiPartFormDataContent(
                                RestApiCodec.buildMultipartForm(
                                    DataJsonFormField(
                                        JsonObject(cardBindingMap)
                                    )
                                )
                            )
                        )
                    }
                    else{
                        // A missing body type falls back to none.
                        RestApiCodec.writeRequestBody(this, requestBody, requestBodyType ?: ZPRequestBodyType.none, fileCallback)
                    }
                    if (onSendProgress != null) {
                        // The callback is cast to take a Float. The cast is unchecked, so its real
                        // parameter type is only tested when the callback is invoked.
                        onUpload(ProgressReportLambda(0, onSendProgress as (Float) -> Unit)::invoke)
                    }
                    if (onReceiveProgress != null) {
                        onDownload(ProgressReportLambda(1, onReceiveProgress as (Float) -> Unit)::invoke)
                    }
                }
                // Parsing happens inside the try, so any exception it throws goes through the same
                // mapping below. The built URL and errorHandler are passed along with the
                // response.
                return RestApiCodec.parseApiResponse(response, expectedResultType, actualUrl.toString(), errorHandler)
            } catch (e: Exception) {
                // The same "NoInternet" text serves both an unresolved address and a connection
                // abort.
                val message="NoInternet"
                // Branches are tested in order. TimeoutCancellationException is a
                // CancellationException, so it is matched first and reported as TimeOut. Any other
                // cancellation is rethrown so the coroutine still cancels. NoRouteToHostException
                // is a SocketException, so it is caught before the general SocketException branch.
                println(e.message)
                // Map the failure to the reason reported in the result
                when(e){
                    is UnresolvedAddressException -> {return ZPRestAPIResult(errorMessage = message)}
                    is SocketTimeoutException, is HttpRequestTimeoutException, is TimeoutCancellationException -> {return ZPRestAPIResult(errorMessage ="TimeOut")}
                    is CancellationException -> throw e
                    is ConnectTimeoutException, is NoRouteToHostException -> {return ZPRestAPIResult(errorMessage ="CannotConnectToHost")}
                    is SSLHandshakeException,is SSLPeerUnverifiedException,is CertPathValidatorException ->{return ZPRestAPIResult(errorMessage ="SSLError")}
                    is SocketException -> {
                        // Lowercasing makes the match case-insensitive; "Software caused
                        // connection abort: recv failed" maps to NoInternet. A null message falls
                        // through to NetworkConnectionLost.
                        val msg = e.message?.lowercase()
                        if (msg?.contains("software caused connection abort") == true){
                            return ZPRestAPIResult(errorMessage = message)
                        }
                        return ZPRestAPIResult(errorMessage = "NetworkConnectionLost")
                    }
                    else -> {return ZPRestAPIResult(errorMessage = e.message)}
                }
            }
        }

        val timeout = 60.seconds.toJavaDuration()
        /**
         * One client is created when the object is first used and is shared by every send call.
         * Its setup block comes from ClientConfigurer and is cast to an OkHttp configuration
         * block.
         */
        val client = HttpClient(OkHttp, ClientConfigurer.CLIENT_SETUP as HttpClientConfig<OkHttpConfig>.() -> Unit)
    
        // The default stream handler: with none given, a streamed response carries no value.
        private fun badResponse(): suspend (String, suspend () -> ByteReadChannel) -> TypedValue? = { _, _ -> null }
    }
