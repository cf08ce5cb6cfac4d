/*
 * Serializer for SwitchAction with three elements: the default case key at index 0, the case map
 * at index 1 under the JSON name cases, and executedAction at index 2, plus an ActionSerialInfo
 * annotation on its descriptor. serialize writes the three elements in index order inside
 * encodeStructure. deserialize reads them in any order, records a presence bit for each element,
 * and constructs the action with the mask first. The case map's serializer is taken from
 * SwitchAction.childSerializers at index 1 wherever it is used.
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object SwitchActionSerializer : GeneratedSerializer<SwitchAction> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("SwitchAction", this, 3).apply {
            addElement("defaultCaseActionKey", false)
            // Named cases, which matches the @SerialName on SwitchAction's evaluations property.
            addElement("cases", false)
            addElement("executedAction", false)
            pushClassAnnotation(ActionSerialInfo())
        }

    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: SwitchAction) {
        val kserializers = SwitchAction.childSerializers
        encoder.encodeStructure(this.descriptor) {
            encodeStringElement(descriptor,0,value.defaultCaseActionKey)
            // The cast is not checked at runtime, so it relies on the companion's entry 1 being
            // the serializer for the case map.
            encodeSerializableElement(descriptor,1,kserializers[1] as KSerializer<Map<String, SwitchCase>>,value.cases)
            encodeStringElement(descriptor,2,value.executedAction)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SwitchAction {
        val kserializers: Array<KSerializer<*>?> = SwitchAction.childSerializers
        var defaultCaseActionKey: String? = null
        var cases: Map<String, SwitchCase>? = null
        var executedAction: String? = null
        var seen0: Int = 0
        var index: Int
        var shouldDecode0: Boolean = true
        decoder.decodeStructure(this.descriptor) {
            while (shouldDecode0) {
                // Stops at DECODE_DONE, and an index other than 0, 1 or 2 throws
                // UnknownFieldException.
                index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        defaultCaseActionKey = decodeStringElement(descriptor,0)
                        seen0 = seen0.or(0x1)
                    }

                    1 -> {
                        // The map read so far is passed as previousValue, so a repeated cases
                        // element is decoded with the earlier map available to the serializer.
                        cases = decodeSerializableElement(descriptor,1,kserializers[1] as KSerializer<Map<String, SwitchCase>>,cases)
                        seen0 = seen0.or(0x2)
                    }

                    2 -> {
                        executedAction = decodeStringElement(descriptor,2)
                        // Bits 0x1, 0x2 and 0x4 mark the three elements in index order. A full
                        // input gives 0x7, and one without defaultCaseActionKey gives 0x6.
                        seen0 = seen0.or(0x4)
                    }

                    CompositeDecoder.DECODE_DONE -> shouldDecode0 = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Here the mask is the first argument, followed by the values in index order, and any
        // element that was absent arrives as null.
        return SwitchAction(seen0,defaultCaseActionKey,cases,executedAction)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Strings at 0 and 2 and the companion's map serializer at 1, in descriptor order. The !!
        // throws NullPointerException if the companion's entry 1 is null.
        return arrayOf(String.serializer(), SwitchAction.childSerializers[1]!!, String.serializer())
    }
}
