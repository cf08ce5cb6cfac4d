package com.zoho.desk.platform.sdk.ui.classic

/**
 * Two-callback composition. Runs [first] then [second].
 */
class ParallelCallback(
    private val first: () -> Unit,
    private val second: () -> Unit
) : () -> Unit {

    /**
     * Both run on the calling thread, one after the other; nothing runs concurrently.
     */
    override fun invoke() {
        first()
        second()
    }
}
