package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.util.SelectionEventBase
import com.zoho.desk.platform.sdk.util.SetResult
import com.zoho.desk.platform.sdk.util.Subscribe
import app.keys.ComposeBridgeUtils

/**
 * SetResult publishes its data under its request key. Subscribe registers ResultDataLambda for
 * that key. Other events are ignored.
 */
internal suspend fun PlatformFragment.handleUtilEvent(event: SelectionEventBase) {
    when (event) {
        is SetResult -> {
            ComposeBridgeUtils.setFragmentResult(event.data, this@handleUtilEvent, event.requestKey)
        }

        is Subscribe -> {
            ComposeBridgeUtils.setFragmentResultListener(
                this@handleUtilEvent,
                event.requestKey,
                ResultDataLambda(this@handleUtilEvent)
            )
        }

        else -> {

        }
    }
}
