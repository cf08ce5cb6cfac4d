package app.crypt

import e9.H_2

/**
 * encryptedParams is null for null params or those n_2.N0 rejects.
 */
data class EncryptedRequestBodyWithParams(
    val body: H_2,
    val encryptedParams: String?,
    val header: String,
)
