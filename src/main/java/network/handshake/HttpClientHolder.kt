package network.handshake

/** The handshake's HTTP client holder (kind 9 of the merged TaggedHolder: it only holds its target). */
class HttpClientHolder {
    var target: Any? = null
}
