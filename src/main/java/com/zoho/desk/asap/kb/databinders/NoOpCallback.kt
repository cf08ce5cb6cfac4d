package com.zoho.desk.asap.kb.databinders

/**
 * Callback whose invocation has no effect, for parameters that require a lambda.
 */
class NoOpCallback : (() -> Unit) {

    override fun invoke() {
        // Does nothing
    }

    companion object {
        // Singleton instances for reuse
        val noOpFirst = NoOpCallback()
        val noOpSecond = NoOpCallback()
    }
}
