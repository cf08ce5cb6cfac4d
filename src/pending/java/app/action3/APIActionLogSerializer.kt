/*
 * Hand-written serializer for APIActionLog that maps its seventeen properties to fixed element
 * indices 0 to 16 under snake_case JSON names. serialize writes every element in index order.
 * deserialize reads elements in whatever order the decoder reports them, records each one in a bit
 * mask, and passes that mask along with the values to the APIActionLog constructor. The
 * descriptor, both methods and childSerializers must keep the same index order. Index 6 in all of
 * them is the parameter list, whose serializer is taken from APIActionLog.childSerializers.
 */
package app.action3

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object APIActionLogSerializer : GeneratedSerializer<APIActionLog> {
    /**
     * Seventeen elements, each added with isOptional false. The position of each addElement call
     * is its index, so inserting or reordering a line shifts every later index used below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.platform.logger.APIActionLog", this, 17).apply {
            addElement("status_code", false)
            addElement("entity_name", false)
            addElement("has_applog", false)
            addElement("type", false)
            addElement("qthread_id", false)
            addElement("remote_ip", false)
            addElement("param", false)
            addElement("is_api_req", false)
            addElement("method", false)
            addElement("_zl_timestamp", false)
            addElement("module", false)
            addElement("request_url", false)
            addElement("time_taken", false)
            addElement("zuid", false)
            addElement("access_id", false)
            addElement("status", false)
            addElement("parent_access_id", false)
        }

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: APIActionLog) {
        // Element 6 has no built-in serializer here, so it is taken from the companion array and
        // cast. The cast is not checked at runtime, so that entry must really handle
        // List<Pair<String, String>>.
        val kserializers = APIActionLog.childSerializers[6] as KSerializer<List<Pair<String, String>>>
        var composite: CompositeEncoder = encoder.beginStructure(this.descriptor)
        // statusCode is the only nullable element, so it goes through the nullable path, and a
        // null status code is handed to the encoder instead of failing.
        composite.encodeNullableSerializableElement(
            descriptor = descriptor,
            0,
            serializer = Int.serializer(),
            value.statusCode
        )
        composite.encodeStringElement(this.descriptor, 1, value.entityName)
        composite.encodeBooleanElement(this.descriptor, 2, value.hasAppLog)
        composite.encodeStringElement(this.descriptor, 3, value.type)
        composite.encodeStringElement(this.descriptor, 4, value.qThreadId)
        composite.encodeStringElement(this.descriptor, 5, value.remoteIp)
        composite.encodeSerializableElement(
            this.descriptor,
            6,
            kserializers,
            value.params
        )
        composite.encodeBooleanElement(this.descriptor, 7, value.isApiReq)
        composite.encodeStringElement(this.descriptor, 8, value.method)
        composite.encodeLongElement(this.descriptor, 9, value.timeStamp)
        composite.encodeStringElement(this.descriptor, 10, value.module)
        composite.encodeStringElement(this.descriptor, 11, value.requestUrl)
        composite.encodeLongElement(this.descriptor, 12, value.timeTaken)
        composite.encodeStringElement(this.descriptor, 13, value.zuid)
        composite.encodeStringElement(this.descriptor, 14, value.accessId)
        composite.encodeStringElement(this.descriptor, 15, value.status)
        composite.encodeStringElement(this.descriptor, 16, value.parentAccessId)
        // Closes what beginStructure opened, and must come after the last element is written.
        composite.endStructure(this.descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): APIActionLog {
        val kserializers = APIActionLog.childSerializers
        // Starting values for every element: null for objects and strings, false for the two flags
        // and 0 for the two longs. An element that never appears keeps its starting value, and its
        // bit in seen stays clear.
        var statusCode: Int? = null
        var entityName: String? = null
        var hasApplog = false
        var type: String? = null
        var qthreadId: String? = null
        var remoteIp: String? = null
        var param: List<Pair<String, String>>? = null
        var isApiReq = false
        var method: String? = null
        var timeStamp = 0L
        var module: String? = null
        var requestUrl: String? = null
        var timeTaken = 0L
        var zuid: String? = null
        var accessId: String? = null
        var status: String? = null
        var parentAccessId: String? = null
        val composite: CompositeDecoder = decoder.beginStructure(this.descriptor)
        // Bit i of seen is set when element i is read, as 1 shl i. For example, reading elements
        // 0, 1 and 6 gives 0x1 or 0x2 or 0x40 = 67, and reading all seventeen gives 0x1FFFF =
        // 131071.
        var seen = 0
        var shouldDecode = true
        var index: Int
        // Loops until DECODE_DONE, and any index outside 0 to 16 throws UnknownFieldException and
        // aborts the whole decode.
        while (shouldDecode) {
            // Returns the next element index the decoder found, or DECODE_DONE when the object
            // ends. A repeated string, boolean or long element overwrites the value from its
            // earlier read.
            index = composite.decodeElementIndex(this.descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    shouldDecode = false
                    continue
                }

                0 -> {
                    seen = seen.or(1)
                    // The current statusCode is passed as previousValue, so a repeated element 0
                    // is decoded with the earlier value available to the serializer.
                    statusCode = composite.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        0,
                        deserializer = Int.serializer(),
                        statusCode
                    )
                    continue
                }

                1 -> {
                    seen = seen.or(2)
                    entityName = composite.decodeStringElement(this.descriptor, 1)
                    continue
                }

                2 -> {
                    seen = seen.or(4)
                    hasApplog = composite.decodeBooleanElement(this.descriptor, 2)
                    continue
                }

                3 -> {
                    seen = seen.or(8)
                    type = composite.decodeStringElement(this.descriptor, 3)
                    continue
                }

                4 -> {
                    seen = seen.or(0x10)
                    qthreadId = composite.decodeStringElement(this.descriptor, 4)
                    continue
                }

                5 -> {
                    seen = seen.or(32)
                    remoteIp = composite.decodeStringElement(this.descriptor, 5)
                    continue
                }

                6 -> {
                    seen = seen.or(64)
                    // As with element 0, the list read so far is handed back as previousValue, and
                    // the same companion entry used in serialize supplies the serializer.
                    param = composite.decodeSerializableElement(
                        this.descriptor,
                        6,
                        kserializers[6] as KSerializer<List<Pair<String, String>>>,
                        param
                    )
                    continue
                }

                7 -> {
                    seen = seen.or(0x80)
                    isApiReq = composite.decodeBooleanElement(this.descriptor, 7)
                    continue
                }

                8 -> {
                    seen = seen.or(0x100)
                    method = composite.decodeStringElement(this.descriptor, 8)
                    continue
                }

                9 -> {
                    seen = seen.or(0x200)
                    timeStamp = composite.decodeLongElement(this.descriptor, 9)
                    continue
                }

                10 -> {
                    seen = seen.or(0x400)
                    module = composite.decodeStringElement(this.descriptor, 10)
                    continue
                }

                11 -> {
                    seen = seen.or(0x800)
                    requestUrl = composite.decodeStringElement(this.descriptor, 11)
                    continue
                }

                12 -> {
                    seen = seen.or(0x1000)
                    timeTaken = composite.decodeLongElement(this.descriptor, 12)
                    continue
                }

                13 -> {
                    seen = seen.or(0x2000)
                    zuid = composite.decodeStringElement(this.descriptor, 13)
                    continue
                }

                14 -> {
                    seen = seen.or(0x4000)
                    accessId = composite.decodeStringElement(this.descriptor, 14)
                    continue
                }

                15 -> {
                    seen = seen.or(0x8000)
                    status = composite.decodeStringElement(this.descriptor, 15)
                    continue
                }

                16 -> {
                    seen = seen.or(0x10000)
                    parentAccessId = composite.decodeStringElement(this.descriptor, 16)
                    continue
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Reached only after DECODE_DONE, matching the beginStructure call above.
        composite.endStructure(
            this.descriptor
        )

        // The seen mask goes first, ahead of the values in index order. It records which elements
        // were present, which the values alone cannot show, because an absent hasApplog and a
        // present false look the same.
        return APIActionLog(
            seen,
            statusCode,
            entityName,
            hasApplog,
            type,
            qthreadId,
            remoteIp,
            param,
            isApiReq,
            method,
            timeStamp,
            module,
            requestUrl,
            timeTaken,
            zuid,
            accessId,
            status,
            parentAccessId,
        )
    }

    /**
     * Returns one serializer per descriptor index in the same order. Int is wrapped with nullable
     * to match statusCode, and the !! on the companion's entry 6 throws NullPointerException if
     * that entry is null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kserializers = APIActionLog.childSerializers
        return arrayOf(
            Int.serializer().nullable,
            String.serializer(),
            Boolean.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            kserializers[6]!!,
            Boolean.serializer(),
            String.serializer(),
            Long.serializer(),
            String.serializer(),
            String.serializer(),
            Long.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
        )
    }
}
