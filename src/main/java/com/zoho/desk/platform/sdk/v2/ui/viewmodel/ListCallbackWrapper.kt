package com.zoho.desk.platform.sdk.v2.ui.viewmodel

/**
 * Forwards the received list to the wrapped callback.
 */
internal class ListCallbackWrapper(
    private val callback: (List<*>) -> Unit
) : (List<*>) -> Unit {
    /**
     * The same list reference reaches callback, including empty lists; nothing is copied.
     */
    override fun invoke(result: List<*>) = callback(result)
}
