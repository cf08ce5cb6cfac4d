package com.zoho.bm.wms

import client.WmsClientRegistry
import sync.SyncManager

/**
 * The connection handler WmsTokenHook sets on a signed-in user's WMS client before it connects: it holds the
 * domain the client connects to, as WMSPEXAdapter reads its connection
 * handler's domain, and marks the sync connected while the socket is open.
 */
class WmsStatusListener(val syncManager: SyncManager, val domain: String) : WmsClientRegistry.Listener {

    override fun onConnect() {
        syncManager.flag = true
    }

    override fun onMessage(message: String) {}

    override fun onClose() {
        syncManager.flag = false
    }
}
