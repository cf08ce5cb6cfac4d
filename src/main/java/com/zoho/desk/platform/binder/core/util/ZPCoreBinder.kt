/*
 * Joins the binder and action-bridge roles; the default initialize passes SUCCESS to the
 * initializer at once, before returning.
 */
package com.zoho.desk.platform.binder.core.util

import com.zoho.desk.platform.binder.core.action.ZPActionBridge

public interface ZPCoreBinder : ZPBaseBinder, ZPActionBridge {

    public fun initialize(initializer: (ZPInitializeProgress) -> Unit) {
        initializer(ZPInitializeProgress.SUCCESS)
    }

}
