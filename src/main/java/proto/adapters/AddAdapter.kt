/*
 * Serializes Add messages to and from the protobuf wire format with Wire. An Add has two optional
 * ZPInputParam operands, first under tag 1 and second under tag 2, plus any fields the adapter
 * does not recognize. encodedSize must agree byte for byte with both encode overloads, because
 * length prefixes for nested messages depend on it. The forward and reverse writers produce the
 * same byte order. decode rebuilds an Add from a reader, and redact copies a value with both
 * operands redacted and its unknown fields dropped.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Add
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

public class AddAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: Any?,
  sourceFile: String?,
) : ProtoAdapter<Any>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile,
) {
  override fun encodedSize(`value`: Any): Int {
    // A value that is not an Add fails here with ClassCastException, before anything is counted or
    // written.
    `value` as Add
    var size = value.unknownFields.size
    if (value.first != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.first)
    if (value.second != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.second)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: Any) {
    `value` as Add
    if (value.first != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.first)
    if (value.second != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.second)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: Any) {
    `value` as Add
    // The reverse writer builds its output from the end backwards, so unknown fields go first to
    // land last, and tag 2 is written before tag 1.
    writer.writeBytes(value.unknownFields)
    if (value.second != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.second)
    if (value.first != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.first)
  }

  override fun decode(reader: ProtoReader): Any {
    var first: ZPInputParam? = null
    var second: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> first = ZPInputParam.ADAPTER.decode(reader)
        2 -> second = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Add(
      first = first,
      second = second,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun redact(`value`: Any): Any = (`value` as Add).copy(
    first = value.first?.let(ZPInputParam.ADAPTER::redact),
    second = value.second?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
