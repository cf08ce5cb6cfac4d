/*
 * Serializer for SetFont with two indexed elements: font, a nullable SerializableInputV2, and
 * overriddenFonts, a HashMap<String, String> whose serializer is taken from
 * SetFont.childSerializers at index 1. serialize writes both elements in index order inside one
 * structure. deserialize accepts them in any order and marks each in a two-bit mask. After
 * endStructure it requires both keys before constructing SetFont.
 */
package app.action3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object SetFontSerializer :
    GeneratedSerializer<SetFont> {

    /**
     * The element count 2 must match the two addElement calls: font at index 0 and overriddenFonts
     * at index 1.
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        "SetFont",
        this,
        2
    ).apply {
        addElement("font", false)
        addElement("overriddenFonts", false)
        pushClassAnnotation(SerialAnnotations())
    }

    /**
     * Position i must describe descriptor element i. Index 1 reuses the entry from
     * SetFont.childSerializers, so both places share one map serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SerializableInputV2.serializer().nullable,
        SetFont.childSerializers[1]!!
    )

    override fun serialize(
        encoder: Encoder,
        value: SetFont
    ) {
            val composite = encoder.beginStructure(descriptor)

            // font may be null, and the nullable encode call handles that with the plain
            // SerializableInputV2 serializer.
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                SerializableInputV2.serializer(),
                value.font
            )

            // overriddenFonts is non-nullable, so the plain element call is used, with the shared
            // entry cast to the map type.
            composite.encodeSerializableElement(
                descriptor,
                1,
                SetFont.childSerializers[1] as KSerializer<HashMap<String, String>>,
                value.overriddenFonts
            )

            composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SetFont {
            val composite = decoder.beginStructure(descriptor)
            val childSerializers = SetFont.childSerializers

            // Both locals stay null until their element is decoded. The mask below decides whether
            // they were seen.
            var font: SerializableInputV2? = null
            var overriddenFonts: HashMap<String, String>? = null

            // Bit 1 marks font and bit 2 marks overriddenFonts, so 3 means both were seen.
            var seen = 0
            var shouldContinueDecoding = true

            while (shouldContinueDecoding) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> { shouldContinueDecoding = false }

                    0 -> {
                        font = composite.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            SerializableInputV2.serializer(),
                            font
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        // A repeated overriddenFonts key is decoded with the map built so far
                        // passed as the previous value, and the bit is set again without error.
                        overriddenFonts = composite.decodeSerializableElement(
                            descriptor,
                            1,
                            childSerializers[1] as KSerializer<HashMap<String, String>>,
                            overriddenFonts
                        )
                        seen = seen or 2
                    }

                    else -> throw UnknownFieldException(
                        index
                    )
                }
            }

            // The structure is closed before the completeness check.
            composite.endStructure(descriptor)

            // Both elements are required
            if (3 != (seen and 3)) {
                // Example: JSON {"font": null} alone gives seen = 1. Since 1 and 3 = 1, this
                // throws, naming overriddenFonts. The map without font gives 2 and names font.
                throwMissingFieldException(seen, 3, descriptor)
            }

            // After the mask check, overriddenFonts was set through a non-nullable map serializer,
            // so the !! holds. font is passed as decoded, possibly null.
            return SetFont(
                font,
                overriddenFonts!!
            )
    }
}
