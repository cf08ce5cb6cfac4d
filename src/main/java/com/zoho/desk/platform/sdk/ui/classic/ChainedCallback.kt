package com.zoho.desk.platform.sdk.ui.classic

/**
 * Sequential callback composition. Runs [first] then [second].
 * If [second] is null, only [first] runs.
 */
class ChainedCallback(
    private val first: () -> Unit,
    private val second: (() -> Unit)?
) : () -> Unit {

    /**
     * first always runs; second is skipped when null.
     */
    override fun invoke() {
        first()
        second?.invoke()
    }
}
