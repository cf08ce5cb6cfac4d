package app.action3

import app.model.Assignment
import app.model.ExpressionEvaluation
import app.model.InputAssignment
import app.model.TriggerSource
import app.util.toJsonElement
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.platform.common.InteractionTypeV2
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.modules.SerializersModule

class ValueConverters {
    companion object {

        /**
         * Contextual serializers for TriggerSource and InteractionTypeV2 fields.
         */
        val mappers = SerializersModule {
            contextual(TriggerSource::class, ItemBinding)
            contextual(InteractionTypeV2::class, InteractionTypeV2Serializer)
        }

        /**
         * Scalars convert directly. Through getOrPut, the same TypedValue always maps to the same
         * key, and eventCount advances only for a new one.
         */
        fun TypedValue.toValue() = if (jsonObject == null && jsonArray == null) {
            toJsonElement()
        } else ActionLogger.instance.run {
            // JSON values are replaced by a reference of the form "@<n>", one per value
            JsonPrimitive(unusedMap.getOrPut(this@toValue) {
                "@${eventCount++}"
            })
        }

        internal fun InputAssignment.toOutput() =
            SerializableInputV2(variable, value?.toValue(), isProperty, isEnumProperty)

        internal fun Assignment.toAssignment() =
            SerializableOutputV2(variable, value?.toValue(), id, isProperty)

        /**
         * Recurses into nested, and operands is always an empty list here. For example, two nested
         * children give a two-element nestedExpressions list.
         */
        fun ExpressionEvaluation.toExpression(): SerializableExpressionEvaluationV2 {
            return SerializableExpressionEvaluationV2(
                ArrayList(),
                operandsResult,
                nested.map { it.toExpression() }.let { nested ->
                    ArrayList<SerializableExpressionEvaluationV2>().apply {
                        addAll(nested)
                    }
                },
                nestedResult,
                operator,
                expResult
            )
        }

        /**
         * Null values become JsonNull, so every key of the source map survives in the result.
         */
        fun Map<String, TypedValue?>.toValueMap(): HashMap<String, JsonElement?> = HashMap(mapValues {
            it.value?.toValue() ?: JsonNull
        })
    }

}
