/*
 * Converts logic-layer values and results into this package's serializable shapes, and registers
 * contextual serializers for trigger sources and interaction types. toValue is the core that the
 * other converters route their values through. A value with neither a JSON object nor a JSON array
 * becomes JSON directly; other values are replaced by short reference strings kept in
 * ActionLogger's map.
 */
package app.action3

import app.action3.TriggerModel.TriggerSource
import app.logic.ExpressionResult
import app.logic.OutputSink
import app.logic.ParamBinding
import app.text.compose.TextHelper
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.platform.common.InteractionTypeV2
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.modules.SerializersModule

class ValueConverters {
    companion object {

        val serializersModule = SerializersModule {
            contextual(TriggerSource::class, TriggeredActionSerializer)
            contextual(InteractionTypeV2::class, InteractionTypeV2Serializer)
        }

        fun toValue(value: TypedValue): JsonElement = if (value.jsonObject == null && value.jsonArray == null) {
            TextHelper.toJsonElement(value)
        } else ActionLogger.run {
            // JSON values are replaced by a reference of the form "@<n>", one per value
            JsonPrimitive(unusedMap.getOrPut(value) {
                "@${eventCount++}"
            } as String)
        }

        /**
         * A null label becomes an empty string, and a null value stays null rather than becoming
         * JsonNull.
         */
        internal fun toOutput(binding: ParamBinding) =
            SerializableInputV2(binding.label ?: "", binding.value?.let { toValue(it) }, binding.paramName, binding.scope)

        internal fun toAssignment(sink: OutputSink) =
            SeriablizableOutputV2(sink.label ?: "", sink.value?.let { toValue(it) }, sink.name, sink.scope)

        /**
         * Recurses into each nested result. The operands list is always a fresh empty list, a null
         * operator becomes an empty string and a null result becomes false.
         */
        fun toExpression(result: ExpressionResult): SerializableExpressionEvaluationV2 {
            return SerializableExpressionEvaluationV2(
                ArrayList(),
                result.actionResults,
                result.nestedResults.map { toExpression(it) }.let { nested ->
                    ArrayList<SerializableExpressionEvaluationV2>().apply {
                        addAll(nested)
                    }
                },
                result.nestedResults.mapNotNull { it.result },
                result.operator ?: "",
                result.result ?: false
            )
        }

        /**
         * Null entries map to JsonNull, so every key of the input appears in the returned HashMap.
         */
        fun toValueMap(values: Map<String, TypedValue?>): HashMap<String, JsonElement?> = HashMap(values.mapValues {
            it.value?.let { v -> toValue(v) } ?: JsonNull
        })
    }

}
