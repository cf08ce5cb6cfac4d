package com.zoho.answerbot.chat.util

import com.zoho.answerbot.chat.exceptions.ChatException
import com.zoho.desk.conversation.util.ZDUtil
import org.json.JSONObject
import retrofit2.Response

/**
 * The answer bot's reading of a service response: the body on success, otherwise a ChatException
 * with the error body's message and code and the HTTP status.
 */
object AnswerBotResponseParser {

    @JvmStatic
    fun <T> parseErrorResponse(response: Response<T>?): Result<T> {
        // Non-null data gives success. Otherwise the failure carries the JSON message, code
        // and HTTP status, with 0 when there is no response.
        try {
            val rawData = response?.body()
            if (rawData != null) {
                return Result.success(rawData)
            }

            try {
                // Parse errorBody as raw JSON
                val errorBody = response?.errorBody()?.string() ?: ""
                val errorJson: JSONObject? = ZDUtil.safeParseJson(errorBody)

                val errorMsg = errorJson?.optString("message") ?: ""

                // "code" takes precedence over "errorCode"; an empty string is used when
                // neither is present.
                val errorCode =
                    if (errorJson?.has("code") == true) errorJson.optString("code")
                    else if (errorJson?.has("errorCode") == true) errorJson.optString("errorCode")
                    else ""

                return Result.failure(
                    ChatException(errorMsg, errorCode, response?.raw()?.code ?: 0)
                )
            } catch (e: Exception) {
                // If parsing fails, fall back to response.message()

                return Result.failure(
                    ChatException(response?.raw()?.message, "", response?.raw()?.code ?: 0)
                )
            }
        } catch (e: Exception) {
            // Any exception outside the parsing block is returned as the failure itself.
            return Result.failure(e)
        }


    }
}
