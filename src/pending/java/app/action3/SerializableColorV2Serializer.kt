/*
 * Serializes SerializableColorV2 as four float elements, red, green, blue and alpha, in that index
 * order. serialize always writes all four. deserialize accepts them in any order and runs no
 * missing-field check. It leaves an absent channel at 0f and hands the bit mask of channels it
 * read to the SerializableColorV2 constructor as a fifth argument.
 */
package app.action3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SerializableColorV2Serializer : GeneratedSerializer<SerializableColorV2> {

    /**
     * The four element names become the encoded keys, and indices 0 to 3 must match
     * childSerializers and the when branches in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.platform.logger.SerializableColorV2", this, 4
    ).apply {
        addElement("red", false)
        addElement("green", false)
        addElement("blue", false)
        addElement("alpha", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Float.serializer(),
        Float.serializer(),
        Float.serializer(),
        Float.serializer()
    )

    override fun serialize(encoder: Encoder, value: SerializableColorV2) {
        encoder.encodeStructure(descriptor) {
            encodeFloatElement(descriptor, 0, value.red)
            encodeFloatElement(descriptor, 1, value.green)
            encodeFloatElement(descriptor, 2, value.blue)
            encodeFloatElement(descriptor, 3, value.alpha)
        }
    }

    /**
     * Each channel starts at 0f, which is the value it keeps when the input omits it.
     */
    override fun deserialize(decoder: Decoder): SerializableColorV2 {
        var red = 0f
        var green = 0f
        var blue = 0f
        var alpha = 0f
        // Bit i marks channel i as read. Input with only red and alpha gives 0b1001, which is 9,
        // while green and blue stay 0f.
        var mask = 0

        decoder.beginStructure(descriptor).run {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        red = decodeFloatElement(descriptor, 0)
                        mask = mask or (1 shl 0)
                    }
                    1 -> {
                        green = decodeFloatElement(descriptor, 1)
                        mask = mask or (1 shl 1)
                    }
                    2 -> {
                        blue = decodeFloatElement(descriptor, 2)
                        mask = mask or (1 shl 2)
                    }
                    3 -> {
                        alpha = decodeFloatElement(descriptor, 3)
                        mask = mask or (1 shl 3)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // No check of the mask runs before construction, so a partial color is built rather than
        // rejected.
        return SerializableColorV2(red, green, blue, alpha, mask)
    }
}
