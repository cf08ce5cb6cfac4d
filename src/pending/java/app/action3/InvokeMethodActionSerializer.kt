/*
 * Serializer for InvokeMethodAction, encoded as a three-element structure of a method id string, a
 * list of inputs and a nullable output. Encoding writes the elements in index order between
 * beginStructure and endStructure. Decoding accepts them in any order, marks each in a three-bit
 * mask and throws unless all three appeared. The list serializer comes from
 * InvokeMethodAction.serializers at index 1 and must agree with the position used by
 * childSerializers.
 */
package app.action3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object InvokeMethodActionSerializer : GeneratedSerializer<InvokeMethodAction> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("InvokeMethodAction", this, 3).apply {
            addElement("methodId", false)
            addElement("inputs", false)
            addElement("output", false)
            pushClassAnnotation(SerialClassAnnotation())
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), InvokeMethodAction.serializers[1]!!, SeriablizableOutputV2Serializer.nullable)

    override fun deserialize(decoder: Decoder): InvokeMethodAction {
        val structure = decoder.beginStructure(descriptor)
        // These starting values are never returned on their own, because the mask check forces
        // every element to be decoded first.
        var methodId = ""
        var inputs = listOf<SerializableInputV2>()
        var output: SerializableOutputV2? = null
        var seen = 0
        while (true) {
            when (val index = structure.decodeElementIndex(descriptor)) {
                0 -> {
                    // The id is read as a primitive string, matching String.serializer() in
                    // childSerializers.
                    methodId = structure.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    inputs = structure.decodeSerializableElement(
                        descriptor,
                        1,
                        InvokeMethodAction.serializers[1] as KSerializer<List<SerializableInputV2>>,
                        inputs
                    )
                    seen = seen or 2
                }

                2 -> {
                    // decodeNullableSerializableElement lets an explicit null output through while
                    // still setting bit 2, whose value is 4.
                    output = structure.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        SeriablizableOutputV2Serializer,
                        output
                    )
                    seen = seen or 4
                }

                DECODE_DONE -> break
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // Masks are methodId 1, inputs 2 and output 4, so all present gives 7; a payload missing
        // output yields 3, and the check reports that element.
        structure.endStructure(descriptor)
        // every element is required
        if (seen != 7) throwMissingFieldException(seen, 7, descriptor)
        return InvokeMethodAction(methodId, inputs, output)
    }

    override fun serialize(encoder: Encoder, value: InvokeMethodAction) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeStringElement(descriptor, 0, value.methodId)
        structure.encodeSerializableElement(
            descriptor,
            1,
            InvokeMethodAction.serializers[1] as KSerializer<List<SerializableInputV2>>,
            value.inputs
        )
        // The nullable encode call accepts a null output, mirroring the nullable decode of element
        // 2.
        structure.encodeNullableSerializableElement(
            descriptor, 2,
            SeriablizableOutputV2Serializer,
            value.output
        )
        structure.endStructure(descriptor)
    }
}
