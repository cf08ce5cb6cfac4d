/*
 * Converts Logarithm messages to and from protobuf bytes. A message has two optional ZPInputParam
 * fields: value_ under tag 1 and base under tag 2. ZPInputParam.ADAPTER handles each field, and
 * each is written only when non-null, so a message with both fields null encodes to its unknown
 * fields alone. The forward encode writes tag 1, then tag 2, then the unknown fields; the reverse
 * writer is fed the same pieces backwards.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Logarithm
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class LogarithmAdapter(encoding: FieldEncoding, type: KClass<*>?, typeUrl: String?, syntax: Syntax,
                                emptyValue: Any?, name: String?) :
    ProtoAdapter<Logarithm>(encoding, type, typeUrl, syntax, emptyValue as Logarithm?, name) {
    override fun decode(reader: ProtoReader): Logarithm {  var value_: ZPInputParam? = null
        // value_ and base start null and stay null if their tag never appears. Field order on the
        // wire does not matter, since each tag sets its own variable, and a repeated tag keeps its
        // last value.
        var base: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              1 -> value_ = ZPInputParam.ADAPTER.decode(reader)
              2 -> base = ZPInputParam.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
        }
        return Logarithm(value_, base, reader.endMessageAndGetUnknownFields(token))
    }
    override fun encode(writer: ProtoWriter, value: Logarithm) {
        if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.value_)
        if (value.base != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.base)
        writer.writeBytes(value.unknownFields)
    }
    override fun encodedSize(value: Logarithm): Int {
        var size = value.unknownFields.size
        // Each present field costs its tag key, its length prefix and its payload. This total must
        // match what either encode method writes.
        if (value.value_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.value_)
        if (value.base != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.base)
        return size
    }
    override fun redact(value: Logarithm): Logarithm {
        // Both operands are redacted through their own adapter, and null ones stay null.
        return value.copy(
          value_ = value.value_?.let(ZPInputParam.ADAPTER::redact),
          base = value.base?.let(ZPInputParam.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
    }
    override fun encode(writer: ReverseProtoWriter, value: Logarithm) {
        writer.writeBytes(value.unknownFields)
        // base is written before value_ here because the reverse writer emits the last-written
        // piece first.
        if (value.base != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.base)
        if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.value_)
    }
}
