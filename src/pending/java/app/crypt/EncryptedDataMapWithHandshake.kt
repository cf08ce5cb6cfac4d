package app.crypt

import app.crypt.model.HandshakeResult

/**
 * encryptedData is null when isHandshakeValid rejects the handshake.
 */
data class EncryptedDataMapWithHandshake(
    val encryptedData: ActionHandler2?,
    val handshake: HandshakeResult,
)
