package app.screen2

import app.ui.callbacks.SwitchLambda

/**
 * Suspending adapter that ignores the parent argument and passes only the float to the callback.
 */
class FloatValueCollector(private val callback: SwitchLambda) : suspend (M8.G_2, Float) -> Unit {
    override suspend fun invoke(
        parent: M8.G_2,
        floatValue: Float
    ) {
        callback.invoke(floatValue)
    }
}
