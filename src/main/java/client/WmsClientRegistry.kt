package client

import com.zoho.bm.wms.WmsStatusListener
import com.zoho.gc.gc_base.Logger
import com.zoho.messenger.api.config.WmsConfig
import com.zoho.wms.common.WmsService
import com.zoho.wms.common.exception.WMSCommunicationException
import com.zoho.wms.common.pex.credentials.PEXCredentials
import com.zoho.wms.common.websocket.WebSocketHandler
import com.zoho.wms.common.websocket.WebSocketV13
import java.util.Hashtable
import java.util.concurrent.ConcurrentHashMap

/**
 * Business messaging's realtime clients, one per WMS id (used by ChatSessionController,
 * ChatViewModel and AppUtils.connectWms). A client holds
 * the websocket (com.zoho.wms's WebSocketV13) and hands what it receives to its listener.
 */
object WmsClientRegistry {

    interface Listener {
        fun onConnect()
        fun onMessage(message: String)
        fun onClose()
    }

    class WmsClient(val id: String) : WebSocketHandler {
        /** A listener set once the socket is already open learns of it at once. */
        var listener: Listener? = null
            set(value) {
                field = value
                if (connected) value?.onConnect()
            }
        var socket: WebSocketV13? = null

        @Volatile
        var connected = false

        /**
         * Connects over a websocket to the domain (ws for http, wss for https, as the WMS adapter forms its url),
         * naming this client's WMS id and, when there is one, the WMS token.
         */
        fun connect(domain: String, token: String?) {
            val url = domain.replaceFirst("http", "ws").trimEnd('/') + "/?sessionId=" + id +
                (if (token.isNullOrEmpty()) "" else "&token=" + token)
            val webSocket = WebSocketV13(url)
            webSocket.setHandler(this)
            socket = webSocket
            webSocket.connect()
        }

        /**
         * The signed-in connect (WmsTokenHook): the domain is the one its connection handler holds, as WMSPEXAdapter
         * takes it from its handler, and the token is the credentials' key.
         */
        fun connect(credentials: PEXCredentials, service: WmsService, config: WmsConfig, header: Hashtable<*, *>) {
            val domain = (listener as? WmsStatusListener)?.domain
            if (domain.isNullOrBlank()) throw WMSCommunicationException("Domain should be given")
            connect(domain, credentials.key)
        }

        fun disconnect() {
            socket?.close()
            socket = null
            connected = false
        }

        override fun onConnectStart() {}

        override fun onConnect() {
            connected = true
            listener?.onConnect()
        }

        override fun onMessage(message: String) {
            Logger.checkAndLogMessage("WMS message $message")
            listener?.onMessage(message)
        }

        override fun onClose(code: Int) {
            connected = false
            listener?.onClose()
        }
    }

    private val clients = ConcurrentHashMap<String, WmsClient>()

    @JvmStatic
    fun getClient(id: String): WmsClient = clients.getOrPut(id) { WmsClient(id) }

    @JvmStatic
    fun isConnected(id: String): Boolean = clients[id]?.connected == true

    @JvmStatic
    fun disconnect(id: String) {
        clients.remove(id)?.disconnect()
    }
}
