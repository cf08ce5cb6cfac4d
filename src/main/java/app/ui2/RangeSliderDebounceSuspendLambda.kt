/*
 * Waits out the debounce time set on a range slider's onLowerValueChange action, then passes that
 * action and the slider's current float range to the view's componentListener through
 * proceedDoPerform.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPDebounceAction
import com.zoho.desk.platform.proto.ui.item.ZPRangeSlider
import com.zoho.desk.platform.proto.ui.item.ZPRangedSliderAction
import app.platform.model.ZPActionData
import app.screen.ZPViewGenerationData
import ui.events.ZPActionHandler
import kotlinx.coroutines.delay
import ui.events.FloatRange

class RangeSliderDebounceSuspendLambda(
    val transform: ZPRangeSlider,
    val worker: ClosedFloatingPointRange<Float>,
    val dispatcher: ZPViewGenerationData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the action or onLowerValueChange is missing, there is no wait here and no dispatch
        // below.
        val debounced: ZPDebounceAction? = transform.action?.onLowerValueChange
        if (debounced != null) {
            val debounceTime = debounced.debounceTime
            // A debounce time of 0 or less skips the delay, so the action goes out without waiting.
            if (debounceTime > 0L) {
                // delay can be cancelled, so cancelling this coroutine during the wait means the
                // dispatch below never runs.
                delay(debounceTime)
            }
        }
        val se: ZPRangedSliderAction? = transform.action
        se?.onLowerValueChange?.let {
            // ZPActionHandler and ZPAction carry the same key, method id and arguments. Only
            // ZPActionHandler carries the range.
            dispatcher.componentListener.proceedDoPerform.invoke(
                ZPActionData(
                    ZPActionHandler(
                        it.actionKey,
                        FloatRange(
                            start = worker.start,
                            endInclusive = worker.endInclusive
                        ),
                        it.methodId,
                        it.arguments
                    ),
                    ZPAction(
                        actionKey = it.actionKey,
                        methodId = it.methodId,
                        arguments = it.arguments
                    )
                )
            )
        }
    }
}
