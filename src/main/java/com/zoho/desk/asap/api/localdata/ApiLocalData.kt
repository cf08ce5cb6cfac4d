package com.zoho.desk.asap.api.localdata

import client.WmsClientRegistry
import com.zoho.bm.chat.database.ZDGCSessionEntity
import sync.SyncManager

/**
 * The realtime listener ChatSessionController sets on a session's WMS client: a connect marks the sync
 * connected, so the controller stops polling, and loads the
 * latest messages; a pushed message reloads them through onMessage; a close marks it disconnected again.
 */
class ApiLocalData(
    val syncManager: SyncManager,
    val session: ZDGCSessionEntity,
    val reload: () -> Unit
) : WmsClientRegistry.Listener {

    override fun onConnect() {
        syncManager.flag = true
        // While connected the controller stops polling: what came in before the socket opened is loaded now.
        reload()
    }

    override fun onMessage(message: String) {
        reload()
    }

    override fun onClose() {
        syncManager.flag = false
    }
}
