/*
 * Returns the host activity's ViewModelStore, so view models created through it live at activity
 * scope. requireActivity throws when the fragment is not attached.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
