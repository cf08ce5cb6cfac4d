/*
 * Turns selection utility events into Fragment Result API calls: SetResult publishes data under
 * its request key, Subscribe registers a ResultDataLambda for that key, and other events are
 * ignored.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.util.SelectionEventBase
import com.zoho.desk.platform.sdk.util.SetResult
import com.zoho.desk.platform.sdk.util.Subscribe
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

internal suspend fun PlatformFragment.handleUtilEvent(event: SelectionEventBase) {
    when (event) {
        is SetResult -> {
            setFragmentResult(event.requestKey, event.data)
        }

        is Subscribe -> {
            // A later listener for the same key replaces this one.
            setFragmentResultListener(
                event.requestKey,
                ResultDataLambda(this@handleUtilEvent)
            )
        }

        else -> {

        }
    }
}
