/*
 * Collects the flow through a ValueCollector that wraps the caller's collector together with the
 * given StateValue.
 */
package app.ui.binding

import app.ui.callbacks.StateValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateFlowCollector(
  private val flow: Flow<Any?>,
  private val source: StateValue,
) {
  suspend fun collect(action: FlowCollector<Any?>) {
    flow.collect(ValueCollector(action, source, 1))
  }
}
