/*
 * Translates Multiply messages between objects and protobuf bytes with Wire. The operands are
 * first on tag 1 and second on tag 2, both embedded ZPInputParam messages encoded by
 * ZPInputParam.ADAPTER. Decoding collects them into result and result_ and keeps unmatched tags as
 * unknownFields. Encoding writes each non-null operand in tag order followed by the preserved
 * bytes, and encodedSize counts exactly those parts.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Multiply
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class MultiplyAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: kotlin.Any?,
  name: String?
) : ProtoAdapter<Any>(fieldEncoding, type, typeUrl, syntax, identity, name) {
  /**
   * A tag repeated in the input overwrites the earlier operand, and a missing tag leaves that
   * operand null.
   */
  override fun decode(reader: ProtoReader): Any {
    val unknownFields = reader.beginMessage()
    var result:kotlin.Any? = null
    var result_ :kotlin.Any? = null
    while (true) {
      val tag = reader.nextTag()
      when (tag) {
        -1 -> break
        1 ->
        result = ZPInputParam.ADAPTER.decode(reader)
        2 ->
        result_ = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Multiply(result as ZPInputParam?, result_ as ZPInputParam?, reader.endMessageAndGetUnknownFields(unknownFields))
  }

  override fun encode(writer: ProtoWriter, value: kotlin.Any) {
    value as Multiply
    if (value.first != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.first)
    if (value.second != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.second)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(`value`: kotlin.Any): Int {
    value as Multiply
    var size = value.unknownFields.size
    if (value.first != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.first)
    if (value.second != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.second)
    return size
  }

  /**
   * Returns a copy with both present operands redacted by their adapter and every unknown byte
   * dropped, so the redacted form no longer carries unknown fields.
   */
  override fun redact(`value`: kotlin.Any): kotlin.Any {
    value as Multiply
    return value.copy(
      first = value.first?.let(ZPInputParam.ADAPTER::redact),
      second = value.second?.let(ZPInputParam.ADAPTER::redact),
      unknownFields = ByteString.EMPTY
    )
  }

  override fun encode(writer: ReverseProtoWriter, value: kotlin.Any) {
    value as Multiply
    // The reverse writer takes fields last to first.
    writer.writeBytes(value.unknownFields)
    if (value.second != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.second)
    if (value.first != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.first)
  }
}
