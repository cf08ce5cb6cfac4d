package app.ui2

import kotlinx.coroutines.CoroutineScope

import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPDebounceAction
import com.zoho.desk.platform.proto.ui.item.ZPRangeSlider
import com.zoho.desk.platform.proto.ui.item.ZPRangedSliderAction
import app.platform.model.ZPActionData
import app.screen.ZPViewGenerationData
import app.ui.events.ActionControl
import ui.events.FloatRange

/**
 * After an optional wait, this sends the lower-value-change action with the whole range, start and
 * end inclusive, as its value.
 */
class RangeSliderDebounceSuspendLambda(
    val transform: ZPRangeSlider,
    val worker: ClosedFloatingPointRange<Float>,
    val dispatcher: ZPViewGenerationData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val debounced: ZPDebounceAction? = transform.getAction()?.getOnLowerValueChange()
        if (debounced != null) {
            val debounceTime = debounced.getDebounceTime()
            // A debounce time of 0 or less skips M8.S.b, so the action goes out without waiting.
            if (debounceTime > 0L) {
                M8.S.b(debounceTime)
            }
        }
        // getAction is read again after the wait. If no lower-value-change action is present at
        // that point, nothing is sent.
        val se: ZPRangedSliderAction? = transform.getAction()
        se?.getOnLowerValueChange()?.let {
            // ActionControl and ZPAction carry the same key, method id and arguments. Only
            // ActionControl carries the range.
            dispatcher.generationContext.onAction.invoke(
                ZPActionData(
                    ActionControl(
                        actionKey = it.getActionKey(),
                        value = FloatRange(
                            start = worker.start,
                            endInclusive = worker.endInclusive
                        ),
                        methodId = it.getMethodId(),
                        arguments = it.getArguments()
                    ),
                    ZPAction(
                        actionKey = it.getActionKey(),
                        methodId = it.getMethodId(),
                        arguments = it.getArguments()
                    )
                )
            )
        }
    }
}
