/*
 * Runs the suspend function once with the stored handler, then cancels the scope with a
 * LightweightCancellation, which is reached only if the function returns normally.
 */
package app.screen2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class SuspendRunnerLambda(
    val function: suspend (Any?) -> Any?,
    val handler: Any?,
    val scope: CoroutineScope,
) {
    suspend fun run() {
        function(
            handler
        )
        scope.cancel(
            LightweightCancellation()
        )
    }
}
