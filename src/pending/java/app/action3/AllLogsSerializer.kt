/*
 * Serializes AllLogs as three required elements: a lookup map from string keys to sets of longs, a
 * map from long keys to LogEntry values, and a last-updated timestamp. The two map serializers are
 * taken from AllLogs.serializers at indices 0 and 1. childSerializers, serialize and deserialize
 * all use those same entries at the same indices. Deserialization takes elements in any order and
 * marks each in a three-bit mask before building the object.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AllLogsSerializer : GeneratedSerializer<AllLogs> {

    override fun deserialize(decoder: Decoder): AllLogs {
        var lookup: MutableMap<String, MutableSet<Long>>? = null
        var logs: MutableMap<Long, LogEntry>? = null
        var lastUpdatedTime = 0L
        var mask = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The current value is passed as previousValue; it is null unless the
                        // lookup key already appeared earlier in the input.
                        lookup = decodeSerializableElement(descriptor,
                            index,
                            AllLogs.serializers[0],
                            lookup)
                        mask = mask or 1
                    }
                    1 -> {
                        logs = decodeSerializableElement(descriptor,
                            index,
                            AllLogs.serializers[1],
                            logs)
                        mask = mask or 2
                    }
                    2 -> {
                        lastUpdatedTime = decodeLongElement(descriptor, index)
                        mask = mask or 4
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // All three elements are required
        if ((mask and 7) != 7) throwMissingFieldException(mask, 7, descriptor)
        // Input holding only lookup and logs gives mask 3, and 3 and 7 is 3, so the check above
        // throws before these !! run.
        return AllLogs(lookup!!, logs!!, lastUpdatedTime)
    }

    /**
     * Element indices 0 to 2 here must agree with the when branches in deserialize and with
     * childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.platform.logger.AllLogs", this, 3).apply {
            addElement("lookup", false)
            addElement("logs", false)
            addElement("lastUpdatedTime", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            AllLogs.serializers[0],
            AllLogs.serializers[1],
            Long.serializer()
        )
    }

    /**
     * All three elements are written every time, and lastUpdatedTime goes out as a plain long.
     */
    override fun serialize(encoder: Encoder, value: AllLogs) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, AllLogs.serializers[0], value.lookup)
            encodeSerializableElement(descriptor, 1, AllLogs.serializers[1], value.logs)
            encodeLongElement(descriptor, 2, value.lastUpdatedTime)
        }
    }
}
