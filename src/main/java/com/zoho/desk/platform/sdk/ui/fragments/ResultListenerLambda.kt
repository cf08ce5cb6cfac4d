package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult

/**
 * Listener for fragment result callbacks that handles bridging results and cleanup.
 */
internal class ResultListenerLambda(private val fragment: BaseScreenFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestedKey: String, resultData: Bundle) {
        // The result goes on to this screen's child screens first, then is dispatched locally.
        // Clearing comes last, after both steps. (Sent back to this screen's own listeners, it
        // would reach this listener again without end.)
        fragment.childFragmentManager.setFragmentResult(requestedKey, resultData)
        fragment.dispatchResultData(requestedKey, resultData)
        fragment.clearFragmentResult(requestedKey)
    }
}
