/*
 * Reads the ViewModelStore from the fragment its provider returns, at each call rather than once.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val ownerProducer: FragmentProvider
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        ownerProducer().viewModelStore
}
