/*
 * Error codes for the payload encryptor's public key, keystore and handshake states, each with a
 * readable description.
 */
package com.zoho.payload.encryptor

enum class IAMCryptErrorCodes(private var description: String) {
    client_public_key_expired("Client public key expired"),
    keystore_not_available("Keystore not available!! May be deleted"),
    valid_client_public_key("Valid public key available, Need not trigger handshake Api"),
    handshake_failrue("Handshake api failed")
}
