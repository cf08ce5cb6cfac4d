/*
 * Delivers a child fragment's result after stripping the child request-key suffix, so
 * "edit_Z_PLATFORM_CHILD_FRAGMENT_REQUEST_KEY_SUFFIX" arrives as "edit"; other keys pass
 * unchanged.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.os.Bundle
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment

internal class ResultForwarder(
    private val fragment: PlatformScreenFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        deliverResult(
            fragment, requestKey.removeSuffix(
                "_Z_PLATFORM_CHILD_FRAGMENT_REQUEST_KEY_SUFFIX"
            ), result
        )
    }
}
