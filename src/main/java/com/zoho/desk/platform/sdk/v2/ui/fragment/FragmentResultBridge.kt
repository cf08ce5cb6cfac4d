package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.v2.ui.util.deliverResult
import android.os.Bundle

/**
 * Fragment result listener that hands each result of a [PlatformScreenFragment]
 * to [PlatformFragmentHelpers.deliverResult].
 */
internal class FragmentResultBridge(
    private val fragment: PlatformScreenFragment
) : (String, Bundle?) -> Unit {

    /**
     * Every request key and a null bundle are passed on as received; this listener does no
     * filtering.
     */
    override fun invoke(requestKey: String, result: Bundle?) {
        deliverResult(
            fragment = fragment,
            requestKey = requestKey,
            result = result
        )
    }
}
