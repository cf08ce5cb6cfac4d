package com.zoho.desk.platform.sdk.ui.fragments

import android.view.View
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Sets the visibility of the holders of the given content patterns.
 * `invoke` receives a pair of (patterns, shouldHide).
 */
internal class ContentVisibilityUpdater(private val owner: EditListFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val (patterns, shouldHide) = value as Pair<*, *>
        (patterns as Iterable<ZPlatformContentPatternData>).forEach {
            owner.listAdapter?.run {
                // Patterns with no stored holder are skipped. GONE, unlike INVISIBLE, also frees
                // the row's layout space.
                holders[it.uniqueId]?.group?.visibility =
                    if (shouldHide as Boolean) View.GONE else View.VISIBLE
            }
        }
    }
}
