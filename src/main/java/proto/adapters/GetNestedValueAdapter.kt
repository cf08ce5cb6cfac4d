/*
 * Converts GetNestedValue messages to and from protobuf wire bytes, with a jsonObject under tag 1
 * and a path under tag 2, both ZPInputParam messages. encodedSize and both encode methods skip
 * absent fields, and decode rebuilds them as null. Any other tags travel through unknownFields.
 * redact produces a copy with both parameters redacted and the unknown fields dropped.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.GetNestedValue
import okio.ByteString
import kotlin.reflect.KClass

class GetNestedValueAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: GetNestedValue?,
  sourceFile: String?
) : ProtoAdapter<GetNestedValue>(
  fieldEncoding, 
  type, 
  typeUrl, 
  syntax, 
  identity, 
  sourceFile
) {
  /**
   * Starts from the unknown-field byte count, since those bytes are written back unchanged, and
   * adds each non-null parameter with its tag.
   */
  override fun encodedSize(value: GetNestedValue): kotlin.Int {
    var size = value.unknownFields.size
    if (value.jsonObject != null) size += com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.jsonObject)
    if (value.path != null) size += com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.path)
    return size
  }

  override fun encode(writer: ProtoWriter, value: GetNestedValue) {
    if (value.jsonObject != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 1, 
        value.jsonObject)
    if (value.path != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 2, 
        value.path)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Because this writer works backwards, the unknown fields go first and tag 1 last, so the output
   * matches the forward encode byte for byte.
   */
  override fun encode(writer: ReverseProtoWriter, value: GetNestedValue) {
    writer.writeBytes(value.unknownFields)
    if (value.path != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 2, 
        value.path)
    if (value.jsonObject != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 1, 
        value.jsonObject)
  }

  override fun decode(reader: ProtoReader): GetNestedValue {
    var jsonObject: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    var path: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    // Tags 1 and 2 decode nested ZPInputParam messages; any other tag is stored in the returned
    // unknownFields, and a repeated tag keeps its last value.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> jsonObject = com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.decode(reader)
        2 -> path = com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return GetNestedValue(
      jsonObject = jsonObject,
      path = path,
      unknownFields = unknownFields
    )
  }

  override fun redact(value: GetNestedValue): GetNestedValue = value.copy(
    jsonObject = value.jsonObject?.let(com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER::redact),
    path = value.path?.let(com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
