package client

import com.zoho.gc.gc_base.Logger
import com.zoho.wms.common.websocket.WebSocketHandler
import com.zoho.wms.common.websocket.WebSocketV13
import java.util.concurrent.ConcurrentHashMap

/**
 * Business messaging's realtime clients, one per WMS id (written from the callers in ChatSessionController,
 * ChatViewModel and AppUtils.connectWms; the PEX client they were built on stands nowhere). A client holds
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

        fun connect(url: String) {
            val webSocket = WebSocketV13(url)
            webSocket.setHandler(this)
            socket = webSocket
            webSocket.connect()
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
