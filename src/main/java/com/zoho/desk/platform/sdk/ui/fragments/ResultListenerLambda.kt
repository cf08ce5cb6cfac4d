package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import androidx.fragment.app.clearFragmentResult

/**
 * Listener for fragment result callbacks that handles bridging results and cleanup.
 */
internal class ResultListenerLambda(private val fragment: BaseScreenFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestedKey: String, resultData: Bundle) {
        // The result goes to every pending bridge first, then is dispatched locally. Clearing
        // comes last, after both steps.
        fragment.pendingBridges.forEach { bridge ->
            bridge.onResultData(requestedKey, resultData)
        }
        fragment.dispatchResultData(requestedKey, resultData)
        fragment.clearFragmentResult(requestedKey)
    }
}
