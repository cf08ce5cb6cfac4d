/*
 * resolvedValue is computed once, at construction: the dotPath result if that is non-null, else
 * staticValue, else defaultValue. Empty values are not replaced.
 */
package app.ui.callbacks

import com.zoho.desk.platform.proto.type.TypedValue
import app.action2.ParamUtils

data class StaticValue(
    val staticValue: TypedValue?,
    val defaultValue: TypedValue?,
    val dotPath: String?
) : ParamValue() {
    val resolvedValue = run {
        val path = dotPath
        if (path != null && staticValue != null) ParamUtils.resolvePath(staticValue, path, emptyMap())
        else null
    } ?: staticValue ?: defaultValue
}
