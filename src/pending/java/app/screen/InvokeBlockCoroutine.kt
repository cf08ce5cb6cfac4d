package app.screen

import M8.G_2

class InvokeBlockCoroutine(private val caseIndex: Int,
                           private val block: suspend G_2.() -> Unit) {

    /**
     * Runs block once per invoke, with scope as its receiver.
     */
    suspend operator fun invoke(scope: G_2) {
        block(scope)
    }
}
