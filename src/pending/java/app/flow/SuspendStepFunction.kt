/*
 * Adapts an upstream flow to a downstream collector, using a conversion chosen by kind, so one
 * class serves several unrelated pipelines. Each emit casts the value to the type its kind
 * expects, and a wrong type throws a ClassCastException. Depending on the kind, the converted
 * value is then forwarded or dropped.
 */
package app.flow

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import coil.size.Dimension
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.platform.proto.type.TypedValue
import flows.PagerParams
import kotlinx.coroutines.flow.FlowCollector
import pipeline.PipelineEvent
import pipeline.PipelineSubject
import prefs.LabelStore
import kotlin.NoWhenBranchMatchedException
import kotlin.math.roundToInt
import coil.size.Size as ImageSize

/** Converts each upstream value according to [kind] and passes the result to [delegate]. */
class SuspendStepFunction(
    val delegate: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any kind outside 0 to 10 falls to the else branch, where the value is treated as
        // Constraints.
        when (kind) {
            // Failed and closed states rethrow their stored error, and only LoadedState yields a
            // value to emit.
            0 -> delegate.emit(
                when (val state = value as StoreState) {
                    is ReadFailedState -> throw state.error
                    is ClosedState -> throw state.error
                    is LoadedState -> state.value
                    is UninitializedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            1 -> {
                // Null bytes emit null here, whereas kind 2 emits TypedValue(null) for the same
                // input.
                val bytes = value as ByteArray?
                val typedValue = if (bytes == null) null else TypedValue.ADAPTER.decode(bytes)
                delegate.emit(typedValue)
            }

            2 -> {
                val bytes = value as ByteArray?
                val typedValue = if (bytes == null) TypedValue(null) else TypedValue.ADAPTER.decode(bytes)
                delegate.emit(typedValue)
            }

            // Null values are dropped rather than forwarded.
            3 -> if (value != null) delegate.emit(value)
            4 -> {
                val event = value as PipelineEvent<*>
                // The event's params must be PagerParams or the cast throws, and the subject pairs
                // them with the source key.
                delegate.emit(PipelineSubject(event.config.params as PagerParams, event.source.key))
            }

            5 -> {
                // Only the second component is used, and it is forwarded only when it is non-null.
                val s = (value as Pair<*, *>).second
                if (s != null) delegate.emit(s)
            }
            // A missing font entry falls back to the fixed default font name.
            6 -> delegate.emit((value as LabelStore).get(com.zoho.desk.asap.data.AppPreferencesRepository.currentFontKey) as String? ?: "Zoho Puvi")
            // A missing theme colour entry falls back to the fixed default value.
            7 -> delegate.emit((value as LabelStore).get(com.zoho.desk.asap.data.AppPreferencesRepository.themeColorKey) as Long? ?: 0xFF1A7063L)
            8 -> {
                val messages = value as List<Message>
                // Each message is mutated in place to keep only layouts whose appId matches its
                // chat's appId, and then the same list is emitted.
                messages.forEach { msg -> msg.layouts = msg.layouts.filter { layout -> (layout as Layout).appId == msg.chat.appId } }
                delegate.emit(messages)
            }
            // Kind 9 performs exactly the same filtering as kind 8.
            9 -> {
                val messages = value as List<Message>
                messages.forEach { msg -> msg.layouts = msg.layouts.filter { layout -> (layout as Layout).appId == msg.chat.appId } }
                delegate.emit(messages)
            }
            10 -> {
                val size = value as Size
                // Unspecified maps to ORIGINAL, and an infinite axis becomes Undefined. For
                // example, 99.6 by 40.2 becomes 100 by 40 pixels, while 99.6 by 0.4 fails the 0.5
                // check and emits nothing.
                val result = if (size == Size.Unspecified) {
                    ImageSize.ORIGINAL
                } else if (size.width >= 0.5f && size.height >= 0.5f) {
                    ImageSize(
                        if (size.width.isFinite()) Dimension.Pixels(size.width.roundToInt()) else Dimension.Undefined,
                        if (size.height.isFinite()) Dimension.Pixels(size.height.roundToInt()) else Dimension.Undefined,
                    )
                } else {
                    null
                }
                if (result != null) delegate.emit(result)
            }
            else -> {
                val constraints = value as Constraints
                // Constraints reporting isZero emit nothing. Otherwise each bounded axis uses its
                // max, so a maxWidth of 300 with unbounded height gives 300 pixels by Undefined.
                val result = if (constraints.isZero) {
                    null
                } else {
                    ImageSize(
                        if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined,
                        if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined,
                    )
                }
                if (result != null) delegate.emit(result)
            }
        }
    }
}
