/*
 * Converts StartsWith messages to and from protobuf bytes with Wire: inputString, prefix and
 * ignoreCase are each an optional ZPInputParam under tags 1, 2 and 3, followed by unrecognized
 * fields as raw bytes. ignoreCase is a nested ZPInputParam like the other two, not a protobuf
 * bool, so its size and bytes come from ZPInputParam.ADAPTER. The forward encoder, reverse encoder
 * and encodedSize must agree, since Wire sizes length prefixes before writing.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.StartsWith
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class StartsWithAdapter(
  encoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: Any?,
  sourceFile: String?
) : ProtoAdapter<com.zoho.desk.platform.proto.systemMethod.StartsWith>(
  encoding,
  type,
  typeUrl,
  syntax,
  identity as StartsWith?,
  sourceFile
) {
  /**
   * Example: inputString of 4 bytes and prefix of 2 bytes, with ignoreCase null and no unknown
   * fields, give (1+1+4) + (1+1+2) = 10.
   */
  override fun encodedSize(value: com.zoho.desk.platform.proto.systemMethod.StartsWith): Int {
    var result = value.unknownFields.size
    result += if (value.inputString != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1,
        value.inputString) else 0
    result += if (value.prefix != null) ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.prefix) else 0
    result += if (value.ignoreCase != null) ZPInputParam.ADAPTER.encodedSizeWithTag(3,
        value.ignoreCase) else 0
    return result
  }

  override fun encode(writer: ProtoWriter, value: com.zoho.desk.platform.proto.systemMethod.StartsWith) {
    if (value.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
    if (value.prefix != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.prefix)
    if (value.ignoreCase != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.ignoreCase)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Fields are written 3, 2, 1 after the unknown bytes because ReverseProtoWriter adds toward the
   * front, leaving the final order 1, 2, 3, unknown.
   */
  override fun encode(writer: ReverseProtoWriter, value: com.zoho.desk.platform.proto.systemMethod.StartsWith) {
    writer.writeBytes(value.unknownFields)
    if (value.ignoreCase != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.ignoreCase)
    if (value.prefix != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.prefix)
    if (value.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
  }

  override fun decode(reader: ProtoReader): com.zoho.desk.platform.proto.systemMethod.StartsWith {
    var inputString: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    var prefix: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    var ignoreCase: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    // Tags may arrive in any order; each known tag is decoded by ZPInputParam.ADAPTER and any
    // other tag, such as 4, is saved by readUnknownField.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> inputString = ZPInputParam.ADAPTER.decode(reader)
        2 -> prefix = ZPInputParam.ADAPTER.decode(reader)
        3 -> ignoreCase = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return com.zoho.desk.platform.proto.systemMethod.StartsWith(
      inputString = inputString,
      prefix = prefix,
      ignoreCase = ignoreCase,
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction keeps which fields are present and replaces only their contents with redacted
   * copies.
   */
  override fun redact(value: com.zoho.desk.platform.proto.systemMethod.StartsWith): com.zoho.desk.platform.proto.systemMethod.StartsWith = value.copy(
    inputString = value.inputString?.let(ZPInputParam.ADAPTER::redact),
    prefix = value.prefix?.let(ZPInputParam.ADAPTER::redact),
    ignoreCase = value.ignoreCase?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
