/*
 * Pairs encryptMultipart's encrypted body and params, null when rejected, with the handshake.
 */
package app.crypt

import app.crypt.model.HandshakeResult

data class EncryptedRequestBodyWithParamsAndHandshake(
    val encryptedData: EncryptedRequestBodyWithParams?,
    val handshake: HandshakeResult,
)
