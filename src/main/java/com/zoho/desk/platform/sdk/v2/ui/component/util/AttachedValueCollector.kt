/*
 * Wraps a plain ListEvent callback as a suspend lambda that onEach can take.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import com.zoho.desk.platform.sdk.util.ListEvent

@Suppress("FunctionNaming")
internal fun AttachedValueCollector(callback: (ListEvent) -> Unit): suspend (ListEvent) -> Unit =
    { value ->
        callback(value)
    }
