package com.zoho.desk.platform.sdk.ui.fragments

/**
 * Runs two actions one after the other.
 */
internal class SequentialRunLambda(
    private val first: () -> Unit,
    private val second: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // second runs only after first returns; if first throws, second is skipped.
        first.invoke()
        second.invoke()
    }
}
