package app.crypt

import okhttp3.RequestBody

/**
 * encryptedParams is null for null or blank params.
 */
data class EncryptedRequestBodyWithParams(
    val body: RequestBody,
    val encryptedParams: String?,
    val header: String,
)
