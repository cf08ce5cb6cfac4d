/*
 * Turns the store into a flow in the given scope and hands it to g0_2.f with a ChatCoroutine built
 * from the config. AltTaskFlowCollector differs only in passing 29 instead of 28.
 */
package app.flow2

import M8.G_2
import P8.g0_2
import app.render.ChatCoroutine
import app.proto.ComponentState
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue

// suspend lambda for task flow collection
class TaskFlowCollector(
    private val store: ParamValue,
    private val config: ComponentState
) : suspend (G_2) -> Unit {
    override suspend fun invoke(p1: G_2) {
        val f = (store as StateValue).toFlow(p1)
        val action = ChatCoroutine(config, null, 28)
        g0_2.f(f, action)
    }
}
