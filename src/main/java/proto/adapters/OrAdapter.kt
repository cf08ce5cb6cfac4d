/*
 * Converts Or messages to and from protobuf bytes with Wire: an optional first operand under tag
 * 1, an optional second under tag 2, and unrecognized fields kept as raw bytes. Operands are
 * passed whole to ZPInputParam.ADAPTER, so this class only picks tags, skips nulls and places
 * unknown bytes. encodedSize must equal what either encode overload writes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Or
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

/**
 * identity is cast to Or?, so a non-null identity of another type throws ClassCastException when
 * the adapter is built.
 */
class OrAdapter(
  encoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: Any?,
  sourceFile: String?
) : ProtoAdapter<com.zoho.desk.platform.proto.systemMethod.Or>(
  encoding,
  type,
  typeUrl,
  syntax,
  identity as Or?,
  sourceFile
) {
  /**
   * Example: a first body of 5 bytes costs 1 key byte + 1 length byte + 5 = 7; with second null
   * the result is 7 plus the unknown bytes.
   */
  override fun encodedSize(value: com.zoho.desk.platform.proto.systemMethod.Or): Int {
    var result = value.unknownFields.size
    result += if (value.first != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.first) else 0
    result += if (value.second != null) ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.second) else 0
    return result
  }

  override fun encode(writer: ProtoWriter, value: com.zoho.desk.platform.proto.systemMethod.Or) {
    if (value.first != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.first)
    if (value.second != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.second)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills from the end, so writing unknown, then second, then first yields the
   * same bytes as the forward overload.
   */
  override fun encode(writer: ReverseProtoWriter, value: com.zoho.desk.platform.proto.systemMethod.Or) {
    writer.writeBytes(value.unknownFields)
    if (value.second != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.second)
    if (value.first != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.first)
  }

  override fun decode(reader: ProtoReader): com.zoho.desk.platform.proto.systemMethod.Or {
    var first: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    var second: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    // A repeated tag 1 or 2 overwrites the earlier value instead of merging it.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> first = ZPInputParam.ADAPTER.decode(reader)
        2 -> second = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return com.zoho.desk.platform.proto.systemMethod.Or(
      first = first,
      second = second,
      unknownFields = unknownFields
    )
  }

  override fun redact(value: com.zoho.desk.platform.proto.systemMethod.Or): com.zoho.desk.platform.proto.systemMethod.Or = value.copy(
    first = value.first?.let(ZPInputParam.ADAPTER::redact),
    second = value.second?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
