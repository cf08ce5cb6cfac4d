/*
 * Serializes APIResponseLog as a structure of seven required elements. The descriptor fixes the
 * element names and indices, and childSerializers gives each index its serializer in that same
 * order. serialize and deserialize address elements by those indices, so all four must stay
 * aligned. serialize writes every element in index order. deserialize accepts elements in any
 * order, records each one in a bit mask, and builds the object only when all seven bits are set.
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
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object APIResponseLogSerializer : GeneratedSerializer<APIResponseLog> {

    /**
     * The name matches the SerialName on APIResponseLog, and the element count of 7 must equal the
     * number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.platform.logger.APIResponseLog", this, 7
    ).apply {
        // Every element is added with isOptional false, so a decoder treats all seven keys as
        // required.
        addElement("access_id", false)
        addElement("qthread_id", false)
        addElement("module", false)
        addElement("_zl_timestamp", false)
        addElement("message", false)
        addElement("level", false)
        addElement("type", false)
    }

    /**
     * Index 3 is the only Long, for the timestamp; the other six are strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Long.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer()
    )

    /**
     * No element has a default, so all seven are written every time.
     */
    override fun serialize(encoder: Encoder, value: APIResponseLog) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.accessId)
            encodeStringElement(descriptor, 1, value.qthreadId)
            encodeStringElement(descriptor, 2, value.module)
            encodeLongElement(descriptor, 3, value.timeStamp)
            encodeStringElement(descriptor, 4, value.message)
            encodeStringElement(descriptor, 5, value.level)
            encodeStringElement(descriptor, 6, value.type)
        }
    }

    override fun deserialize(decoder: Decoder): APIResponseLog {
        var accessId: String? = null
        var qthreadId: String? = null
        var module: String? = null
        // A Long cannot start as null, so 0L is only a placeholder; the mask, not this value,
        // records whether the timestamp was read.
        var timeStamp = 0L
        var message: String? = null
        var level: String? = null
        var type: String? = null
        // Bit i is set when element i is decoded, so reading all seven gives 0x7f (127).
        var mask = 0

        decoder.beginStructure(descriptor).run {
            while (true) {
                // DECODE_DONE is negative, so it never collides with an element index; any other
                // index outside 0 to 6 is rejected.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        accessId = decodeStringElement(descriptor, 0)
                        mask = mask or (1 shl 0)
                    }
                    1 -> {
                        qthreadId = decodeStringElement(descriptor, 1)
                        mask = mask or (1 shl 1)
                    }
                    2 -> {
                        module = decodeStringElement(descriptor, 2)
                        mask = mask or (1 shl 2)
                    }
                    3 -> {
                        timeStamp = decodeLongElement(descriptor, 3)
                        mask = mask or (1 shl 3)
                    }
                    4 -> {
                        message = decodeStringElement(descriptor, 4)
                        mask = mask or (1 shl 4)
                    }
                    5 -> {
                        level = decodeStringElement(descriptor, 5)
                        mask = mask or (1 shl 5)
                    }
                    6 -> {
                        type = decodeStringElement(descriptor, 6)
                        mask = mask or (1 shl 6)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // endStructure runs only after DECODE_DONE, so the format can finish the structure
            // before the result is built.
            endStructure(descriptor)
        }
        // All seven elements are required
        if ((mask and 0x7f) != 0x7f) throwMissingFieldException(mask, 0x7f, descriptor)
        // The mask check has passed, so each !! sees a decoded string. A payload without message,
        // for instance, gives mask 0x6f and throws before reaching this line.
        return APIResponseLog(accessId!!, qthreadId!!, module!!, timeStamp, message!!, level!!, type!!)
    }
}
