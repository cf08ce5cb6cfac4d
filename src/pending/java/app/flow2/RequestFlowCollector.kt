package app.flow2

import M8.G_2
import P8.g0_2
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.TypedValue

// suspend lambda for request flow
class RequestFlowCollector(
    private val repository: ParamValue,
    private val block: (TypedValue) -> Unit,
    private val state: SectionedListController
) : suspend (G_2) -> Unit {
    override suspend fun invoke(p1: G_2) {
        // Requires a StateValue repository; any other ParamValue throws ClassCastException.
        val f = (repository as StateValue).toFlow(p1)
        // ValueCollector collects each value the flow emits.
        g0_2.f(f, ValueCollector(block, state))
    }
}
