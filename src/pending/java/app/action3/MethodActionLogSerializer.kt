/*
 * Writes and reads a MethodActionLogV2 as a three-element structure: actionKey under "aId",
 * actionType under "at" and the optional action details under "mad". Only these three fields take
 * part, so id and sortOrder are neither written nor read. Serialization emits the elements in
 * index order. Deserialization loops over whatever indices the decoder reports, records each one
 * it sees in a bit mask, and hands the values and the mask to a constructor. The nullable Action
 * serializer comes from MethodActionLogV2.childSerializers, so childSerializers, serialize and
 * deserialize all share it.
 */
package app.action3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MethodActionLogSerializer : GeneratedSerializer<MethodActionLogV2> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.zoho.platform.logger.MethodActionLogV2",
        generatedSerializer = this,
        elementsCount = 3
    ).apply {
        // These names become the keys in the encoded output. Their order fixes indices 0 to 2,
        // which serialize and deserialize both use.
        addElement("aId", isOptional = false)
        addElement("at", isOptional = false)
        addElement("mad", isOptional = true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            (MethodActionLogV2.childSerializers[2] as KSerializer<Action>).nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: MethodActionLogV2) {
        val localSd = descriptor
        val penc = encoder.beginStructure(localSd)
        val lserializers = MethodActionLogV2.childSerializers

        penc.encodeStringElement(localSd, 0, value.actionKey)
        penc.encodeStringElement(localSd, 1, value.actionType)

        // Optional element: written when present or when the format encodes defaults
        if (penc.shouldEncodeElementDefault(localSd, 2) || value.methodActionDetails != null) {
            penc.encodeNullableSerializableElement(localSd, 2, lserializers[2] as KSerializer<Action>, value.methodActionDetails)
        }

        penc.endStructure(localSd)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MethodActionLogV2 {
        val localSd = descriptor
        val pdec = decoder.beginStructure(localSd)
        val lserializers = MethodActionLogV2.childSerializers

        var local0: String? = null
        var local1: String? = null
        var local2: Action? = null

        var bitMask0 = 0
        var done = false

        while (!done) {
            // decodeElementIndex returns -1 once the structure ends. Formats may report elements
            // in any order, which is why values are kept in locals until the loop finishes.
            val index = pdec.decodeElementIndex(localSd)

            when (index) {
                -1 -> done = true

                0 -> {
                    local0 = pdec.decodeStringElement(localSd, 0)
                    // Bits 1, 2 and 4 mark indices 0, 1 and 2. For example, input with only "aId"
                    // and "at" ends with mask 3.
                    bitMask0 = bitMask0 or 0x00000001
                }

                1 -> {
                    local1 = pdec.decodeStringElement(localSd, 1)
                    bitMask0 = bitMask0 or 0x00000002
                }

                2 -> {
                    // An explicit null for "mad" still sets bit 4, so the constructor sees the
                    // field as present.
                    local2 = pdec.decodeNullableSerializableElement(localSd, 2, lserializers[2] as KSerializer<Action>, local2)
                    bitMask0 = bitMask0 or 0x00000004
                }

                else -> throw UnknownFieldException(index)
            }
        }

        pdec.endStructure(localSd)

        // The mask-taking constructor reports missing required fields
        return MethodActionLogV2(bitMask0, local0, local1, local2)
    }
}
