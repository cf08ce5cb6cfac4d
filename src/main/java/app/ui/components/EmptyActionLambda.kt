/*
 * A do-nothing action callback that takes ActionData and returns Unit, shared through one
 * INSTANCE.
 */
package app.ui.components

import app.ui.binding.ActionData

class EmptyActionLambda : Function1<ActionData, Unit> {
    override fun invoke(actionData: ActionData) {}

    companion object {
        @JvmField
        val INSTANCE = EmptyActionLambda()
    }
}
