/*
 * Waits for the debounce time of the slider's onUpperValueChange, then reports the captured range
 * to the host's component listener as one action. The action carries the event's key, method id
 * and arguments, with the range as its value.
 */
package app.ui2

import app.platform.model.ZPActionData
import app.screen.ZPViewGenerationData
import ui.events.ZPActionHandler
import ui.events.FloatRange
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPRangeSlider
import kotlinx.coroutines.delay

class RangeSliderDebounce(
    private val slider: ZPRangeSlider,
    private val range: ClosedFloatingPointRange<Float>,
    private val host: ZPViewGenerationData,
) {
    suspend operator fun invoke() {
        val debounceMs = slider.action?.onUpperValueChange?.debounceTime
        // A null, zero or negative debounce skips the wait. Because delay suspends, cancelling the
        // caller during the wait drops the event.
        if (debounceMs != null && debounceMs > 0) {
            delay(debounceMs)
        }

        // This is checked after the delay, so a slider with no such event returns without
        // reporting anything.
        val event = slider.action?.onUpperValueChange ?: return
        val actionHandler = ZPActionHandler(
            event.actionKey,
            FloatRange(range.start, range.endInclusive),
            event.methodId,
            event.arguments,
        )
        host.componentListener.proceedDoPerform(ZPActionData(
            actionHandler,
            ZPAction(
                actionKey = event.actionKey,
                methodId = event.methodId,
                arguments = event.arguments
            )
        ))
    }
}
