package com.zoho.desk.platform.sdk.v2.ui.viewmodel

/**
 * Result callback captured in [ListRequestSuspend].
 * Forwards the received list to [callback].
 */
class ListResultCallback(private val callback: (List<Any>) -> Unit) : (List<Any>) -> Unit {
    /**
     * Passes the same list through unchanged; no copy is made.
     */
    override fun invoke(it: List<Any>) = callback.invoke(it)
}
