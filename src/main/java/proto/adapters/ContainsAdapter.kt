/*
 * Converts a Contains message to and from the protobuf wire format under Wire's ProtoAdapter
 * contract. decode reads the three ZPInputParam fields by tag and keeps every other tag as unknown
 * bytes. encode and encodedSize handle the same fields in ascending tag order, then the unknown
 * bytes. The ReverseProtoWriter encode writes them in the opposite order. encodedSize must count
 * exactly what encode writes, so a change to one needs the same change in the other.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Contains
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ContainsAdapter(
  fieldEncoding: FieldEncoding, kClass: KClass<Contains>, typeUrl: String, syntax: Syntax, identity: Any?, name: String
) : ProtoAdapter<Contains>(fieldEncoding, kClass, typeUrl, syntax, identity as Contains?, name) {

  override fun decode(reader: ProtoReader): Contains {
    // The token from beginMessage must be handed to endMessageAndGetUnknownFields after nextTag
    // returns -1. Fields that never appear in the input stay null.
    val token = reader.beginMessage()
    var inputString: ZPInputParam? = null
    var substring: ZPInputParam? = null
    var ignoreCase: ZPInputParam? = null
    while (true) {
      val tag = reader.nextTag()
      when (tag) {
        // Each match assigns rather than merges, so if a tag shows up twice, the last occurrence
        // wins.
        1 -> inputString = ZPInputParam.ADAPTER.decode(reader)
        2 -> substring = ZPInputParam.ADAPTER.decode(reader)
        3 -> ignoreCase = ZPInputParam.ADAPTER.decode(reader)
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    // The unknown-field bytes collected while reading are kept on the message, so a later encode
    // writes them back unchanged.
    return Contains(inputString, substring, ignoreCase, reader.endMessageAndGetUnknownFields(token))
  }

  override fun encode(writer: ProtoWriter, value: Contains) {
    if (value.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
    if (value.substring != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.substring)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.ignoreCase)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: Contains): Int {
    var size = value.unknownFields.size
    if (value.inputString != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.inputString)
    if (value.substring != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.substring)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.ignoreCase)
    return size
  }

  /**
   * Each present field is redacted through ZPInputParam's own adapter, and unknown bytes are
   * dropped because their content cannot be inspected.
   */
  override fun redact(value: Contains): Contains = value.copy(
    inputString = value.inputString?.let(ZPInputParam.ADAPTER::redact),
    substring = value.substring?.let(ZPInputParam.ADAPTER::redact),
    ignoreCase = value.ignoreCase?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  /**
   * This writer fills its buffer from the end, so writing unknown bytes first and tag 1 last
   * leaves the final bytes as tag 1, 2, 3, then unknown, the same layout the forward encode
   * produces.
   */
  override fun encode(writer: ReverseProtoWriter, value: Contains) {
    writer.writeBytes(value.unknownFields)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.ignoreCase)
    if (value.substring != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.substring)
    if (value.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
  }
}
