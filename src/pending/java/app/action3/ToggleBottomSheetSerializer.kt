/*
 * Serializer for ToggleBottomSheet with two indexed elements: sheetState, encoded with the
 * serializer at index 0 of ToggleBottomSheet.childSerializers, and sheetId, a nullable string.
 * serialize writes both elements in index order. deserialize reads them in any order, records each
 * in a two-bit mask, closes the structure and then requires both keys. sheetState is required to
 * be non-null, while sheetId may be null.
 */
package app.action3

import com.zoho.desk.platform.proto.businessLogic.ToggleUI
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object ToggleBottomSheetSerializer :
    GeneratedSerializer<ToggleBottomSheet> {

    /**
     * The element count 2 must match the two addElement calls: sheetState at index 0 and sheetId
     * at index 1.
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        "ToggleBottomSheet",
        this,
        2
    ).apply {
        addElement("sheetState", false)
        addElement("sheetId", false)
        pushClassAnnotation(SerialAnnotations())
    }

    /**
     * Index 0 reuses ToggleBottomSheet.childSerializers[0], and index 1 wraps StringSerializer as
     * nullable to match the nullable sheetId.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ToggleBottomSheet.childSerializers[0]!!,
        StringSerializer.nullable
    )

    override fun serialize(
        encoder: Encoder,
        value: ToggleBottomSheet
    ) {
            val composite = encoder.beginStructure(descriptor)

            // sheetState is non-nullable, so the plain element call is used, with the shared entry
            // cast to KSerializer<ToggleUI.SheetState>.
            composite.encodeSerializableElement(
                descriptor,
                0,
                ToggleBottomSheet.childSerializers[0] as KSerializer<ToggleUI.SheetState>,
                value.sheetState
            )

            // sheetId may be null, and the nullable encode call handles that with the plain
            // StringSerializer.
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                value.sheetId
            )

            composite.endStructure(descriptor)
    }

    override fun deserialize(
        decoder: Decoder
    ): ToggleBottomSheet {
            val composite = decoder.beginStructure(descriptor)
            // Read once so both decode branches share the same serializer array as serialize.
            val childSerializers = ToggleBottomSheet.childSerializers

            // Both locals start as null. sheetState becomes non-null only through element 0.
            var sheetState: ToggleUI.SheetState? = null
            var sheetId: String? = null

            // Bit 1 marks sheetState and bit 2 marks sheetId, so 3 means both were seen.
            var seen = 0
            var shouldContinueDecoding = true

            while (shouldContinueDecoding) {
                // DECODE_DONE ends the loop. Any index other than 0 or 1 throws
                // UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> { shouldContinueDecoding = false }

                    0 -> {
                        // A repeated sheetState key is decoded again with the earlier value passed
                        // as the previous value, and its bit is set again.
                        sheetState = composite.decodeSerializableElement(
                            descriptor,
                            0,
                            childSerializers[0] as KSerializer<ToggleUI.SheetState>,
                            sheetState
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        // A present sheetId key with a null value still sets bit 2 and leaves
                        // sheetId null.
                        sheetId = composite.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            StringSerializer,
                            sheetId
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
                // Example: input with only sheetId gives seen = 2. Since 2 and 3 = 2, this throws,
                // naming sheetState.
                throwMissingFieldException(seen, 3, descriptor)
            }

            // Once bit 1 is set, sheetState came from a non-nullable serializer, so the !! holds.
            // sheetId is passed as decoded.
            return ToggleBottomSheet(
                sheetState!!,
                sheetId
            )
    }
}
