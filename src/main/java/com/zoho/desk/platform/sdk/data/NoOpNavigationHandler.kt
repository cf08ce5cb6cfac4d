/*
 * A navigation callback that discards its data, used by ActionBinding for the handler it creates
 * by default.
 */
package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData

internal object NoOpNavigationHandler: (ZPlatformNavigationData) -> Unit {
    override fun invoke(navigationData: ZPlatformNavigationData) {
        // NoOp
    }

}
