package com.zoho.bm.usecases

import app.manager.AppUtils
import sync.SyncManager
import com.zoho.gc.gc_base.ZDChatCallback

/**
 * Connects to WMS as a guest or with a received token.
 * The signed-in connect's PEX client pieces (WmsManager, WmsStatusListener, CompatUtils kind 20, CancellableTask
 * kind 9, RequestOptions) stand nowhere: both ways connect through AppUtils.connectWms, the guest with the
 * service's WMS token, a signed-in user with the token the host app handed over.
 */
class WmsTokenHook(
    val userId: String,
    val owner: SyncManager,
    val wmsToken: String?
) : ZDChatCallback.ZDTokenHook {

    override fun goAsGuest() {
        AppUtils.connectWms(userId, owner.key as String?, wmsToken, owner)
    }

    override fun onTokenReceived(token: String) {
        AppUtils.connectWms(userId, owner.key as String?, token, owner)
    }

    override fun onFailed(exception: Exception) {}
}
