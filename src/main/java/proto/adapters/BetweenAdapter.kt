/*
 * Serializes and deserializes Between messages, which carry three optional ZPInputParam fields
 * under tags 1, 2 and 3, through the Wire ProtoAdapter contract. decode walks the tags of one
 * message and builds the result. The two encode overrides write the same bytes, traversing the
 * fields in opposite orders, and encodedSize must agree with them because writers size
 * length-delimited messages from it. redact returns a copy with the nested params redacted and the
 * unknown fields dropped.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Between
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

internal class BetweenAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<Between>,
    typeUrl: String,
    syntax: Syntax,
    identity: Between?,
    sourceLocation: String
) : ProtoAdapter<Between>(fieldEncoding, type, typeUrl, syntax, identity,
        sourceLocation) {
    override
    fun decode(reader: ProtoReader): Between {
        // Fields absent from the input stay null; if a tag repeats, the later value replaces the
        // earlier one.
        var value1: ZPInputParam? = null
        var lower: ZPInputParam? = null
        var upper: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> value1 = ZPInputParam.ADAPTER.decode(reader)
                2 -> lower = ZPInputParam.ADAPTER.decode(reader)
                3 -> upper = ZPInputParam.ADAPTER.decode(reader)
                else -> {
                    // The reader keeps unrecognized tags and hands them back through
                    // endMessageAndGetUnknownFields, so encode can write them out again.
                    reader.readUnknownField(tag)
                }
            }
        }
        return Between(
            value_ = value1,
            lower = lower,
            upper = upper,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }
    override
    fun encode(writer: ProtoWriter, value: Between) {
        value.value_?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
        value.lower?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
        value.upper?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 3, it) }
        writer.writeBytes(value.unknownFields)
    }
    override
    fun encodedSize(value: Between): Int {
        // Each present field costs a key byte, a length varint and its payload, e.g. a lower param
        // with a 5-byte payload adds 1 + 1 + 5 = 7.
        var size = value.unknownFields.size
        if (value.value_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.value_)
        if (value.lower != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.lower)
        if (value.upper != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.upper)
        return size
    }
    override
    fun redact(value: Between): Between = value.copy(
            value_ = value.value_?.let { ZPInputParam.ADAPTER.redact(it) },
            lower = value.lower?.let { ZPInputParam.ADAPTER.redact(it) },
            upper = value.upper?.let { ZPInputParam.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY)
    override
    fun encode(writer: ReverseProtoWriter, value: Between) {
        // ReverseProtoWriter fills from the end, so fields go in reverse order to yield the
        // forward layout: tags 1, 2, 3, then unknown fields.
        writer.writeBytes(value.unknownFields)
        value.upper?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 3, it) }
        value.lower?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
        value.value_?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    }
}
