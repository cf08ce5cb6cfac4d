package com.zoho.desk.platform.sdk.ui.fragments

import com.google.android.material.appbar.AppBarLayout
import com.zoho.desk.platform.sdk.view.R

/**
 * Expands or collapses the fragment's app bar layout.
 * `invoke` receives a pair of (expand, animate).
 */
internal class AppBarVisibilityUpdater(private val fragment: ScreenFragment2) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val (shouldExpand, animate) = value as Pair<*, *>
        // Nothing happens when the view or its app bar layout is missing. Both pair values must be
        // Booleans.
        fragment.view?.findViewById<AppBarLayout>(R.id.z_platform_appbar_layout)
            ?.setExpanded(shouldExpand as Boolean, animate as Boolean)
    }
}
