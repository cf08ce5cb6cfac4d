package app.network3

import app.http.ClientConfigurer
import app.http.NoOpFileCallback
import app.http.ProgressReportLambda
import app.json.toJsonElement
import app.platform.session.FileLambda
import app.utils.CommonUtils
import io.ktor.client.HttpClient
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
import kotlin.jvm.functions.Function1
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import com.zoho.desk.platform.proto.api.ZPRestAPIResult
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPRequestBodyType
import com.zoho.desk.platform.proto.type.ZPRestAPIResponseType
import java.net.NoRouteToHostException
import java.net.SocketException
import java.nio.channels.UnresolvedAddressException
import java.security.cert.CertPathValidatorException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

object RestApiClient {
        suspend fun send(
            baseUrl: String,
            method: String,
            path: ArrayList<String>,
            queryParameters: Map<String, Any?>,
            headers: Map<String, String>,
            contentType: TypedValue?,
            body: ZPRequestBodyType?,
            responseType: ZPRestAPIResponseType,
            formFields: Map<String, TypedValue?> = hashMapOf(),
            onSendProgress: Function1<*, *>? = null,
            onReceiveProgress: Function1<*, *>? = null,
            fileCallback: FileLambda= NoOpFileCallback.NO_OP,
            errorHandler: suspend (response: HttpResponse, statusCode: Int) -> String =badResponse(),
            ): ZPRestAPIResult {
            // Every failure is returned as a result, never thrown. The when branches are checked
            // in order, and NoRouteToHostException extends SocketException. It must stay ahead of
            // the SocketException branch to report CannotConnectToHost.
            try {
                val builder = URLBuilder()
                builder.takeFrom(baseUrl)
                // Assigning pathSegments replaces any path already present in baseUrl.
                builder.pathSegments = path
                val actualUrl = builder.build()

                val response = client.request(actualUrl) {
                    this.method = HttpMethod.parse(method)

                    // Ktor's parameter() skips null values, so null-valued entries are left out of
                    // the query.
                    queryParameters.forEach { attribute ->
                        parameter(attribute.key, attribute.value)
                    }

                    // append keeps any existing value for the same header name instead of
                    // replacing it.
                    headers.forEach { (key, value) ->
                        this.headers.append(key, value )
                    }

                    // When formFields is non-empty, contentType, body and fileCallback are
                    // ignored.
                    if (formFields.isNotEmpty()) {
                        // Null field values become JsonNull, so the key is still sent.
                        val cardBindingMap = formFields.mapValuesTo(HashMap<String, JsonElement>()) { (_, value) ->
                            value?.toJsonElement() ?: JsonNull
                        }
                        this.contentType(ContentType.MultiPart.FormData)
                        setBody(
                            MultiPartFormDataContent(
                                CommonUtils.buildMultipartForm(
                                    com.zoho.desk.conversation.map.DispatchLambda(
                                        JsonObject(cardBindingMap), 18
                                    )
                                )
                            )
                        )
                    }
                    else{
                        CommonUtils.writeRequestBody(this, contentType,body,fileCallback)
                    }
                    if (onSendProgress != null) {
                        onUpload(ProgressReportLambda(onSendProgress, null, 0))
                    }
                    if (onReceiveProgress != null) {
                        onDownload(ProgressReportLambda(onReceiveProgress, null, 1))
                    }
                }
                return CommonUtils.parseApiResponse(response, responseType, actualUrl.toString(), errorHandler)
            } catch (e: Exception) {
                // The same reason covers an unresolved host and an aborted connection.
                val message="NoInternet"
                println(e.message)
                // Map the failure to the reason reported in the result
                when(e){
                    is UnresolvedAddressException -> {return ZPRestAPIResult(reason = message)}
                    is X6.b_2, is Y6.H_2, is M8.R0_2 -> {return ZPRestAPIResult(reason ="TimeOut")}
                    is X6.a_2, is NoRouteToHostException -> {return ZPRestAPIResult(reason ="CannotConnectToHost")}
                    is SSLHandshakeException,is SSLPeerUnverifiedException,is CertPathValidatorException ->{return ZPRestAPIResult(reason ="SSLError")}
                    is SocketException -> {
                        // A null message fails both checks and falls through to
                        // NetworkConnectionLost.
                        val msg = e.message?.lowercase()
                        if (msg?.contains("software caused connection abort") == true){
                            return ZPRestAPIResult(reason = message)
                        }
                        return ZPRestAPIResult(reason = "NetworkConnectionLost")
                    }
                    else -> {return ZPRestAPIResult(reason = e.message)}
                }
            }
        }

        val timeout = 60.seconds.toJavaDuration()
        /**
         * One client is shared by all calls and is created when RestApiClient is first used.
         */
        val client = HttpClient(W6.a_2, ClientConfigurer.CLIENT_SETUP)
    }
