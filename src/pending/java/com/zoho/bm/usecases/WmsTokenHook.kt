package com.zoho.bm.usecases

import sync.SyncManager
import client.WmsClientRegistry
import com.zoho.bm.wms.WmsManager
import com.zoho.bm.wms.WmsStatusListener
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDChatCallback
import app.ui.util.CompatUtils
import credentials.CancellableTask
import errors.WmsCommunicationException
import guest.GuestConnector
import request.RequestOptions
import java.util.Hashtable
import kotlin.jvm.internal.Ref

/**
 * Connects to WMS as a guest or with a received token.
 */
class WmsTokenHook(
    val userId: String,
    val owner: SyncManager,
    val domainRef: Ref.ObjectRef<String>
) : ZDChatCallback.ZDTokenHook {

    override fun goAsGuest() {
        // Throws if flag or domainRef.element is null or not a String.
        GuestConnector.connectWms(userId, owner.flag as String, domainRef.element as String, owner)
    }

    override fun onTokenReceived(token: String) {
        val emailId = userId
        val region = owner.flag as String
        val socketManager = WmsManager
        val cloud = CompatUtils(20)

        // Set first because currentUserId is read back from here below.
        socketManager.userId = emailId

        val tokenParams = CancellableTask(token, 9)
        tokenParams.params["userscope"] = "basic"
        tokenParams.params["oprscope"] = "READ"

        try {
            // The listener is replaced even when the client is already connected.
            val statusListener = WmsStatusListener(0, owner, region)
            WmsClientRegistry.getClient(emailId).listener = statusListener

            // Connects only when not already connected, so a repeated token does not reconnect.
            if (!WmsClientRegistry.isConnected(emailId)) {
                val currentUserId = socketManager.userId
                val options = RequestOptions()
                // Sets the low four bits and keeps the other flags.
                options.flags = options.flags or 0xfL
                if (currentUserId != null) {
                    WmsClientRegistry.getClient(currentUserId).connect(
                        tokenParams, cloud,
                        options,
                        Hashtable()
                    )
                }
            }
        } catch (e: WmsCommunicationException) {
            Logger.checkAndLogMessage("WMSCommunicationException ${e.message}")
        } catch (e: Exception) {
            Logger.checkAndLogMessage("Exception ${e.message}")
        }
    }

    // Failures are ignored.
    override fun onFailed(exception: Exception) {}
}
