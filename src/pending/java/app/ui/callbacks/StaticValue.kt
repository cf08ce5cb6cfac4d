package app.ui.callbacks

import com.zoho.desk.platform.proto.type.TypedValue
import typedvalue.resolveTypedValuePath

data class StaticValue(
    val staticValue: TypedValue?,
    val defaultValue: TypedValue?,
    val dotPath: String?
) : ActionHandler2() {
    /**
     * Computed once at construction; when there is no path result it falls back to staticValue,
     * then to defaultValue.
     */
    val resolvedValue = run {
        val path = dotPath
        if (path != null && staticValue != null) resolveTypedValuePath(staticValue, path, emptyMap())
        else null
    } ?: staticValue ?: defaultValue
}
