/*
 * Builds Ktor request bodies from a TypedValue and turns Ktor responses back into a
 * ZPRestAPIResult. writeRequestBody picks the body shape from the request body type, and only for
 * POST, PUT and PATCH; guessContentType gives file bodies their content type from the file name.
 * parseApiResponse first splits on the status code, then decodes a 2xx body as the declared
 * response type. Streamed responses are not read here: a file name and a lazy channel go to the
 * caller's function, which produces the value.
 */
package app.http

import com.zoho.desk.platform.proto.api.ZPRestAPIResult
import com.zoho.desk.platform.proto.type.File
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPRequestBodyType
import com.zoho.desk.platform.proto.type.ZPRestAPIResponseType
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.ParametersBuilder
import io.ktor.http.content.PartData
import io.ktor.http.contentType
import io.ktor.http.formUrlEncode
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.ByteReadChannel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import network.RequestBodyException
import okio.ByteString.Companion.encodeUtf8
import app.text.compose.TextHelper
import platform.PlatformExtensions

/**
 * The REST client's request bodies and response parsing.
 */
object RestApiCodec {
        /**
         * Returns the parts the block appends; writeRequestBody wraps them in
         * MultiPartFormDataContent for the multipart body kind.
         */
        @JvmStatic
        // This is Ktor's formData(block) (io.ktor.client.request.forms.FormDslKt), inlined.
        fun buildMultipartForm(block: FormBuilder.() -> Unit): List<PartData> = formData(block)

