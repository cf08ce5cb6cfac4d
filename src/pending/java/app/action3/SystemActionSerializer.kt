/*
 * Serializes SystemActionDetails under the name "SystemAction" as seven elements. Elements 0, 2
 * and 5 (sysActionType, output, subMethodActionLogs) are always written and must be present on
 * decode. Elements 1, 3, 4 and 6 are skipped by serialize when they hold their default, either
 * empty inputs or a null value, unless the format asks for defaults; deserialize restores those
 * defaults when they are absent. inputs, assignments and subMethodActionLogs use serializers from
 * SystemActionDetails.serializers at indices 1, 3 and 5, while output and condition use their own
 * serializers made nullable.
 */
package app.action3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The suppression covers the casts of entries taken from SystemActionDetails.serializers, whose
 * generic element types are not checked at runtime.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object SystemActionSerializer : GeneratedSerializer<SystemActionDetails> {

    /**
     * The name equals the SerialName on SystemActionDetails. The true flag marks inputs,
     * assignments, errorMessage and condition as optional, which are exactly the elements
     * serialize may skip and deserialize may miss.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("SystemAction", this, 7).apply {
            addElement("sysActionType", false)
            addElement("inputs", true)
            addElement("output", false)
            addElement("assignments", true)
            addElement("errorMessage", true)
            addElement("subMethodActionLogs", false)
            addElement("condition", true)
        }

    /**
     * Entries 1 and 5 of SystemActionDetails.serializers are asserted non-null with !!, so that
     * array must hold serializers at those slots. The assignments serializer is wrapped as
     * nullable because the property is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SystemActionDetails.serializers
        return arrayOf(
            String.serializer(),
            serializers[1]!!,
            SeriablizableOutputV2Serializer.nullable,
            (serializers[3] as KSerializer<List<AssignmentV2?>>).nullable,
            String.serializer().nullable,
            serializers[5]!!,
            SerializableExpressionEvaluationV2Serializer.nullable

        )
    }

    override fun serialize(encoder: Encoder, value: SystemActionDetails) {
        val serializers = SystemActionDetails.serializers
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.sysActionType)
            // shouldEncodeElementDefault is true when the format is set to encode defaults.
            // Otherwise inputs is written only when it differs from the default, and because list
            // equality compares contents, any empty list counts as the default.
            if (shouldEncodeElementDefault(descriptor,
                    1) || value.inputs != emptyList<SerializableInputV2>())
                encodeSerializableElement(descriptor, 1,
                    serializers[1] as KSerializer<List<SerializableInputV2>>, value.inputs)
            // output has no default, so it is always written, as null when absent.
            encodeNullableSerializableElement(descriptor,
                2,
                SeriablizableOutputV2Serializer,
                value.output)
            if (shouldEncodeElementDefault(descriptor,
                    3) || value.assignments != null)
                encodeNullableSerializableElement(descriptor, 3,
                    serializers[3] as KSerializer<List<AssignmentV2?>>, value.assignments)
            if (shouldEncodeElementDefault(descriptor,
                    4) || value.errorMessage != null)
                encodeNullableSerializableElement(descriptor,
                    4,
                    String.serializer(),
                    value.errorMessage)
            // subMethodActionLogs has no default and is always written.
            encodeSerializableElement(descriptor,
                5, serializers[5] as KSerializer<MutableList<LogEntry>>, value.subMethodActionLogs)
            if (shouldEncodeElementDefault(descriptor,
                    6) || value.condition != null)
                encodeNullableSerializableElement(descriptor,
                    6, SerializableExpressionEvaluationV2Serializer,
                    value.condition)
        }
    }

    override fun deserialize(decoder: Decoder): SystemActionDetails {
        val serializers = SystemActionDetails.serializers
        // The decoder is opened here and closed by endStructure after the loop, once DECODE_DONE
        // is seen.
        val composite = decoder.beginStructure(descriptor)
        var sysActionType: String? = null
        var inputs: List<SerializableInputV2>? = null
        var output: SerializableOutputV2? = null
        var assignments: List<AssignmentV2?>? = null
        var errorMessage: String? = null
        var subMethodActionLogs: MutableList<LogEntry>? = null
        var condition: SerializableExpressionEvaluationV2? = null
        // Bit i marks element i as read: 1, 2, 4, 8, 0x10, 0x20 and 0x40 for elements 0 to 6.
        var mask = 0

        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    sysActionType = composite.decodeStringElement(descriptor, index)
                    mask = mask or 1
                }
                1 -> {
                    inputs =
                        composite.decodeSerializableElement(descriptor, index,
                            serializers[1] as KSerializer<List<SerializableInputV2>>, inputs)
                    mask = mask or 2
                }
                2 -> {
                    // output is required as a key but may carry a null value; its bit is set
                    // either way.
                    output =
                        composite.decodeNullableSerializableElement(descriptor, index,
                            SeriablizableOutputV2Serializer, output)
                    mask = mask or 4
                }
                3 -> {
                    assignments =
                        composite.decodeNullableSerializableElement(descriptor, index,
                            serializers[3] as KSerializer<List<AssignmentV2?>>,
                            assignments)
                    mask = mask or 8
                }
                4 -> {
                    errorMessage =
                        composite.decodeNullableSerializableElement(descriptor, index,
                            String.serializer(), errorMessage)
                    mask = mask or 0x10
                }
                5 -> {
                    subMethodActionLogs =
                        composite.decodeSerializableElement(descriptor,
                            index,
                            serializers[5] as KSerializer<MutableList<LogEntry>>,
                            subMethodActionLogs)
                    mask = mask or 0x20
                }
                6 -> {
                    condition = composite.decodeNullableSerializableElement(descriptor, index,
                        SerializableExpressionEvaluationV2Serializer, condition)
                    mask = mask or 0x40
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)

        // sysActionType, output and subMethodActionLogs are required
        if ((mask and 37) != 37) throwMissingFieldException(mask, 37, descriptor)

        // 37 is 1 + 4 + 32, which covers bits 0, 2 and 5. A payload with just those three elements
        // gives mask 37 and passes; inputs then falls back to the empty list and the other
        // optional fields to null. Leave out output and the mask is 33, so the check throws.
        return SystemActionDetails(
            sysActionType!!,
            (inputs ?: emptyList<SerializableInputV2>()) as List<SerializableInputV2>,
            output,
            assignments,
            errorMessage,
            subMethodActionLogs!!,
            condition
        )
    }
}
