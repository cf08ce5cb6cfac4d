/*
 * Turns a Retrofit response into a Result. A non-null body becomes success; anything else becomes
 * a failure carrying a ChatException built from the JSON error body and the HTTP status.
 */
package com.zoho.gc.chat.util

import retrofit2.Response
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.chat.exceptions.ChatException

internal object ErrorResultParser {

    fun <T> parseErrorResult(response: Response<T>?): Result<T> {
        return try {
            if (response?.body() != null) {
                Result.success(response.body()!!)
            }
            else{
                try {
                    // A null response or a missing error body is read as an empty string, and a
                    // null response gives status 0.
                    val errorStream = response?.errorBody()?.string() ?: ""
                    val json = errorStream.let {
                        ZDUtil.safeParseJson(it)
                    }
                    val message = json?.optString("message") ?: ""
                    Result.failure(
                        ChatException(
                            message,
                            json.let {
                                // "code" wins over "errorCode"; with neither, or with no parsed
                                // JSON, the code is empty.
                                when {
                                    it?.has("code") == true -> it.optString("code")
                                    it?.has("errorCode") == true -> it.optString("errorCode")
                                    else -> ""
                                }
                            }, response?.raw()?.code ?: 0
                        )
                    )
                } catch (e: Exception) {
                    /*
                        ignore the exception and just return the
                        failure result here
                     */
                    Result.failure(
                        ChatException(
                            response?.raw()?.message,
                            "",
                            response?.raw()?.code ?: 0
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // An exception that escapes the inner handling is returned as the failure unchanged.
            Result.failure(e)
        }
    }
}
