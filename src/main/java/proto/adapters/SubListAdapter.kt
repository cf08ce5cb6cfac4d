/*
 * Moves SubList messages between objects and protobuf wire bytes, with list, from and to held as
 * ZPInputParam messages under tags 1, 2 and 3. Each field is optional: encodedSize and both encode
 * methods skip null ones, and decode starts all three at null and fills in those it meets. Unknown
 * tags are preserved through decode and encode. redact drops them and also redacts each parameter.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.SubList
import okio.ByteString
import kotlin.reflect.KClass

class SubListAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: SubList?,
  sourceFile: String?
) : ProtoAdapter<SubList>(
  fieldEncoding, 
  type, 
  typeUrl, 
  syntax, 
  identity, 
  sourceFile
) {
  /**
   * Each present field adds its tag, length prefix and payload as sized by ZPInputParam.ADAPTER;
   * with all three fields null and no unknown fields, the result is 0 and encode writes nothing.
   */
  override fun encodedSize(value: SubList): kotlin.Int {
    var size = value.unknownFields.size
    if (value.list != null) size += com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.list)
    if (value.from != null) size += com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.from)
    if (value.to != null) size += com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.to)
    return size
  }

  override fun encode(writer: ProtoWriter, value: SubList) {
    if (value.list != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 1, 
        value.list)
    if (value.from != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 2, 
        value.from)
    if (value.to != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 3, 
        value.to)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Tags are written 3, 2, 1 after the unknown fields because the reverse writer places each new
   * write before the previous ones, which gives ascending tags in the final bytes.
   */
  override fun encode(writer: ReverseProtoWriter, value: SubList) {
    writer.writeBytes(value.unknownFields)
    if (value.to != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 3, 
        value.to)
    if (value.from != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 2, 
        value.from)
    if (value.list != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 1, 
        value.list)
  }

  override fun decode(reader: ProtoReader): SubList {
    var list: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    var from: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    var to: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    // Tags may arrive in any order and each assignment overwrites, so a repeated tag keeps its
    // last value; unmatched tags are collected into the returned unknownFields.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> list = com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.decode(reader)
        2 -> from = com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.decode(reader)
        3 -> to = com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return SubList(
      list = list,
      from = from,
      to = to,
      unknownFields = unknownFields
    )
  }

  override fun redact(value: SubList): SubList = value.copy(
    list = value.list?.let(com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER::redact),
    from = value.from?.let(com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER::redact),
    to = value.to?.let(com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
