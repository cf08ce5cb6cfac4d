package network.handshake

/** The handshake's HTTP client holder: it only holds its target. */
class HttpClientHolder {
    var target: Any? = null
}
