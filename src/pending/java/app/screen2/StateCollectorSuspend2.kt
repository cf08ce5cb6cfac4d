/*
 * Passes each non-null adapter to the suspend emitter, and null values are dropped without any
 * call.
 */
package app.screen2

class StateCollectorSuspend2(
    val nestedScope: SuspendEmitLambda,
) {
    suspend operator fun invoke(
        rawCallbacks: ZPZoomToMyLocationAdapter?,
    ) {
        if (rawCallbacks != null)
            nestedScope(rawCallbacks)
    }
}
