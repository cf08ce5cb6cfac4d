package app.crypt

import okhttp3.RequestBody

/**
 * encryptedParams is null for null params or those n_2.N0 rejects.
 */
data class EncryptedRequestBodyWithParams(
    val body: RequestBody,
    val encryptedParams: String?,
    val header: String,
)
