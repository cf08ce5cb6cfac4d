/*
 * Serializes InteractionTypeV2 as a plain string holding the enum constant's name, and reads it
 * back by that name.
 */
package app.action3

import com.zoho.platform.common.InteractionTypeV2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InteractionTypeV2Serializer : KSerializer<InteractionTypeV2> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("InteractionTypeV2", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: InteractionTypeV2) = encoder.encodeString(value.name)

    /**
     * valueOf throws IllegalArgumentException for a string that names no constant, so an unknown
     * name makes decoding fail.
     */
    override fun deserialize(decoder: Decoder): InteractionTypeV2 = InteractionTypeV2.valueOf(decoder.decodeString())
}
