/*
 * Turns a Retrofit response into a Kotlin Result. A non-null body becomes a success; anything else
 * becomes a failure carrying a ChatCodedException built from the error body's JSON and the HTTP
 * status.
 */
package com.zoho.bm.chat.util

import retrofit2.Response
import com.zoho.bm.chat.exceptions.ChatCodedException
import com.zoho.desk.conversation.util.ZDUtil

class ApiErrorParser{
    fun parseResult(it: Response<*>?): Result<Any?> {
        try {
            return if (it?.body() != null) {
                Result.success(it.body()!!)
            } else {
                try {
                    val msgResponse = it?.errorBody()?.string() ?: ""
                    val json = ZDUtil.safeParseJson(msgResponse)
                    // The code comes from "code" if present, else from "errorCode", else it is
                    // empty; a null response gives status 0.
                    Result.failure(
                        ChatCodedException(
                            json?.optString("message")?:"",
                            if (json?.has("code") == true) json.optString("code") else if (json?.has(
                                    "errorCode") ==true) json.optString(
                                "errorCode") else "",
                            if (it != null) it.raw().code else 0
                        )
                    )
                } catch (e: Exception) {
                    // Reached if reading or parsing the error body throws, so it falls back to the
                    // raw HTTP status message and code with an empty error code.
                    Result.failure(
                        ChatCodedException(
                            if (it != null) it.raw().message else null,
                            "",
                            if (it != null) it.raw().code else 0
                        )
                    )
                }

            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }
}
