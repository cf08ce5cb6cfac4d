/*
 * Serializer for SetUIState, encoded as a two-element structure of a UI state string and a show
 * flag, both primitives. encodeStructure and decodeStructure open and close the composite around
 * each block, so the body only reads or writes elements. Decoding takes the fields in any order,
 * sets one mask bit per field and throws if either field is absent.
 */
package app.action3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SetUIStateSerializer : GeneratedSerializer<SetUIState> {
    /**
     * Both elements are non-optional, which is why the decoded starting values are never returned
     * by themselves.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("SetUIState", this, 2).apply {
            addElement("uiState", false)
            addElement("showUIState", false)
            pushClassAnnotation(SerialClassAnnotation())
        }


    override fun serialize(encoder: Encoder, value: SetUIState) {
        encoder.encodeStructure(descriptor){
            encodeStringElement(descriptor,0,value.uiState)
            encodeBooleanElement(descriptor,1,value.showUIState)
        }
    }

    override fun deserialize(decoder: Decoder): SetUIState =
        decoder.decodeStructure(descriptor) {
            var uiState = ""
            var showUIState = false
            // uiState sets bit 1 and showUIState sets bit 2; a payload with only uiState ends at
            // 1, not 3, and the missing-field exception names showUIState.
            var seen = 0
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        uiState = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        showUIState = decodeBooleanElement(descriptor, 1)
                        seen = seen or 2
                    }
                    DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // every element is required
            if (seen != 3) throwMissingFieldException(seen, 3, descriptor)
            SetUIState(uiState,showUIState)
        }

    /**
     * These must stay in index order, String for uiState and then Boolean for showUIState,
     * matching the element calls above.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(),Boolean.serializer())
    }
}
