/*
 * Converts ToLong messages to and from protobuf bytes with Wire; the message has one optional
 * input, a ZPInputParam under tag 1, plus unrecognized fields kept as raw bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ToLong
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Every argument goes straight to ProtoAdapter; identity is cast to ToLong?, which throws for a
 * non-null identity of another type.
 */
class ToLongAdapter(
  encoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: Any?,
  sourceFile: String?
) : ProtoAdapter<com.zoho.desk.platform.proto.systemMethod.ToLong>(
  encoding,
  type,
  typeUrl,
  syntax,
  identity as ToLong?,
  sourceFile
) {
  /**
   * Example: with input null and 3 unknown bytes the size is 3; an input body of 6 bytes adds 1 +
   * 1 + 6 = 8, giving 11.
   */
  override fun encodedSize(value: com.zoho.desk.platform.proto.systemMethod.ToLong): Int {
    var result = value.unknownFields.size
    result += if (value.input != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.input) else 0
    return result
  }

  override fun encode(writer: ProtoWriter, value: com.zoho.desk.platform.proto.systemMethod.ToLong) {
    if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Even with one known field, the unknown bytes are written first here so that they end up after
   * tag 1, as in the forward overload.
   */
  override fun encode(writer: ReverseProtoWriter, value: com.zoho.desk.platform.proto.systemMethod.ToLong) {
    writer.writeBytes(value.unknownFields)
    if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
  }

  override fun decode(reader: ProtoReader): com.zoho.desk.platform.proto.systemMethod.ToLong {
    var input: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> input = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return com.zoho.desk.platform.proto.systemMethod.ToLong(
      input = input,
      unknownFields = unknownFields
    )
  }

  override fun redact(value: com.zoho.desk.platform.proto.systemMethod.ToLong): com.zoho.desk.platform.proto.systemMethod.ToLong = value.copy(
    input = value.input?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
