/*
 * Listener for UI state types whose invoke does nothing.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.binder.core.util.ZPUIStateType

internal object UIStateNoOpListener : Function1<ZPUIStateType, Unit> {
    override fun invoke(p1: ZPUIStateType) {}
}
