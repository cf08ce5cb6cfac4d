/*
 * Resolves a ViewModelStore lazily: each call asks the holder for its fragment and reads that
 * fragment's store.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.lifecycle.ViewModelStore

internal class FragmentViewModelStoreProvider(
    private val ownerProducer: FragmentHolder
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        ownerProducer().viewModelStore
}
