/*
 * Converts RemoveFromListByIndex messages to and from protobuf bytes with Wire, carrying a list
 * operand under tag 1 and an index operand under tag 2, both ZPInputParam values, plus unknown
 * fields. Sizing, both encoders, reading and redacting all walk the same two tags, so a new field
 * needs its tag added to each of these methods.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.RemoveFromListByIndex
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class RemoveFromListByIndexAdapter(
  encoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: Any?,
  sourceFile: String?
) : ProtoAdapter<com.zoho.desk.platform.proto.systemMethod.RemoveFromListByIndex>(
  encoding,
  type,
  typeUrl,
  syntax,
  identity as RemoveFromListByIndex?,
  sourceFile
) {
  /**
   * Starting from the retained unknown bytes keeps the size right for an object that was decoded
   * with extra fields and is written back out.
   */
  override fun encodedSize(value: com.zoho.desk.platform.proto.systemMethod.RemoveFromListByIndex): Int {
    var result = value.unknownFields.size
    result += if (value.list != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.list) else 0
    result += if (value.index != null) ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.index) else 0
    return result
  }

  override fun encode(writer: ProtoWriter, value: com.zoho.desk.platform.proto.systemMethod.RemoveFromListByIndex) {
    if (value.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
    if (value.index != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.index)
    // Unknown fields go after tags 1 and 2, so re-encoding keeps their bytes but not their
    // original position among the known fields.
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: com.zoho.desk.platform.proto.systemMethod.RemoveFromListByIndex) {
    writer.writeBytes(value.unknownFields)
    if (value.index != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.index)
    if (value.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
  }

  override fun decode(reader: ProtoReader): com.zoho.desk.platform.proto.systemMethod.RemoveFromListByIndex {
    var list: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    var index: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    // forEachTag reads to the end of the message and returns the bytes gathered by
    // readUnknownField; an empty input gives list and index both null.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> list = ZPInputParam.ADAPTER.decode(reader)
        2 -> index = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return com.zoho.desk.platform.proto.systemMethod.RemoveFromListByIndex(
      list = list,
      index = index,
      unknownFields = unknownFields
    )
  }

  /**
   * Nested values are redacted by ZPInputParam.ADAPTER and unknown bytes are dropped, since this
   * adapter cannot tell what they hold.
   */
  override fun redact(value: com.zoho.desk.platform.proto.systemMethod.RemoveFromListByIndex): com.zoho.desk.platform.proto.systemMethod.RemoveFromListByIndex = value.copy(
    list = value.list?.let(ZPInputParam.ADAPTER::redact),
    index = value.index?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
