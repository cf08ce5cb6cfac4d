/*
 * Adapts a ResultForwardingLambda to ZPBackPress, forwarding either null key and data or a request
 * key and a Bundle.
 */
package com.zoho.desk.platform.sdk.data

import android.os.Bundle
import com.zoho.desk.platform.binder.core.util.ZPBackPress
import com.zoho.desk.platform.sdk.v2.ui.fragment.ResultForwardingLambda

internal class BackPressAdapter(
    private val doPerform: ResultForwardingLambda
) : ZPBackPress {
    override fun perform() {
        doPerform(null, null)
    }

    fun perform(requestKey: String, data: Bundle) {
        doPerform(requestKey, data)
    }
}
