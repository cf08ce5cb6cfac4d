package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment

// Collapses the AppBarLayout, without animation, on every UI state other than LOAD.
internal class AppBarCollapseOnState(
    private val fragment: PlatformScreenFragment
) : (ZPUIStateType) -> Unit {
    override fun invoke(it: ZPUIStateType) {
        // LOAD leaves the app bar as it is; with no appBarLayout every state does nothing.
        if (it != ZPUIStateType.LOAD) {
            fragment.appBarLayout?.setExpanded(false, false)
        }
    }
}
