/*
 * Converts ToFloat messages to and from protobuf bytes. A message has one optional ZPInputParam
 * under tag 1, handled by ZPInputParam.ADAPTER. Unknown tags read during decode are kept and
 * written back after tag 1, so a round trip through this adapter keeps them.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ToFloat
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ToFloatAdapter(encoding: FieldEncoding, type: KClass<*>?, typeUrl: String?, syntax: Syntax,
                              emptyValue: Any?, name: String?) :
    ProtoAdapter<ToFloat>(encoding, type, typeUrl, syntax, emptyValue as ToFloat?, name) {
    override fun decode(reader: ProtoReader): ToFloat {  var input: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              // A second tag 1 replaces the first decoded input.
              1 -> input = ZPInputParam.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
        }
        return ToFloat(input, reader.endMessageAndGetUnknownFields(token))
    }
    override fun encode(writer: ProtoWriter, value: ToFloat) {
        // When input is null, nothing is written for tag 1. This matches the null check in
        // encodedSize.
        if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
        writer.writeBytes(value.unknownFields)
    }
    override fun encodedSize(value: ToFloat): Int {
        var size = value.unknownFields.size
        if (value.input != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.input)
        return size
    }
    override fun redact(value: ToFloat): ToFloat {
        // The nested input is redacted through its own adapter; only this message's unknown fields
        // are cleared here.
        return value.copy(
          input = value.input?.let(ZPInputParam.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
    }
    override fun encode(writer: ReverseProtoWriter, value: ToFloat) {
        // This writes in reverse: the unknown fields go first so they follow tag 1 in the output.
        writer.writeBytes(value.unknownFields)
        if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
    }
}
