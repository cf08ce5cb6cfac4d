/*
 * Hand-written serializer for MethodLog, in the same style as plugin output, under its own serial
 * name and with eight required elements. Each index from 0 to 7 means the same field in the
 * descriptor, childSerializers, serialize and deserialize. Indices 0 to 2 use the built-in String
 * and Long serializers, and 3 to 7 reuse entries from MethodLog's own child serializers. Decoding
 * collects the fields in any order, records each one in a bit mask and rejects the input unless
 * all eight appeared.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * GeneratedSerializer, PluginGeneratedSerialDescriptor and throwMissingFieldException are internal
 * library API, so the opt-in is required.
 */
@OptIn(InternalSerializationApi::class)
object MethodLogV2Serializer : GeneratedSerializer<MethodLog> {

    /**
     * The element names are the short keys used on the wire, and the false flag marks each one as
     * not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.platform.logger.MethodLogV2", this, 8).apply {
            addElement("screenId", false)
            addElement("ts", false)
            addElement("mID", false)
            addElement("p", false)
            addElement("tA", false)
            addElement("mAL", false)
            addElement("gV", false)
            addElement("sV", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries 3 to 7 come from the same positions in MethodLog.childSerializers(), so that
        // array must keep params, triggeredAction, methodActionLogs, globalVariables and
        // screenVariables at those indices.
        val methodLogChildSerializers = MethodLog.childSerializers()
        return arrayOf(
            String.serializer(),
            Long.serializer(),
            String.serializer(),
            methodLogChildSerializers[3],
            methodLogChildSerializers[4],
            methodLogChildSerializers[5],
            methodLogChildSerializers[6],
            methodLogChildSerializers[7],
        )
    }

    override fun serialize(encoder: Encoder, value: MethodLog) {
        encoder.beginStructure(descriptor).also { output ->
            val methodLogChildSerializers = MethodLog.childSerializers()
            output.encodeStringElement(descriptor, 0, value.screenId)
            output.encodeLongElement(descriptor, 1, value.timestamp)
            output.encodeStringElement(descriptor, 2, value.methodId)
            // The casts to KSerializer<Any?> are needed because the array holds star-projected
            // serializers; !! throws NullPointerException if an entry is null.
            output.encodeSerializableElement(descriptor, 3, methodLogChildSerializers[3]!! as KSerializer<Any?>, value.params)
            output.encodeSerializableElement(descriptor, 4, methodLogChildSerializers[4]!! as KSerializer<Any?>, value.triggeredAction)
            output.encodeSerializableElement(descriptor, 5, methodLogChildSerializers[5]!! as KSerializer<Any?>, value.methodActionLogs)
            output.encodeSerializableElement(descriptor, 6, methodLogChildSerializers[6]!! as KSerializer<Any?>, value.globalVariables)
            output.encodeSerializableElement(descriptor, 7, methodLogChildSerializers[7]!! as KSerializer<Any?>, value.screenVariables)
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MethodLog {
        var screenId: String? = null
        // timestamp has no null marker, so only bit 2 in bitMask shows whether it was read.
        var timestamp: Long = 0
        var methodId: String? = null
        var params: Map<String, String>? = null
        var triggeredAction: TriggerSource? = null
        var methodActionLogs: ArrayList<MethodActionLogV2>? = null
        var globalVariables: Map<String, String>? = null
        var screenVariables: Map<String, String>? = null
        // Bit i is set when element i is decoded, so 0xff means all eight were seen.
        var bitMask = 0

        decoder.beginStructure(descriptor).also { input ->
            loop@ while (true) {
                // The child serializers are fetched again on every pass of the loop.
                val methodLogChildSerializers = MethodLog.childSerializers()
                when (val index = input.decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break@loop
                    0 -> {
                        screenId = input.decodeStringElement(descriptor, 0)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        timestamp = input.decodeLongElement(descriptor, 1)
                        bitMask = bitMask or 2
                    }
                    2 -> {
                        methodId = input.decodeStringElement(descriptor, 2)
                        bitMask = bitMask or 4
                    }
                    3 -> {
                        // The earlier value is passed as the old value, so a repeated element is
                        // decoded with that value in hand instead of from scratch.
                        params = input.decodeSerializableElement(descriptor, 3, methodLogChildSerializers[3]!! as KSerializer<Map<String, String>>, params)
                        bitMask = bitMask or 0x8
                    }
                    4 -> {
                        triggeredAction = input.decodeSerializableElement(descriptor, 4, methodLogChildSerializers[4]!! as KSerializer<TriggerSource>, triggeredAction)
                        bitMask = bitMask or 0x10
                    }
                    5 -> {
                        methodActionLogs = input.decodeSerializableElement(descriptor, 5, methodLogChildSerializers[5]!! as KSerializer<ArrayList<MethodActionLogV2>>, methodActionLogs)
                        bitMask = bitMask or 0x20
                    }
                    6 -> {
                        globalVariables = input.decodeSerializableElement(descriptor, 6, methodLogChildSerializers[6]!! as KSerializer<Map<String, String>>, globalVariables)
                        bitMask = bitMask or 0x40
                    }
                    7 -> {
                        screenVariables = input.decodeSerializableElement(descriptor, 7, methodLogChildSerializers[7]!! as KSerializer<Map<String, String>>, screenVariables)
                        bitMask = bitMask or 0x80
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }.endStructure(descriptor)
        // All eight elements are required
        if (bitMask != 0xff) throwMissingFieldException(bitMask, 0xff, descriptor)
        // Example: input lacking "gV" leaves bitMask at 0xbf, so the check above throws before
        // here. Reaching this line means every variable was assigned, which the !! unwraps depend
        // on.
        return MethodLog(
            screenId = screenId!!,
            timestamp = timestamp,
            methodId = methodId!!,
            params = params!!,
            triggeredAction = triggeredAction!!,
            methodActionLogs = methodActionLogs!!,
            globalVariables = globalVariables!!,
            screenVariables = screenVariables!!,
        )
    }
}
