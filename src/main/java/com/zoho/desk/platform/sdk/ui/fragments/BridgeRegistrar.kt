package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge

internal class BridgeRegistrar(private val owner: BaseScreenFragment) :
    Function1<ZPlatformListDataBridge?, Unit> {
    override fun invoke(bridge: ZPlatformListDataBridge?) {
        // Null bridges are skipped, so only real bridges are added; a row bound again adds nothing.
        bridge?.takeIf { it !in owner.dataBridges }?.let { owner.dataBridges.add(it) }
    }
}
