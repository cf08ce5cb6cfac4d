package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import androidx.fragment.app.setFragmentResult

/**
 * Passes a result to the host fragment, pops the child back stack and,
 * when one entry is left, disables the back callback.
 */
internal class ChildBackStackLambda(
    private val host: DrawerFragment,
    private val parentHost: DrawerFragment,
    private val drawer: BackPressCallback
) : (String?, Bundle?) -> Unit {
    override fun invoke(key: String?, bundle: Bundle?) {
        // The result is set only when both key and bundle are non-null, and always before O()
        // runs.
        if (key != null && bundle != null) {
            host.setFragmentResult(key, bundle)
        }
        parentHost.childFragmentManager.popBackStack()
        // C() is read only after O() has run.
        if (parentHost.childFragmentManager.backStackEntryCount == 1) {
            drawer.isEnabled = false
            parentHost.setDrawerLocked(false)
        }
    }
}
