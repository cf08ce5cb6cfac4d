package app.ui.binding

import app.ui.callbacks.StateValue
import flows.Flow2
import kotlinx.coroutines.flow.FlowCollector

class StateFlowCollector(
  private val flow: Flow2,
  private val source: StateValue,
) {
  /**
   * Each value from flow reaches action through a ValueCollector bound to source.
   */
  suspend fun collect(action: FlowCollector) {
    flow.collect(ValueCollector(action, source, 1))
  }
}
