/*
 * Holds the state for service discovery: status text and the resolved service as observable state,
 * plus an optional WebSocket connection. The listener is given this view model so its callbacks
 * can reach nsdManager and status. onCleared stops discovery, closes any connection and marks the
 * status disconnected.
 */
package app.platform.session

import android.app.Application
import android.content.Context
import android.net.nsd.NsdManager
import androidx.lifecycle.AndroidViewModel
import app.cache.ServiceCache
import app.crypto.keys.ComposerEmpty
import app.crypto.keys.ComposerUtils
import app.crypto.keys.MutableState2
import compress.stream.WebSocketSession

class NsdDiscoveryViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts as "Ready to discover" until a listener callback or onCleared changes it.
     */
    val status: MutableState2 = ComposerUtils.mutableStateOf("Ready to discover", ComposerEmpty.DEFAULT)
    /**
     * Stays null until something stores a resolved service.
     */
    val resolvedService: MutableState2 = ComposerUtils.mutableStateOf(null, ComposerEmpty.DEFAULT)
    /**
     * Null until something assigns a session; onCleared closes it only if one is set.
     */
    var connection: WebSocketSession? = null
    /**
     * Declared before discoveryListener, so the manager exists before any listener callback can
     * read it.
     */
    val nsdManager = application.getSystemService(Context.NSD_SERVICE) as NsdManager
    val serviceCache = ServiceCache()
    /**
     * Passes this while the view model is still being constructed; the listener reads its fields
     * only inside callbacks.
     */
    val discoveryListener = NsdDiscoveryListener(this)


    public override fun onCleared() {
        super.onCleared()
        try {
            nsdManager.stopServiceDiscovery(discoveryListener)
        } catch (e: Exception) {
            // the listener may not be registered
        }
        // 1000 is the WebSocket normal-closure code.
        connection?.close(1000, "Discovery stopped")
        status.value = "Disconnected"
    }
}
