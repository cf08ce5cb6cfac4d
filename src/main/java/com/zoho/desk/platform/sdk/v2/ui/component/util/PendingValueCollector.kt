/*
 * Wraps a plain ZoomEventBase callback as a suspend lambda for flow collection.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import com.zoho.desk.platform.sdk.util.ZoomEventBase

@Suppress("FunctionNaming")
internal fun PendingValueCollector(callback: (ZoomEventBase) -> Unit): suspend (ZoomEventBase) -> Unit =
    { value ->
        callback(value)
    }
