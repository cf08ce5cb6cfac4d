/*
 * Reads TypedValues from a nullable StateFlow source, optionally narrowed through
 * ParamUtils.resolvePath with dotPath. It substitutes defaultValue whenever the source value or
 * the resolved value is null or equals a default-constructed TypedValue. resolve reads one
 * snapshot, while toFlow and toFlowWithFallback build derived StateFlows that start collecting
 * eagerly in the given scope.
 */
package app.ui.callbacks

import kotlinx.coroutines.flow.SharingStarted
import androidx.compose.ui.graphics.Color
import com.zoho.desk.platform.proto.type.TypedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.action2.ParamUtils

data class StateValue(
    val flow: StateFlow<TypedValue?>?,
    val defaultValue: TypedValue?,
    val dotPath: String?
) : ParamValue() {
    /**
     * With no flow, or with a flow holding null, the result is defaultValue, which may itself be
     * null. A path that resolves to an empty TypedValue also yields defaultValue.
     */
    fun resolve(): TypedValue? {
        val current = flow?.value
        val fallback = defaultValue
        val path = dotPath
        return if (path != null) {
            val resolved = current?.let {
                ParamUtils.resolvePath(it, path, emptyMap())
            }?.takeIf {
                it != TypedValue()
            } ?: fallback
            resolved
        } else {
            current?.takeIf { it != TypedValue() } ?: fallback
        }
    }

    fun toFlow(coroutineScope: CoroutineScope): StateFlow<TypedValue?> {
        val flow2 = flow
        val fallback: TypedValue = defaultValue ?: TypedValue()
        val path = dotPath
        // This branch starts at the fallback rather than at the resolved current value, so readers
        // see the fallback until the mapped flow first emits. Neither branch ever emits null.
        return if (path != null) {
            if (flow2 != null) {
                flow2.map { value ->
                    value?.let { ParamUtils.resolvePath(it, path, emptyMap()) }
                        ?.takeIf { it != TypedValue() } ?: defaultValue ?: TypedValue()
                }.stateIn(coroutineScope, SharingStarted.Eagerly, fallback)
            } else {
                MutableStateFlow(fallback)
            }
        } else {
            // Without dotPath the source value is used directly, from its current value on, with
            // null or empty values replaced by the default.
            flow2?.map { value ->
                value?.takeIf { it != TypedValue() } ?: fallback
            }?.stateIn(coroutineScope, SharingStarted.Eagerly, resolve() ?: fallback) ?: MutableStateFlow(fallback)
        }
    }

    /**
     * Neither dotPath nor defaultValue is applied here: map gets every raw source value, null
     * included, and may return null. The fallback is the initial value, and it is also the
     * constant value when flow is null.
     */
    fun toFlowWithFallback(
        coroutineScope: CoroutineScope,
        map: (TypedValue?) -> Color?,
        fallback: Color?
    ): StateFlow<Color?> {
        val source = flow ?: return MutableStateFlow(fallback)
        return source.map { typedValue -> map(typedValue) }.stateIn(coroutineScope, SharingStarted.Eagerly, fallback)
    }
}
