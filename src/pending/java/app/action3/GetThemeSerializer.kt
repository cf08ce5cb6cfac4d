/*
 * Serializer for GetTheme, encoded as a two-element structure of a theme output and a map of
 * overridden colors. Unlike the font variant, the theme element is read and written through the
 * non-nullable element calls. Encoding and decoding open and close the structure by hand with
 * beginStructure and endStructure. Decoding records each arrived element in a bit mask and throws
 * unless both bits are set.
 */
package app.action3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object GetThemeSerializer : GeneratedSerializer<GetTheme> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("GetTheme", this, 2).apply {
            addElement("theme", false)
            addElement("overriddenColors", false)
            pushClassAnnotation(SerialClassAnnotation())
        }

    /**
     * Order must match the descriptor: index 0 is the theme output, and index 1 is the map
     * serializer from GetTheme.serializers, which is cast to a string map wherever it is used.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(SeriablizableOutputV2Serializer, GetTheme.serializers[1]!!)

    override fun deserialize(decoder: Decoder): GetTheme {
        val structure = decoder.beginStructure(descriptor)
        var theme: SerializableOutputV2? = null
        // Both start as null with no defaults, so a missing element cannot fall back to a default
        // value; the mask check below reports it instead.
        var overriddenColors: HashMap<String, String>? = null
        var seen = 0
        while (true) {
            when (val index = structure.decodeElementIndex(descriptor)) {
                0 -> {
                    theme = structure.decodeSerializableElement(
                        descriptor,
                        0,
                        SeriablizableOutputV2Serializer,
                        theme
                    )
                    seen = seen or 1
                }

                1 -> {
                    overriddenColors = structure.decodeSerializableElement(
                        descriptor,
                        1,
                        GetTheme.serializers[1] as KSerializer<HashMap<String, String>>,
                        overriddenColors
                    )
                    seen = seen or 2
                }

                DECODE_DONE -> break
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        structure.endStructure(descriptor)
        // every element is required
        if (seen != 3) throwMissingFieldException(seen, 3, descriptor)
        // Reaching here means the mask was 3, and each bit is set only right after its variable is
        // assigned, so the !! assertions hold. For example, a payload with only theme leaves the
        // mask at 1 and throws above.
        return GetTheme(theme!!, overriddenColors!!)
    }

    override fun serialize(encoder: Encoder, value: GetTheme) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeSerializableElement(
            descriptor, 0,
            SeriablizableOutputV2Serializer, value.theme
        )
        structure.encodeSerializableElement(
            descriptor, 1,
            GetTheme.serializers[1] as KSerializer<HashMap<String, String>>, value.overriddenColors
        )
        structure.endStructure(descriptor)
    }
}