        /**
         * The response type decides how the body is read, and the key is used only to name a
         * stream's file when the server gives no name.
         */
        @JvmStatic
        suspend fun parseApiResponse(
            response: io.ktor.client.statement.HttpResponse,
            type: ZPRestAPIResponseType,
            key: String,
            function: suspend (String, suspend () -> ByteReadChannel) -> TypedValue?,
        ): ZPRestAPIResult {
            val statusCode = response.status.value
            // Any status outside 200..299 returns early with the raw body text as the value and
            // the status description, which the success result never carries.
            if (!(200 <= statusCode && statusCode < 300)) {
                val body = response.call.bodyNullable(typeInfo<String>()) as? String
                val errorValue = TypedValue(body)
                val headers = HashMap<String, String>()
                // A header with several values becomes one comma-joined string, e.g. two
                // Set-Cookie values a and b give "a,b".
                response.headers.forEach { name, values -> headers[name] = values.joinToString(",") }
                return ZPRestAPIResult(errorValue, response.status.value, headers, response.status.description)
            }
            val value: TypedValue? = when (type) {
                ZPRestAPIResponseType.json -> {
                    // An empty or missing body gives a null value rather than an error; a body
                    // that is not a JSON object makes decodeFromString throw.
                    val body = (response.call.bodyNullable(typeInfo<String>()) as? String)?.takeIf { it.isNotEmpty() }
                    body?.let { TextHelper.structToTypedValue(Json.decodeFromString<JsonObject>(it)) }
                }
                ZPRestAPIResponseType.jsonArray -> {
                    val body = (response.call.bodyNullable(typeInfo<String>()) as? String)?.takeIf { it.isNotEmpty() }
                    body?.let {
                        val listValue = TextHelper.toListValue(Json.decodeFromString<JsonArray>(it))
                        // The value carries only the list built from the array.
                        TypedValue(null, null, null, null, null, null, listValue)
                    }
                }
                // The body is never read for this type, so whatever the server sent is ignored.
                ZPRestAPIResponseType.empty -> TypedValue()
                ZPRestAPIResponseType.stream -> {
                    val contentDisposition = response.headers[HttpHeaders.ContentDisposition]
                    // Each part of the header is checked in order, and the first one with a
                    // non-blank name wins. For example, filename*=UTF-8''r.pdf gives "r.pdf", and
                    // filename="a.txt" gives "a.txt". A filename*= part without '' yields an empty
                    // string and is skipped.
                    var fileName = contentDisposition?.split(";")?.map { it.trim() }?.firstNotNullOfOrNull { part ->
                        when {
                            part.startsWith("filename*=", ignoreCase = true) ->
                                part.substringAfter("=", "").substringAfter("''", "").trim('"')
                            part.startsWith("filename=", ignoreCase = true) ->
                                part.substringAfter("=", "").trim('"')
                            else -> null
                        }?.takeIf { it.isNotBlank() }
                    }
                    if (fileName == null) {
                        // Without a file name from the server, one is derived from the key.
                        fileName = key.encodeUtf8().md5().hex()
                        // The subtype becomes the extension, e.g. application/pdf gives
                        // "<hash>.pdf"; with no content type the hash stands alone.
                        val extension = response.contentType()?.contentSubtype ?: ""
                        if (extension.length > 0) {
                            fileName = "$fileName.$extension"
                        }
                    }
                    // The channel is opened only if the function calls the lambda, so the function
                    // decides whether and how the stream is consumed.
                    function(fileName, { response.bodyAsChannel() })
                }
                ZPRestAPIResponseType.string -> {
                    val body = response.call.bodyNullable(typeInfo<String>()) as? String
                    body?.let { PlatformExtensions.stringToTypedValue(it) }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // Built the same way as the error branch's headers, so both results present headers
            // alike.
            val headers = HashMap<String, String>()
            response.headers.forEach { name, values -> headers[name] = values.joinToString(",") }
            return ZPRestAPIResult(value, response.status.value, headers)
        }

        @JvmStatic
        @Throws(RequestBodyException::class)
        fun writeRequestBody(
            builder: HttpRequestBuilder,
            value: TypedValue?,
            type: ZPRequestBodyType,
            readBytesFromFile: (File, (ByteArray) -> Unit) -> Any?,
        ) {
            // Other methods get no body and no content type, with no error.
            if (!listOf(HttpMethod.Post, HttpMethod.Put, HttpMethod.Patch).contains(builder.method)) {
                return
            }
            // Body kinds by ordinal: 1 multipart form, 2 url-encoded form, 3 text, 4 JSON, 5 file or bytes.
            when (type.ordinal) {
                1 -> {
                    // Missing or empty fields leave the request without a content type or body.
                    val fields = value?.jsonObject?.fields?.takeIf { it.isNotEmpty() }
                    if (fields != null) {
                        builder.contentType(ContentType.MultiPart.FormData)
                        builder.setBody(MultiPartFormDataContent(buildMultipartForm {
                            for ((fieldKey, fieldValue) in fields) {
                                // Fields that have no string form are left out of the form rather
                                // than sent empty.
                                PlatformExtensions.toStringValue(fieldValue)?.let { append(fieldKey, it) }
                            }
                        }))
                    }
                }
                2 -> {
                    val fields = value?.jsonObject?.fields?.takeIf { it.isNotEmpty() }
                    if (fields != null) {
                        builder.contentType(ContentType.Application.FormUrlEncoded)
                        val parameters = ParametersBuilder()
                        for ((fieldKey, fieldValue) in fields) {
                            val text = PlatformExtensions.toStringValue(fieldValue)
                            if (text != null) {
                                parameters.append(fieldKey, text)
                            }
                        }
                        // The parameters are encoded into one body string, e.g. fields a=1 and b=2
                        // give "a=1&b=2".
                        builder.setBody(parameters.build().formUrlEncode())
                    }
                }
                3 -> {
                    if (value != null) {
                        // The text body is set without a content type of its own.
                        val text = PlatformExtensions.toBodyString(value)
                        if (text != null) {
                            builder.setBody(text)
                        }
                    }
                }
                4 -> {
                    // Only an object value becomes a JSON body; a list or scalar value sends
                    // nothing.
                    val jsonObject = value?.jsonObject
                    if (jsonObject != null) {
                        val json = TextHelper.toJsonObject(jsonObject)
                        builder.contentType(ContentType.Application.Json)
                        builder.setBody(Json.encodeToString(json))
                    }
                }
                5 -> {
                    val fileValue = value?.fileValue
                    if (fileValue != null) {
                        // The content type is set before the bytes are read, so if
                        // readBytesFromFile never calls back, the request keeps the type but has
                        // no body.
                        builder.contentType(guessContentType(fileValue.fileName))
                        readBytesFromFile(fileValue) { bytes -> builder.setBody(bytes) }
                    } else {
                        // Raw bytes are used only when the value has no file, so a file takes
                        // precedence.
                        val byteValue = value?.byteValue
                        if (byteValue != null) {
                            builder.contentType(ContentType.Application.OctetStream)
                            builder.setBody(byteValue.toByteArray())
                        }
                    }
                }
                else -> {
                }
            }
        }

        @JvmStatic
        fun guessContentType(fileName: String): ContentType {
            // Only the text after the last dot counts, lowercased: "Photo.JPG" gives JPEG, while a
            // name with no dot or an unknown extension gives octet-stream.
            return when (fileName.substringAfterLast('.', "").lowercase()) {
                "txt" -> ContentType.Text.Plain
                "html", "htm" -> ContentType.Text.Html
                "json" -> ContentType.Application.Json
                "xml" -> ContentType.Text.Xml
                "zip" -> ContentType.Application.Zip
                "pdf" -> ContentType.Application.Pdf
                "jpg", "jpeg" -> ContentType.Image.JPEG
                "png" -> ContentType.Image.PNG
                "gif" -> ContentType.Image.GIF
                "mp3" -> ContentType.Audio.MPEG
                "mp4" -> ContentType.Video.MP4
                else -> ContentType.Application.OctetStream
            }
        }
}
