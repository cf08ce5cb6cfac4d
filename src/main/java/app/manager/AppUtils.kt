package app.manager

import client.WmsClientRegistry
import com.zoho.gc.gc_base.Logger
import sync.SyncManager

/**
 * The members of the R8-merged AppUtils that business messaging calls (written from its callers; the other
 * members the merged class holds belong to the renderer and wait in src/pending with their callers).
 */
object AppUtils {
    /** The IM domain BotChatFragment derives the service hosts from. */
    @JvmField
    var defaultLabel: String = ""

    /**
     * Opens the session's realtime connection as a guest: the WMS client for the id connects over a websocket
     * to the domain the SDK was given (ws for http, wss for https, as the WMS adapter forms its url), naming
     * the WMS id and, when the service handed one out, the WMS token.
     */
    @JvmStatic
    fun connectWms(wmsId: String, domain: String?, wmsToken: String?, syncManager: SyncManager) {
        if (domain.isNullOrEmpty()) return
        val client = WmsClientRegistry.getClient(wmsId)
        try {
            client.connect(domain, wmsToken)
        } catch (e: Exception) {
            Logger.checkAndLogMessage("WMS connect failed: " + e.message)
        }
    }
}
