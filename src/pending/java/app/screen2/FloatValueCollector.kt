/*
 * Suspending two-argument function that ignores its coroutine scope and passes each float to the
 * SwitchLambda.
 */
package app.screen2

import kotlinx.coroutines.CoroutineScope
import app.ui.callbacks.SwitchLambda

class FloatValueCollector(private val callback: SwitchLambda) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(
        parent: CoroutineScope,
        floatValue: Float
    ) {
        callback.invoke(floatValue)
    }
}
