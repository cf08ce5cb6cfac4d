/*
 * A suspend function object. If the calling coroutine is cancelled during the delay, block is
 * never launched; invoke returns once block is launched, without waiting for it to finish.
 */
package app.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Waits delayMs, then launches block on the main dispatcher.
class DelayedLaunchLambda(
    private val delayMs: Long,
    private val block: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        scope.launch(Dispatchers.Main) {
            block()
        }
    }
}
