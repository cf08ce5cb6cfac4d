/*
 * Turns the repository value into a flow in the given coroutine scope and collects it. Each
 * emitted value goes to one ValueCollector, which runs the callback and then reapplies the
 * controller's state.
 */
package app.flow2

import kotlinx.coroutines.CoroutineScope
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.TypedValue

// suspend lambda for request flow
class RequestFlowCollector(
    private val repository: ParamValue,
    private val block: (TypedValue) -> Unit,
    private val state: SectionedListController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The cast throws ClassCastException if the repository is not a StateValue.
        val flow = (repository as StateValue).toFlow(p1)
        val collector = ValueCollector(block, state)
        // A null emission is replaced by an empty TypedValue before it reaches the collector.
        flow.collect { collector(it ?: TypedValue()) }
    }
}
