package com.zoho.desk.platform.sdk.v2.ui.fragment

import android.os.Bundle

/**
 * Forwards a fragment result callback to the stored [callback].
 */
class ResultForwardingLambda(
    private val callback: (String?, Bundle?) -> Unit
) : (String?, Bundle?) -> Unit {
    override fun invoke(requestKey: String?, result: Bundle?) {
        // Adds no behaviour; the key and a possibly null bundle pass through unchanged.
        callback(requestKey, result)
    }
}
