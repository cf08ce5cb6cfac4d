/*
 * Serializer for AssignmentV2, encoded as a two-element structure of an input and an output.
 * serialize writes both elements in index order through their own serializers. deserialize reads
 * elements in whatever order the decoder yields them and records each one in a bit mask. It fails
 * unless both elements arrived. childSerializers must list the element serializers in the same
 * index order that the descriptor declares.
 */
package app.action3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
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
object AssignmentV2Serializer : GeneratedSerializer<AssignmentV2> {
    /**
     * The serial name and the order of addElement calls fix the keys and indexes: index 0 is input
     * and index 1 is output in every method below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.platform.logger.AssignmentV2", this, 2).apply {
            addElement("input", false)
            addElement("output", false)
        }

    override fun serialize(encoder: Encoder, value: AssignmentV2) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, SerializableInputV2Serializer, value.input)
            encodeSerializableElement(
                descriptor,
                1,
                SeriablizableOutputV2Serializer,
                value.output
            )
        }
    }

    override fun deserialize(decoder: Decoder): AssignmentV2 =
        decoder.decodeStructure(descriptor) {
            var input: SerializableInputV2? = null
            var output: SerializableOutputV2? = null
            // Bit 0 marks input and bit 1 marks output, so 3 means both were decoded; input alone
            // leaves 1 and the check below throws.
            var seen = 0
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        input = decodeSerializableElement(
                            descriptor,
                            0,
                            SerializableInputV2Serializer,
                            input
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        output = decodeSerializableElement(
                            descriptor,
                            1,
                            SeriablizableOutputV2Serializer,
                            output
                        )
                        seen = seen or 2
                    }

                    DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // every element is required
            if (seen != 3) throwMissingFieldException(seen, 3, descriptor)
            // Each bit is set right after its variable is assigned from the decoder, so once the
            // mask equals 3 both variables hold decoded values.
            AssignmentV2(input!!, output!!)
        }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SerializableInputV2Serializer, SeriablizableOutputV2Serializer)
    }
}
