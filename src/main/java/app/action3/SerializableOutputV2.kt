/*
 * Serializable record of one named output: its JSON value, plus the variable and scope it was
 * saved to, if any.
 */
package app.action3

import com.zoho.desk.platform.proto.type.ZPScope
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class SeriablizableOutputV2(
    val outputName: String,
    val outputValue: JsonElement?,
    val savedVariable: String?,
    val savedVariableScope: ZPScope?
)
