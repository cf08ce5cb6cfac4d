/*
 * Wraps moveFocus as a suspending callback, so a focus direction can be passed on together with
 * the owning fragment, which is fixed at construction.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.v2.ui.util.moveFocus
import com.zoho.desk.platform.binder.core.data.ZPFocusDirection

internal class FocusDirectionHandler(
    private val owner: PlatformFragment
) : suspend (ZPFocusDirection) -> Unit {

    override suspend fun invoke(direction: ZPFocusDirection) {
        moveFocus(owner, direction)
    }
}
