package app.ui2

import kotlinx.coroutines.CoroutineScope

import app.ui.binding.ButtonStateSource2
import app.ui.callbacks.StaticValue
import com.zoho.desk.platform.proto.type.TypedValue
import state.snapshot.DefaultElementSet

/**
 * Suspend action that reads the resolver's current text and stores it into
 * [resultMap] under [key], wrapped in a [TypedValue]. Nothing is stored when the
 * resolver is not enabled, the key is empty or the text is null.
 */
internal class PutTypedValueAction(
    private val resolver: ButtonStateSource2,
    private val key: String,
    private val resultMap: DefaultElementSet
) {
    /**
     * The value provider is only called after the enabled and non-empty key checks pass.
     */
    suspend operator fun CoroutineScope.invoke() {
        if (resolver.isEnabled()) {
            if (key.isNotEmpty()) {
                // The result is cast to String?, so a value of another type throws instead of
                // being skipped.
                val text = resolver.valueProvider().invoke() as String?
                if (text != null) {
                    val typedValue = TypedValue(text)
                    val staticValue = StaticValue(typedValue, null, null)
                    resultMap.put(key, staticValue)
                }
            }
        }
    }
}
