package app.compose.lambdas

import app.compose2.ViewEnabler
import callbacks.ActionCallback

/**
 * Callback guarded by a flag.
 *
 * - variant 0: runs the function only if enabled
 * - variant 1: passes !enabled to the function
 * - variant 2: performs the action only if enabled
 * - otherwise: sets the enabled state on the target
 */
class ConditionalCallback(
    private val variant: Int,
    private val target: Any?,
    private val enabled: Boolean,
) : Function0<Unit> {

    constructor(enabled: Boolean, function: Function0<Unit>) : this(0, function, enabled)
    constructor(enabled: Boolean, r: ActionCallback) : this(2, r, enabled)

    override fun invoke() {
        // Variant 1 and the fallback have no secondary constructor and are reached only through
        // the primary one.
        when (variant) {
            0 -> if (enabled) (target as Function0<Unit>).invoke()
            // Runs whatever the flag, passing the inverted value.
            1 -> (target as Function1<Boolean, Unit>).invoke(!enabled)
            2 -> if (enabled) (target as ActionCallback).perform()
            else -> (target as ViewEnabler).setEnabled(enabled)
        }
    }
}
