/*
 * Wraps a suspend block so invoking the object runs it with the passed scope as its receiver.
 */
package app.screen

import kotlinx.coroutines.CoroutineScope

class InvokeBlockCoroutine(private val caseIndex: Int,
                           private val block: suspend CoroutineScope.() -> Unit) {

    suspend operator fun invoke(scope: CoroutineScope) {
        block(scope)
    }
}
