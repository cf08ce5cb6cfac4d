/*
 * Pairs an action's notifier type with a callback that runs the action on navigation data.
 */
package com.zoho.desk.platform.binder.core.action

import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData

public data class ZPActionHandler(
    val type: ZPActionNotifierType,
    private val perform: (ZPlatformNavigationData) -> Unit
) {
    /**
     * With no argument, passes a newly built default navigation data.
     */
    public fun perform(navigationData: ZPlatformNavigationData = ZPlatformNavigationData.invoke().build()) {
        perform.invoke(navigationData)
    }
}
