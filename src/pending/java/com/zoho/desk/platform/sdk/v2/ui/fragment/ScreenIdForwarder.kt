/*
 * Forwards a screen id that may be null, together with the fragment, to the shared helper that
 * resolves it to a string.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.v2.ui.util.PlatformFragmentHelpers

internal class ScreenIdForwarder(
    private val fragment: PlatformScreenFragment,
) : (Int?) -> String {
    override fun invoke(screenId: Int?): String = PlatformFragmentHelpers.resolveScreenId(fragment, screenId)
}
