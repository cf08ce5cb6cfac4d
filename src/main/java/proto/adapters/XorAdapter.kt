/*
 * Converts Xor messages to and from the protobuf wire format, with first as field 1 and second as
 * field 2. Each is a nested ZPInputParam handled by ZPInputParam.ADAPTER. The null checks in
 * encodedSize and in both encoders skip the same absent fields, so the computed size and the
 * written bytes agree. decode keeps unrecognised tags as unknown fields that both encoders write
 * back, and redact clears them.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Xor
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class XorAdapter(encoding: FieldEncoding, type: KClass<*>?, typeUrl: String?, syntax: Syntax, identity: Xor?, sourceFile: String?) : ProtoAdapter<Xor>(encoding, type, typeUrl, syntax, identity, sourceFile) {

    /**
     * A message with only second set counts that field's key, length and nested bytes plus the
     * unknown bytes, while first contributes nothing.
     */
    override fun encodedSize(value: Xor): Int = value.run {
        var size = unknownFields.size
        if (first != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, first)
        if (second != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, second)
        return size
    }

    override fun encode(writer: ProtoWriter, value: Xor) {
        if (value.first != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.first)
        if (value.second != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.second)
        writer.writeBytes(value.unknownFields)
    }

    override fun decode(reader: ProtoReader): Xor {
        var first: ZPInputParam? = null
        var second: ZPInputParam? = null

        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                // A duplicate tag 1 or 2 replaces the operand decoded earlier. An input with
                // neither tag yields both operands as null.
                1 -> first = ZPInputParam.ADAPTER.decode(reader)
                2 -> second = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return Xor(
                first = first,
                second = second,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    /**
     * Each present operand goes through ZPInputParam's redact, null operands stay null, and
     * unknown fields are replaced by an empty ByteString.
     */
    override fun redact(value: Xor): Xor = value.copy(
            first = value.first?.let { ZPInputParam.ADAPTER.redact(it) },
            second = value.second?.let { ZPInputParam.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
    )

    // The reverse writer takes unknown fields first, then the fields in descending tag order.
    override fun encode(writer: ReverseProtoWriter, value: Xor) {
        // Written first so that, with the reverse writer filling from the end, the unknown bytes
        // land after both fields, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.second != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.second)
        if (value.first != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.first)
    }
}
