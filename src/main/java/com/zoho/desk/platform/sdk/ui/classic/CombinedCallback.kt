package com.zoho.desk.platform.sdk.ui.classic

/**
 * Two-callback composition. Runs [first] then [second].
 */
class CombinedCallback(
    private val first: () -> Unit,
    private val second: () -> Unit
) : () -> Unit {

    /**
     * Runs synchronously in order; an exception from first means second never runs.
     */
    override fun invoke() {
        first()
        second()
    }
}
