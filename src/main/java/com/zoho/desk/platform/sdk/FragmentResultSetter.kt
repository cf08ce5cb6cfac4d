/*
 * Delivers a result bundle to the DrawerFragment found under a view id. A null return means no
 * DrawerFragment was there.
 */
package com.zoho.desk.platform.sdk

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.zoho.desk.platform.sdk.ui.fragments.DrawerFragment
import androidx.fragment.app.setFragmentResult

class FragmentResultSetter(
    private val requestKey: String?,
    private val resultBundle: Bundle?
) : (FragmentManager, Int) -> Unit? {
    override fun invoke(fm: FragmentManager, id: Int): Unit? {
        val any = (fm.findFragmentById(id) as? DrawerFragment) ?: return null
        // The result is set only when both key and bundle are non-null, but Unit is still returned
        // otherwise.
        if (requestKey != null && resultBundle != null) {
            any.let {
                it.setFragmentResult(requestKey, resultBundle)
            }
        }
        return Unit
    }
}
