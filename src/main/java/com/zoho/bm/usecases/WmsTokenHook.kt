/*
 * Connects a user to WMS. goAsGuest connects through AppUtils with the service's WMS token.
 * onTokenReceived builds PEX credentials from the received token and connects that user's
 * registered client. The owner's key is used as the region, and a WmsStatusListener built from
 * owner and region is attached before any connect. onTokenReceived logs exceptions instead of
 * throwing them, and onFailed does nothing.
 */
package com.zoho.bm.usecases

import app.manager.AppUtils
import sync.SyncManager
import client.WmsClientRegistry
import com.zoho.bm.wms.WmsManager
import com.zoho.bm.wms.WmsStatusListener
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.messenger.api.config.WmsConfig
import com.zoho.wms.common.WmsService
import com.zoho.wms.common.exception.WMSCommunicationException
import com.zoho.wms.common.pex.credentials.PEXCredentials
import java.util.Hashtable

class WmsTokenHook(
    val userId: String,
    val owner: SyncManager,
    val wmsToken: String?
) : ZDChatCallback.ZDTokenHook {

    override fun goAsGuest() {
        // The guest connects as SyncManager does with no hook: the domain held in key, the service's WMS token.
        AppUtils.connectWms(userId, owner.key as String?, wmsToken, owner)
    }

    override fun onTokenReceived(token: String) {
        val emailId = userId
        // This cast sits outside the try block, so a null or non-String key throws to the caller.
        val region = owner.key as String
        val socketManager = WmsManager.INSTANCE
        val cloud = WmsService(20)

        // The connect call below reads the user id back from this singleton, so it uses the value
        // set here.
        socketManager.userId = emailId

        val tokenParams = PEXCredentials(token, 9)
        tokenParams.params["userscope"] = "basic"
        tokenParams.params["oprscope"] = "READ"

        try {
            val statusListener = WmsStatusListener(owner, region)
            // The listener is replaced every time, even when the client is already connected.
            WmsClientRegistry.getClient(emailId).listener = statusListener

            // A connect happens only when the registry reports this user as not connected.
            if (!WmsClientRegistry.isConnected(emailId)) {
                val currentUserId = socketManager.userId
                val options = WmsConfig()
                // Sets the low four bits (chat, chat presence, personal and org presence) and keeps the other flags.
                options.enableChat(); options.enableChatPresence(); options.enablePersonalPresence(); options.enableOrgPresence()
                if (currentUserId != null) {
                    WmsClientRegistry.getClient(currentUserId).connect(
                        tokenParams, cloud,
                        options,
                        Hashtable<String, String>()
                    )
                }
            }
        } catch (e: WMSCommunicationException) {
            Logger.checkAndLogMessage("WMSCommunicationException ${e.message}")
        } catch (e: Exception) {
            Logger.checkAndLogMessage("Exception ${e.message}")
        }
    }

    // Failures are ignored.
    override fun onFailed(exception: Exception) {}
}
