/*
 * Expands or collapses the screen fragment's app bar from a pair, where first is the expanded
 * state and second whether to animate; nothing happens without a view or app bar.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.google.android.material.appbar.AppBarLayout
import com.zoho.desk.platform.sdk.view.R

internal class AppBarStateApplier(
    private val owner: ScreenFragment
) : Function1<Pair<Boolean, Boolean>, Unit> {
    override fun invoke(p1: Pair<Boolean, Boolean>) {
        owner.view?.findViewById<AppBarLayout>(R.id.z_platform_appbar_layout)?.apply {
            setExpanded(
                p1.first,
                p1.second
            )
        }
    }
}
