package app.screen

import app.platform.model.ZPActionData

// Runs the first callback and then the second one.
class ChainedActionCallback(
    private val first: ((ZPActionData) -> Unit)?,
    private val second: (ZPActionData) -> Unit
) : (ZPActionData) -> Unit {

    override fun invoke(params: ZPActionData) {
        // ScreenState copy: first?.invoke(event); second.invoke(event)
        // The argument must be a ZPActionData. A null first is skipped, and the result is
        // always Unit.
        val event = params
        first?.invoke(event)
        second.invoke(event)
    }
}
