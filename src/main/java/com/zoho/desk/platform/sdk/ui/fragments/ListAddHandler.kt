/*
 * Removes each given pattern from the list adapter, one call per item; when the adapter is null,
 * nothing happens.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class ListAddHandler(private val listFragment: ScreenFragment) : (List<ZPlatformContentPatternData>) -> Unit {
    override fun invoke(pattern: List<ZPlatformContentPatternData>) {
        pattern.forEach { pattern ->
            listFragment.listAdapter?.removeItem(pattern)
        }
    }
}
