package com.zoho.desk.asap.common.databinders

/**
 * One shared instance, usable wherever a callback is required but nothing should happen.
 */
internal val NO_OP: () -> Unit = NoOpCallback()

/**
 * Callback that does nothing.
 */
private class NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
