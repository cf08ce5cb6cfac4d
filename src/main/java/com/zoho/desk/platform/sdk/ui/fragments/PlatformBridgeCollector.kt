/*
 * Adds each non-null list data bridge it receives to the base fragment's dataBridges, and ignores
 * null.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge

public class PlatformBridgeCollector(public val fragment: BaseScreenFragment) : (ZPlatformListDataBridge?) -> Unit {

    override fun invoke(bridge: ZPlatformListDataBridge?) {
        if (bridge != null) {
            fragment.dataBridges.add(bridge)
        }
    }
}
