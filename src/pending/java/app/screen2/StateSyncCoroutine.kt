package app.screen2

import app.runtime.observeValue
import app.ui.util.ValueStateHolder

class StateSyncCoroutine(private val stateHolder: ValueStateHolder, private val value: Any?, private val onValueChange: DatePickerProperties) : suspend () -> Unit {
    override suspend fun invoke() {
        // Seeds the holder with the initial value before observation starts.
        stateHolder.valueState.value = value
        // Observes the holder and hands every change to the collector
        observeValue(StateHolderReader(stateHolder, 1), StateHolderCollector(onValueChange, stateHolder, null))
    }
}
