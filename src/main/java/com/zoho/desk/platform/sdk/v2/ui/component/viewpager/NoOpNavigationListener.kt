/*
 * A navigation callback that does nothing, for action handlers that must not navigate.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.viewpager

import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData

internal object NoOpNavigationListener : (ZPlatformNavigationData) -> Unit {
    override fun invoke(it: ZPlatformNavigationData) = Unit
}
