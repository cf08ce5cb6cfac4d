/*
 * Takes a request key and bundle and forwards the bundle to the base screen fragment's
 * dispatchResultData only when the key equals the child request key.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle

internal class ChildFragmentResultForwarder(
    private val owner: BaseScreenFragment,
    private val childFragmentRequestKey: String
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        if (requestKey == childFragmentRequestKey) {
            owner.dispatchResultData(childFragmentRequestKey, bundle)
        }
    }
}
