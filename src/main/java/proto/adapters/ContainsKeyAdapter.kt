/*
 * Converts ContainsKey messages to and from the wire format, and strips them for logging. It has
 * two optional ZPInputParam fields: jsonObject at tag 1 and key at tag 2. encodedSize, encode and
 * the reverse encode must stay in step, so any new field has to be added to all three plus decode
 * and redact. Unknown tags are read into a buffer and written back after the known fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ContainsKey
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ContainsKeyAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<ContainsKey>,
  typeUrl: String?,
  syntax: Syntax,
  identity: ContainsKey?,
  sourceFile: String?
) : ProtoAdapter<ContainsKey>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  /**
   * Example: a 4-byte jsonObject and a 2-byte key give (1 + 1 + 4) + (1 + 1 + 2) = 10 bytes, plus
   * any unknown bytes.
   */
  override fun encodedSize(`value`: ContainsKey): Int {
    var size = value.unknownFields.size
    if (value.jsonObject != null) size +=
        ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.jsonObject)
    if (value.key != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.key)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ContainsKey) {
    if (value.jsonObject != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.jsonObject)
    if (value.key != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.key)
    writer.writeBytes(value.unknownFields)
  }

  // The reverse writer takes the unknown fields first and the tags from last to first.
  override fun encode(writer: ReverseProtoWriter, `value`: ContainsKey) {
    writer.writeBytes(value.unknownFields)
    // Writing key before jsonObject here yields tag 1 before tag 2 in the finished output.
    if (value.key != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.key)
    if (value.jsonObject != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.jsonObject)
  }

  override fun decode(reader: ProtoReader): ContainsKey {
    var jsonObject: ZPInputParam? = null
    var key: ZPInputParam? = null
    val unknownFields = reader.beginMessage()
    while (true) {
      // Fields may arrive in any order. A duplicate tag overwrites the earlier value, and any
      // other tag is kept as an unknown field.
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> jsonObject = ZPInputParam.ADAPTER.decode(reader)
        2 -> key = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ContainsKey(
      jsonObject = jsonObject,
      key = key,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  /**
   * Both nested fields are redacted by their own adapter, and unknown fields are cleared.
   */
  override fun redact(`value`: ContainsKey): ContainsKey = value.copy(
    jsonObject = value.jsonObject?.let(ZPInputParam.ADAPTER::redact),
    key = value.key?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
