/*
 * Navigation callback that ignores the navigation data, passed where an action handler needs one.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.tabview

import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData

internal object NoOpNavigationDataAction : (ZPlatformNavigationData) -> Unit {

    override fun invoke(navigationData: ZPlatformNavigationData) {}
}
