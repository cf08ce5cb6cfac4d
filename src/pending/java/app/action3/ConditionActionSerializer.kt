/*
 * Serializer for ConditionAction that writes and reads its three elements by index. The descriptor
 * fixes the order as condition 0, conditionResult 1 and actionToExecute 2, and childSerializers,
 * serialize and deserialize all rely on that same order. Decoding takes elements in whatever order
 * the format reports them and records each one in a bitmask. After endStructure it rejects input
 * in which any of the three keys is absent, even though each key may carry null.
 */
package app.action3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object ConditionActionSerializer :
    GeneratedSerializer<ConditionAction> {

    /**
     * Passing this lets the descriptor draw element descriptors from childSerializers(). The count
     * 3 must equal the number of addElement calls below.
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        "ConditionAction",
        this,
        3
    ).apply {
        // The false flag marks each element as not optional, matching the required-mask check in
        // deserialize.
        addElement("condition", false)
        addElement("conditionResult", false)
        addElement("actionToExecute", false)
        pushClassAnnotation(SerialAnnotations())
    }

    /**
     * The nullable wrappers mirror the nullable properties. Position i must describe descriptor
     * element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SerializableExpressionEvaluationV2.serializer().nullable,
        BooleanSerializer.nullable,
        StringSerializer.nullable
    )

    override fun serialize(
        encoder: Encoder,
        value: ConditionAction
    ) {
            val composite = encoder.beginStructure(descriptor)

            // The nullable encode call handles a null value itself, so the plain element
            // serializer is enough here.
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                SerializableExpressionEvaluationV2.serializer(),
                value.condition
            )

            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                BooleanSerializer,
                value.conditionResult
            )

            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                StringSerializer,
                value.actionToExecute
            )

            composite.endStructure(descriptor)
    }

    override fun deserialize(
        decoder: Decoder
    ): ConditionAction {
            val composite = decoder.beginStructure(
                descriptor
            )

            // Elements may arrive in any order, so each decoded value waits in a local until the
            // loop ends.
            var condition: SerializableExpressionEvaluationV2? = null
            var conditionResult: Boolean? = null
            var actionToExecute: String? = null

            // seen gets bit 1 for element 0, bit 2 for element 1 and bit 4 for element 2.
            var seen = 0
            var shouldContinueDecoding = true

            while (shouldContinueDecoding) {
                // decodeElementIndex returns DECODE_DONE once the structure has no more elements.
                // Any other index outside 0..2 raises UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        shouldContinueDecoding = false
                    }

                    0 -> {
                        // The current value is handed in as the previous value, so a repeated key
                        // is decoded again without error and simply sets its bit again.
                        condition = composite.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            SerializableExpressionEvaluationV2.serializer(),
                            condition
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        conditionResult = composite.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            BooleanSerializer,
                            conditionResult
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        actionToExecute = composite.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            StringSerializer,
                            actionToExecute
                        )
                        seen = seen or 4
                    }

                    else -> throw UnknownFieldException(
                        index
                    )
                }
            }

            // The structure is closed before the completeness check, so a missing key is reported
            // only after the whole object has been read.
            composite.endStructure(descriptor)

            // All three elements are required
            if (7 != (seen and 7)) {
                // Example: input with only condition and actionToExecute gives seen = 1 or 4 = 5.
                // Since 5 and 7 = 5, not 7, this throws, naming the element whose bit is missing,
                // conditionResult.
                throwMissingFieldException(seen, 7, descriptor)
            }

            // No non-null assertions are needed because every property is nullable. A key present
            // with a null value yields a null property.
            return ConditionAction(
                condition,
                conditionResult,
                actionToExecute
            )
    }
}
