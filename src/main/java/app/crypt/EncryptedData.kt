/*
 * Holds an encrypted Base64 body with the header from encryptSessionKey.
 */
package app.crypt

data class EncryptedData(
    val body: String?,
    val header: String
)
