/*
 * Serializable named input that can carry an inline JSON value, a loaded variable name and that
 * variable's ZPScope. All three default to null, so only inputName is needed when decoding.
 */
package app.action3

import com.zoho.desk.platform.proto.type.ZPScope
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class SerializableInputV2(
    internal val inputName: String,
    internal val inputValue: JsonElement? = null,
    internal val loadedVariable: String? = null,
    internal val loadedVariableScope: ZPScope? = null
)
