package app.crypt.model

import org.json.JSONObject

/**
 * Outcome of a key exchange: the server's JSON answer (data) or the error that stopped it.
 * statusCode is null when the request failed before an HTTP answer came back.
 */
class HandshakeResult(
    val handshakeError: HandshakeError?,
    private val data: JSONObject? = null,
    val statusCode: Int? = null,
) {
    val error: HandshakeError?
        get() = handshakeError

    fun response(): JSONObject? = data
}
