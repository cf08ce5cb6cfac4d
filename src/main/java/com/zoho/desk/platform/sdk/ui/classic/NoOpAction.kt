package com.zoho.desk.platform.sdk.ui.classic

/**
 * No-op singleton action.
 */
object NoOpAction : () -> Unit {
    /**
     * Shared instance for places that need a callback but should do nothing.
     */
    override fun invoke() {}
}
