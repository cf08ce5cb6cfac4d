package com.zoho.desk.asap.common.databinders

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps [function] in a coroutine block that invokes it.
 */
internal fun Canvas2(function: () -> Unit): suspend CoroutineScope.() -> Unit = {
    function()
}
