/*
 * Re-posts a received result to the child fragment manager under the same key. If notifyParent is
 * set, it then clears the result held for that key in the fragment's parent fragment manager.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import androidx.fragment.app.clearFragmentResult

internal class ChildResultListener(
    private val fragment: BaseScreenFragment,
    private val notifyParent: Boolean
) : (String, Bundle) -> Unit {
    override fun invoke(requestedKey: String, resultData: Bundle) {
        fragment.childFragmentManager.setFragmentResult(requestedKey, resultData)
        if (notifyParent) {
            fragment.clearFragmentResult(requestedKey)
        }
    }
}
