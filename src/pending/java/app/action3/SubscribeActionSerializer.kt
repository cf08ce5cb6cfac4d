/*
 * Serializer for SubscribeAction with resultMap at index 0 and requestKey at index 1, following
 * the order in which the class declares its fields, and with an ActionSerialInfo annotation on the
 * descriptor. serialize writes both elements inside encodeStructure. deserialize reads them in any
 * order, sets a presence bit for each, and constructs the action. The map serializer comes from
 * SubscribeAction.childSerializers at index 0 in all three methods.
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
public object SubscribeActionSerializer : GeneratedSerializer<SubscribeAction> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("SubscribeAction", this, 2).apply {
            addElement("resultMap", false)
            addElement("requestKey", false)
            pushClassAnnotation(ActionSerialInfo())
        }

    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: SubscribeAction) {
        val kserializers = SubscribeAction.childSerializers
        encoder.encodeStructure(this.descriptor) {
            // Index order here must match the descriptor: the map is element 0 and the string is
            // element 1, the reverse of the constructor's parameter order.
            encodeSerializableElement(descriptor,0,kserializers[0] as KSerializer<Map<String, JsonElement?>>,value.resultMap)
            encodeStringElement(descriptor,1,value.requestKey)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SubscribeAction {
        val kserializers: Array<KSerializer<*>?> = SubscribeAction.childSerializers
        var resultMap: Map<String, JsonElement?>? = null
        var requestKey: String? = null
        var seen0: Int = 0
        var index: Int
        var shouldDecode0: Boolean = true
        decoder.decodeStructure(this.descriptor) {
            while (shouldDecode0) {
                index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        // The map decoded so far is passed as previousValue, so a repeated
                        // resultMap element is decoded with the earlier one available to the
                        // serializer.
                        resultMap = decodeSerializableElement(descriptor,0,kserializers[0] as KSerializer<Map<String, JsonElement?>>,resultMap)
                        seen0 = seen0.or(0x1)
                    }

                    1 -> {
                        requestKey = decodeStringElement(descriptor,1)
                        // 0x2 marks requestKey and 0x1 marks resultMap, so an input with both
                        // gives 0x3.
                        seen0 = seen0.or(0x2)
                    }

                    CompositeDecoder.DECODE_DONE -> shouldDecode0 = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Arguments follow the constructor's order, requestKey first, even though the elements are
        // indexed map first and key second.
        return SubscribeAction(requestKey,resultMap,seen0)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 0 must be the map serializer to line up with the descriptor, and the !! throws
        // NullPointerException if the companion's entry 0 is null.
        return arrayOf(SubscribeAction.childSerializers[0]!!, String.serializer())
    }
}
