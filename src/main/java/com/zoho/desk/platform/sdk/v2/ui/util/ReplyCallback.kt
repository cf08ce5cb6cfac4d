package com.zoho.desk.platform.sdk.v2.ui.util

import android.os.Bundle
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment

/**
 * Listener of an embedded screen for the suffixed request key its parents re-post: the result
 * reaches the screen under the request key without the suffix.
 */
internal class ReplyCallback(private val fragment: PlatformScreenFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        deliverResult(fragment, requestKey.removeSuffix("_Z_PLATFORM_CHILD_FRAGMENT_REQUEST_KEY_SUFFIX"), result)
    }
}
