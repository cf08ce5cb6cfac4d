/*
 * Serializer for SetResultAction with two elements, resultKey at index 0 and resultMap at index 1,
 * which also tags its descriptor with an ActionSerialInfo class annotation. Encoding writes both
 * elements in index order inside encodeStructure. Decoding loops over element indices, collects
 * the values and a presence mask, and builds the action from them. The map serializer comes from
 * SetResultAction.childSerializers at index 1 in every method, so that entry must handle
 * Map<String, JsonElement?>.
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
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class)
public object SetResultActionSerializer : GeneratedSerializer<SetResultAction> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("SetResultAction", this, 2).apply {
            addElement("resultKey", false)
            addElement("resultMap", false)
            // Attaches an ActionSerialInfo instance as a class-level annotation on the descriptor,
            // where code that reads descriptor annotations can find it.
            pushClassAnnotation(ActionSerialInfo())
        }

    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: SetResultAction) {
        val kserializers = SetResultAction.childSerializers
        // encodeStructure begins the structure, runs the block and then ends it, so no explicit
        // endStructure call is needed.
        encoder.encodeStructure(this.descriptor) {
            encodeStringElement(descriptor,0,value.resultKey)
            encodeSerializableElement(descriptor,1,kserializers[1] as KSerializer<Map<String, JsonElement?>>,value.resultMap)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SetResultAction {
        val kserializers: Array<KSerializer<*>?> = SetResultAction.childSerializers
        var resultKey: String? = null
        var resultMap: Map<String, JsonElement?>? = null
        var seen0: Int = 0
        var index: Int
        var shouldDecode0: Boolean = true
        // decodeStructure ends the structure once the block returns. The loop stops at
        // DECODE_DONE, and any other unexpected index throws UnknownFieldException.
        decoder.decodeStructure(this.descriptor) {
            while (shouldDecode0) {
                index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        resultKey = decodeStringElement(descriptor,0)
                        // Bits 0x1 and 0x2 mark resultKey and resultMap. A complete input yields
                        // 0x3, and one with only resultKey yields 0x1.
                        seen0 = seen0.or(0x1)
                    }

                    1 -> {
                        resultMap = decodeSerializableElement(descriptor,1,kserializers[1] as KSerializer<Map<String, JsonElement?>>,resultMap)
                        seen0 = seen0.or(0x2)
                    }

                    CompositeDecoder.DECODE_DONE -> shouldDecode0 = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // resultKey and resultMap are still null here for any element the input lacked. This
        // method passes them on with the mask and does not itself check for missing fields.
        return SetResultAction(resultKey,resultMap,seen0)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), SetResultAction.childSerializers[1]!!)
    }
}
