/*
 * Serializes LogDetails to and from protobuf wire format: a flag isEnabled under tag 1 and a
 * string-to-string map keyFile under tag 2. The map codec is built once, on first use, through
 * mapEntryAdapter and is shared by decode, both encode methods and encodedSize.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.app.LogDetails
import kotlin.reflect.KClass
import okio.ByteString

/**
 * typeUrl and sourceFile are fixed here, and identity is always null.
 */
class LogDetailsAdapter(encoding: FieldEncoding, kClass: KClass< * >?, syntax: Syntax) : ProtoAdapter<LogDetails>(encoding, kClass, "type.googleapis.com/LogDetails", syntax, null, "App.proto") {
    // Adapter for the keyFile map, created on first use
    @JvmField
    val mapEntryAdapter = lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

    override fun decode(reader: ProtoReader): LogDetails {
        var isEnabled = false
        val keyFile = mutableMapOf<String, String>()
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            when (tag) {
                -1 -> break
                1 -> isEnabled = ProtoAdapter.BOOL.decode(reader)
                // Each tag-2 field decodes to a map that putAll merges in, so a key seen again
                // replaces its earlier value.
                2 -> keyFile.putAll(mapEntryAdapter.value.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        return LogDetails(isEnabled, keyFile, reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(writer: ProtoWriter, value: LogDetails) {
        // A false value is not written at all. decode treats a missing tag 1 as false, so both
        // forms give the same value.
        if (value.isEnabled) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isEnabled)
        mapEntryAdapter.value.encodeWithTag(writer, 2, value.keyFile)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: LogDetails): Int {
        return value.unknownFields.size + (if (value.isEnabled) ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isEnabled) else 0) + mapEntryAdapter.value.encodedSizeWithTag(2, value.keyFile)
    }

    /**
     * Only unknown fields are dropped. isEnabled and keyFile are kept as they are.
     */
    override fun redact(value: LogDetails): LogDetails {
        return value.copy(unknownFields = ByteString.EMPTY)
    }

    override fun encode(writer: ReverseProtoWriter, value: LogDetails) {
        writer.writeBytes(value.unknownFields)
        mapEntryAdapter.value.encodeWithTag(writer, 2, value.keyFile)
        if (value.isEnabled) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isEnabled)
    }
}
