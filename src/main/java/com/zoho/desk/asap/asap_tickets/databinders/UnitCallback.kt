package com.zoho.desk.asap.asap_tickets.databinders

/**
 * Shared no-op used as the default for optional callbacks.
 */
object UnitCallback : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
