/*
 * Hand-written serializer for ReturnAction with one element, "input", at index 0. That element is
 * a SerializableInputV2 handled by SerializableInputV2Serializer and wrapped for null. It is
 * required but may hold null, and decoding tracks its presence in a one-bit mask.
 */
package app.action3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ReturnActionSerializer: GeneratedSerializer<ReturnAction> {

    /**
     * The false flag makes "input" a required element, and the count of 1 must match the indices
     * used below.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("ReturnAction", this, 1).apply {
        // Register the annotation instance to the descriptor
        addElement("input", false)
        pushAnnotation(SerialAnnotations())
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrapper lets a null input be written and read without error.
        return arrayOf(SerializableInputV2Serializer.nullable)
    }

    override fun serialize(encoder: Encoder, value: ReturnAction) {
        // The element is written even when input is null, so decoding the output finds it and
        // passes the required check.
        encoder.beginStructure(descriptor).also { dataOutput ->
            dataOutput.encodeNullableSerializableElement(
                descriptor,
                0,
                SerializableInputV2Serializer,
                value.input,
            )
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ReturnAction {
        var inputField: SerializableInputV2? = null
        var bitMask = 0b0
        decoder.beginStructure(descriptor).apply {
            // decodeElementIndex returns 0 for "input" or DECODE_DONE at the end; any other index
            // throws.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        inputField = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            SerializableInputV2Serializer,
                            inputField
                        )
                        // With index 0, 1 shl 0 sets bit 1. Example: {"input":null} leaves bitMask
                        // at 1 and gives ReturnAction(null), while {} leaves it at 0 and fails the
                        // check below.
                        bitMask = bitMask or (1 shl index)
                    }

                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }.endStructure(descriptor)
        // "input" is a required element
        if ((bitMask and 1) != 1) throwMissingFieldException(bitMask, 1, descriptor)
        return ReturnAction(
            input = inputField,
        )
    }
}
