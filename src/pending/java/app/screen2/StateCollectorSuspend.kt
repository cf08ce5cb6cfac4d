/*
 * Invokes the collector with the state's initialDensity, cast to CollectorOwner, and the value.
 */
package app.screen2

import app.ui.util.AnchoredDraggableState

internal suspend fun StateCollector.collectState(
    state: AnchoredDraggableState<Any?>,
    value: CollectedValue
) {
    this.invoke(state.initialDensity as CollectorOwner, value)
}
