/*
 * Forwards each list event to requestAppPermissions together with the owning screen fragment, and
 * does no filtering of its own.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.v2.ui.util.requestAppPermissions
import com.zoho.desk.platform.sdk.util.ListEventBase

internal class UtilEventHandler(
    private val owner: PlatformScreenFragment
) : suspend (ListEventBase) -> Unit {

    override suspend fun invoke(result: ListEventBase) {
        requestAppPermissions(owner, result)
    }
}
