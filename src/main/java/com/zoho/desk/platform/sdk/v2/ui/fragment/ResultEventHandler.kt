/*
 * Handles selection events for a screen fragment. A SetResult publishes its data as a fragment
 * result under its request key. A Subscribe records the key in the view model and registers a
 * result listener for that key.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.v2.ui.util.registerFragmentResult
import androidx.fragment.app.setFragmentResult
import com.zoho.desk.platform.sdk.util.SelectionEventBase
import com.zoho.desk.platform.sdk.util.SetResult
import com.zoho.desk.platform.sdk.util.Subscribe

internal class ResultEventHandler(
    private val owner: PlatformScreenFragment
) : suspend (SelectionEventBase) -> Unit {

    override suspend fun invoke(result: SelectionEventBase) {
        when (result) {
            is SetResult -> {
                val listener = result.data
                // The data and the key must both be non-null; otherwise the result is silently
                // dropped.
                if (listener != null && result.requestKey != null) {
                    owner.setFragmentResult(result.requestKey, listener)
                }
            }
            is Subscribe -> {
                with(owner.viewModel) {
                    // Keeps the subscription list free of duplicate keys. The registration below
                    // still runs for a key that is already recorded.
                    if (!subscriptions.contains(result.requestKey))
                        subscriptions.add(result.requestKey)
                }
                registerFragmentResult(owner, result.requestKey)
            }
        }
    }
}
