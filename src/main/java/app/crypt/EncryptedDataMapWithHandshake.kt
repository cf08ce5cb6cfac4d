/*
 * Pairs encryptMap's encrypted map, null when rejected, with its handshake result.
 */
package app.crypt

import app.crypt.model.HandshakeResult
import cryptcore.EncryptedDataMap

data class EncryptedDataMapWithHandshake(
    val encryptedData: EncryptedDataMap?,
    val handshake: HandshakeResult,
)
