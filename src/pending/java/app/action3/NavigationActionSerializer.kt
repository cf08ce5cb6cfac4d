/*
 * Serializer for NavigationAction with four indexed elements: navigationType, navigationId,
 * arguments and startDestination. Three are plain strings, handled with the string element calls.
 * arguments is a nullable List<StringIntEntry> whose serializer is borrowed from
 * NavigationAction.childSerializers at index 2, both in childSerializers() and in serialize and
 * deserialize. Decoding collects elements in any order and tracks them in a four-bit mask. After
 * endStructure it requires all four keys before building the object.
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
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object NavigationActionSerializer :
    GeneratedSerializer<NavigationAction> {

    /**
     * The element count 4 must match the four addElement calls, and the order here sets the
     * indices used throughout.
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        "NavigationAction",
        this,
        4
    ).apply {
        addElement("navigationType", false)
        addElement("navigationId", false)
        addElement("arguments", false)
        addElement("startDestination", false)
        pushClassAnnotation(
            SerialAnnotations()
        )
    }

    /**
     * Index 2 is cast to KSerializer<Any> so .nullable can wrap it. The unchecked-cast warning is
     * suppressed on the object.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        (NavigationAction.childSerializers[2] as KSerializer<Any>).nullable,
        StringSerializer
    )

    override fun serialize(
        encoder: Encoder,
        value: NavigationAction
    ) {
            val composite = encoder.beginStructure(
                descriptor
            )
            // Read once so the encode call for arguments uses the same entry that
            // childSerializers() reports.
            val childSerializers = NavigationAction.childSerializers

            // encodeStringElement takes a non-null String, so navigationType, navigationId and
            // startDestination are always written as values.
            composite.encodeStringElement(
                descriptor,
                0,
                value.navigationType
            )

            composite.encodeStringElement(
                descriptor,
                1,
                value.navigationId
            )

            // arguments may be null. The nullable encode call handles that case and otherwise uses
            // the list serializer from index 2.
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                childSerializers[2] as KSerializer<List<StringIntEntry>>,
                value.arguments
            )

            composite.encodeStringElement(
                descriptor,
                3,
                value.startDestination
            )

            composite.endStructure(
                descriptor
            )
    }

    override fun deserialize(
        decoder: Decoder
    ): NavigationAction {
            val composite = decoder.beginStructure(
                descriptor
            )
            val childSerializers = NavigationAction.childSerializers

            // All locals start as null so the loop can fill them in any order. The mask, not a
            // null check, decides completeness.
            var navigationType: String? = null
            var navigationId: String? = null
            var arguments: List<StringIntEntry>? = null
            var startDestination: String? = null

            // Bits are 1 for navigationType, 2 for navigationId, 4 for arguments and 8 for
            // startDestination. All four present gives 15.
            var seen = 0
            var shouldContinueDecoding = true

            while (shouldContinueDecoding) {
                // DECODE_DONE ends the loop. An index above 3 throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> { shouldContinueDecoding = false }

                    0 -> {
                        navigationType = composite.decodeStringElement(
                            descriptor,
                            0
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        navigationId = composite.decodeStringElement(
                            descriptor,
                            1
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        // Because arguments is nullable, a present key with a null value still
                        // sets bit 4 and leaves arguments null.
                        arguments = composite.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            childSerializers[2] as KSerializer<List<StringIntEntry>>,
                            arguments
                        )
                        seen = seen or 4
                    }

                    3 -> {
                        startDestination = composite.decodeStringElement(
                            descriptor,
                            3
                        )
                        seen = seen or 8
                    }

                    else -> throw UnknownFieldException(
                        index
                    )
                }
            }

            // The structure is closed before the mask is checked.
            composite.endStructure(
                descriptor
            )

            // All four elements are required
            if (15 != (seen and 15)) {
                // Example: input without startDestination gives seen = 1 + 2 + 4 = 7. Since 7 and
                // 15 = 7, this throws, naming startDestination.
                throwMissingFieldException(seen, 15, descriptor)
            }

            // Once the mask is complete, each string local has been set by decodeStringElement,
            // which returns a non-null String. arguments is passed through as it may be null.
            return NavigationAction(
                navigationType!!,
                navigationId!!,
                arguments,
                startDestination!!
            )
    }
}
