/*
 * A no-argument lambda that calls the ScrollDelta callback only if enabled was true when it was
 * built.
 */
package app.screen2

class ConditionalInvokeLambda(
    private val enabled: Boolean,
    private val callback: ScrollDelta,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            callback.invoke()
        }
        return
    }
}
