/*
 * Binds the autocomplete adapter once the list view reports successful initialization. Any other
 * progress value is ignored, and the view stays without an adapter.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.autocomplete

import com.zoho.desk.platform.binder.core.util.ZPInitializeProgress

internal class ViewInitializerCallback(private val view: AutoCompleteView) : (ZPInitializeProgress) -> Unit {
    override fun invoke(initializeProgress: ZPInitializeProgress) {
        if (initializeProgress == ZPInitializeProgress.SUCCESS) {
            view.bindAdapter()
        }
    }
}
