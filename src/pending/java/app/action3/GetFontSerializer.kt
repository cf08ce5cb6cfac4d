/*
 * Serializer for GetFont, encoded as a two-element structure of a nullable font output and a map
 * of overridden fonts. It drives the composite encoder and decoder by hand with beginStructure and
 * endStructure, so each normal path through serialize and deserialize closes the structure itself.
 * Decoding tracks which elements arrived in a bit mask. It requires both keys even though the font
 * value itself may be null.
 */
package app.action3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object GetFontSerializer : GeneratedSerializer<GetFont> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("GetFont", this, 2).apply {
            addElement("font", false)
            addElement("overriddenFonts", false)
            pushClassAnnotation(SerialClassAnnotation())
        }

    /**
     * Element 0 is wrapped with nullable to match the nullable encode and decode calls. Element 1
     * reuses the map serializer at index 1 of GetFont.serializers, the same one that both paths
     * cast to KSerializer<HashMap<String, String>>.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            SeriablizableOutputV2Serializer.nullable,
            GetFont.serializers[1]!!
        )

    override fun deserialize(decoder: Decoder): GetFont {
        val structure = decoder.beginStructure(descriptor)
        var font: SerializableOutputV2? = null
        var overriddenFonts = hashMapOf<String, String>()
        var seen = 0
        while (true) {
            when (val index = structure.decodeElementIndex(descriptor)) {
                0 -> {
                    font =
                        structure.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            SeriablizableOutputV2Serializer,
                            font
                        )
                    // A key present with a null value still sets bit 0, so an explicit null font
                    // satisfies the required-field check while an absent key does not.
                    seen = seen or 1
                }

                1 -> {
                    overriddenFonts = structure.decodeSerializableElement(
                        descriptor,
                        1,
                        GetFont.serializers[1] as KSerializer<HashMap<String, String>>,
                        overriddenFonts
                    )
                    seen = seen or 2
                }

                DECODE_DONE -> break
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // The mask is checked only after the structure is closed; 3 means both bits are set, and 1
        // or 2 names the missing element in the exception.
        structure.endStructure(descriptor)
        // every element is required
        if (seen != 3) throwMissingFieldException(seen, 3, descriptor)
        return GetFont(font, overriddenFonts)
    }

    override fun serialize(encoder: Encoder, value: GetFont) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeNullableSerializableElement(
            descriptor, 0,
            SeriablizableOutputV2Serializer, value.font
        )
        structure.encodeSerializableElement(
            descriptor,
            1,
            GetFont.serializers[1] as KSerializer<HashMap<String, String>>,
            value.overriddenFonts
        )
        structure.endStructure(descriptor)
    }
}
