package app.ui.binding

import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.TypedValue
import app.action2.ParamUtils
import app.action2.unwrap
import kotlinx.coroutines.flow.FlowCollector
import kotlin.collections.emptyMap

// Resolves the state's path inside each incoming value, converts the result
// and forwards it to the wrapped collector.
class ValueCollector(
    private val upstream: FlowCollector<Any?>,
    private val firstBinding: StateValue,
    val variant: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Fails with an exception when the flow emits null or anything other than a TypedValue.
        val raw = value as TypedValue
        val path = firstBinding.dotPath  // null if the state has no path

        // Resolve the path inside the value if present, keeping the value when nothing is found
        val applied = if (path != null) {
            // The path is resolved against an empty variable map, so it is matched only against
            // the value's own content.
            ParamUtils.resolvePath(raw, path, emptyMap()) ?: raw
        } else {
            raw
        }

        // Conversion runs on the path result when one was found, otherwise on the whole incoming
        // value.
        val converted = unwrap(applied)

        // Forward to the wrapped collector
        upstream.emit(converted)
    }
}
