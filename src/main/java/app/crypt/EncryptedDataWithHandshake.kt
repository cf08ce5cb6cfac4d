/*
 * Pairs encryptString's encrypted data, null when rejected, with its handshake result.
 */
package app.crypt

import app.crypt.model.HandshakeResult

data class EncryptedDataWithHandshake(
    val encryptedData: EncryptedData?,
    val handshake: HandshakeResult
)
