/*
 * Coroutine body that calls exactly one of its two callbacks on each run, chosen by the captured
 * state flag.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

class ToggleCoroutine(
    val state: Boolean,
    val onToggleOn: () -> Unit,
    val onToggleOff: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state) {
            onToggleOn()
        } else {
            onToggleOff()
        }
    }
}
