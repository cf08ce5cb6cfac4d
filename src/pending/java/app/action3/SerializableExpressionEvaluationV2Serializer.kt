/*
 * Serializer for SerializableExpressionEvaluationV2, a six-element structure of four collections
 * of nested evaluations, an operator string and a boolean result. The four collection elements use
 * serializers taken by index from SerializableExpressionEvaluationV2.childSerializers and cast
 * unchecked. Operator and expResult go through primitive string and boolean calls. Because the
 * collections hold the same type, one evaluation can contain others. Decoding fills a six-bit mask
 * and throws unless every element arrived; childSerializers republishes the same per-index
 * serializers plus String and Boolean.
 */
package app.action3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object SerializableExpressionEvaluationV2Serializer :
    GeneratedSerializer<SerializableExpressionEvaluationV2> {
    /**
     * This element order fixes the indexes 0 to 5 used by serialize, deserialize and
     * childSerializers. Reordering one list without the others would pair an element with the
     * wrong serializer.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.platform.logger.SerializableExpressionEvaluationV2", this, 6).apply {
            addElement("operands", false)
            addElement("operandsResult", false)
            addElement("nestedExpressions", false)
            addElement("nestedExpressionsResult", false)
            addElement("operator", false)
            addElement("expResult", false)
        }

    override fun serialize(encoder: Encoder, value: SerializableExpressionEvaluationV2) {
        encoder.encodeStructure(descriptor) {
            // Each collection serializer is cast to KSerializer<Any?> so the element can be passed
            // without naming its exact list type. The cast is unchecked, so the serializer at each
            // index must really handle that field's type.
            encodeSerializableElement(
                descriptor,
                0,
                SerializableExpressionEvaluationV2.childSerializers!![0] as KSerializer<Any?>,
                value.operands
            )
            encodeSerializableElement(
                descriptor,
                1,
                SerializableExpressionEvaluationV2.childSerializers!![1] as KSerializer<Any?>,
                value.operandsResult
            )
            encodeSerializableElement(
                descriptor,
                2,
                SerializableExpressionEvaluationV2.childSerializers!![2] as KSerializer<Any?>,
                value.nestedExpressions
            )
            encodeSerializableElement(
                descriptor,
                3,
                SerializableExpressionEvaluationV2.childSerializers!![3] as KSerializer<Any?>,
                value.nestedExpressionsResult
            )
            // Primitive elements 4 and 5 bypass the shared serializer array but must still agree
            // with String.serializer() and Boolean.serializer() listed in childSerializers.
            encodeStringElement(descriptor,4,value.operator)
            encodeBooleanElement(descriptor,5,value.expResult)
        }
    }

    override fun deserialize(decoder: Decoder): SerializableExpressionEvaluationV2 =
        decoder.decodeStructure(descriptor) {
            // The defaults are empty collections, an empty operator and false, but none is
            // returned alone, because the mask check requires every element to be decoded.
            var operands:  List<SerializableExpressionEvaluationV2> = listOf()
            var operandsResult: ArrayList<SerializableExpressionEvaluationV2> = arrayListOf<SerializableExpressionEvaluationV2>()
            var nestedExpressions: ArrayList<SerializableExpressionEvaluationV2> =
                arrayListOf<SerializableExpressionEvaluationV2>()
            var nestedExpressionsResult:  List<SerializableExpressionEvaluationV2> = listOf()
            var operator: String = ""
            var expResult: Boolean = false
            var seen = 0

            // The loop ends on DECODE_DONE; afterwards all six bits together make 0x3f, which is
            // 63. A payload with only operator and expResult leaves 0x30, and the check names the
            // four collection elements as missing.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // Each variable's current value is passed as the previous value, which a
                    // format may use to update rather than replace.
                    0 -> {
                        operands = decodeSerializableElement(
                            descriptor,
                            0,
                            SerializableExpressionEvaluationV2.childSerializers!![0] as KSerializer<List<SerializableExpressionEvaluationV2>>,
                            operands
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        operandsResult = decodeSerializableElement(
                            descriptor,
                            1,
                            SerializableExpressionEvaluationV2.childSerializers!![1] as KSerializer<ArrayList<SerializableExpressionEvaluationV2>>,
                            operandsResult
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        nestedExpressions = decodeSerializableElement(
                            descriptor,
                            2,
                            SerializableExpressionEvaluationV2.childSerializers!![2] as KSerializer<ArrayList<SerializableExpressionEvaluationV2>>,
                            nestedExpressions
                        )
                        seen = seen or 4
                    }

                    3 -> {
                        nestedExpressionsResult = decodeSerializableElement(
                            descriptor,
                            3,
                            SerializableExpressionEvaluationV2.childSerializers!![3] as KSerializer<List<SerializableExpressionEvaluationV2>>,
                            nestedExpressionsResult
                        )
                        seen = seen or 8
                    }

                    4 -> {
                        operator = decodeStringElement(descriptor, 4)
                        // Indexes 4 and 5 use bits 0x10 and 0x20, continuing the one-bit-per-index
                        // pattern.
                        seen = seen or 0x10
                    }

                    5 -> {
                        expResult = decodeBooleanElement(descriptor, 5)
                        seen = seen or 0x20
                    }

                    DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // every element is required
            if (seen != 0x3f) throwMissingFieldException(seen, 0x3f, descriptor)
            SerializableExpressionEvaluationV2(
                operands,
                operandsResult,
                nestedExpressions,
                nestedExpressionsResult,
                operator,
                expResult
            )
        }

    /**
     * Indexes 0 to 3 are forced non-null with !!, so this throws if
     * SerializableExpressionEvaluationV2.childSerializers or any of its first four entries is
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            SerializableExpressionEvaluationV2.childSerializers!![0]!!,
            SerializableExpressionEvaluationV2.childSerializers!![1]!!,
            SerializableExpressionEvaluationV2.childSerializers!![2]!!,
            SerializableExpressionEvaluationV2.childSerializers!![3]!!,
            String.serializer(),
            Boolean.serializer()
        )
    }
}
