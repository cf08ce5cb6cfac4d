/*
 * Converts Struct messages, a string-keyed map of TypedValue entries under tag 1, to and from
 * protobuf bytes. One lazily built map adapter handles reading, writing and sizing the entries,
 * and unrecognized tags are kept as unknown bytes. Unlike the other adapters, this one fixes its
 * type URL and source file in the constructor and passes no identity value.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

class StructAdapter(encoding: FieldEncoding?, kClass: KClass<Struct>?, syntax: Syntax?) : ProtoAdapter<Struct>(encoding!!, kClass!!, "type.googleapis.com/Struct", syntax!!, null, "Type.proto") {

    // Adapter for the map of fields, created on first use.
    val fieldsAdapter: Lazy<ProtoAdapter<Map<String, TypedValue>>> = lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, TypedValue.ADAPTER) }

    override fun decode(reader: ProtoReader): Struct {
        val fields = mutableMapOf<String, TypedValue>()
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                // The map field can occur many times on the wire, and putAll merges each
                // occurrence, so a repeated key keeps the value read last.
                1 -> fields.putAll(fieldsAdapter.value.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        return Struct(fields, reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(
        writer: ProtoWriter,
        value: Struct,
    ) {
        fieldsAdapter.value.encodeWithTag(writer, 1, value.fields)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(
        value: Struct,
    ): Int {
        var size = value.unknownFields.size
        size += fieldsAdapter.value.encodedSizeWithTag(1, value.fields)
        return size
    }

    /**
     * Keys are kept as they are; only the TypedValue values are redacted, and the unknown bytes
     * are dropped.
     */
    override fun redact(
        value: Struct,
    ): Struct = value.copy(
        fields = value.fields.redactElements(TypedValue.ADAPTER),
        unknownFields = ByteString.EMPTY
    )

    override fun encode(
        writer: ReverseProtoWriter,
        value: Struct,
    ) {
        writer.writeBytes(value.unknownFields)
        fieldsAdapter.value.encodeWithTag(writer, 1, value.fields)
    }

}
