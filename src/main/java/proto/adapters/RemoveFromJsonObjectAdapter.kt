/*
 * Reads and writes RemoveFromJsonObject messages, which hold two optional ZPInputParam fields,
 * jsonObject under tag 1 and key under tag 2, alongside preserved unknown fields. encodedSize adds
 * the unknown-field bytes to the tagged size of each field that is present. Both encode overloads
 * produce tag 1, then tag 2, then unknown fields. redact returns a copy with both parameters
 * passed through ZPInputParam's redaction and the unknown fields emptied.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.RemoveFromJsonObject
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

public class RemoveFromJsonObjectAdapter(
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
    `value` as RemoveFromJsonObject
    var size = value.unknownFields.size
    // A null field contributes nothing, mirroring the null checks in encode so the size stays
    // exact.
    if (value.jsonObject != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.jsonObject)
    if (value.key != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.key)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: Any) {
    `value` as RemoveFromJsonObject
    if (value.jsonObject != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.jsonObject)
    if (value.key != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.key)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: Any) {
    `value` as RemoveFromJsonObject
    writer.writeBytes(value.unknownFields)
    if (value.key != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.key)
    if (value.jsonObject != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.jsonObject)
  }

  override fun decode(reader: ProtoReader): Any {
    var jsonObject: ZPInputParam? = null
    var key: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      // nextTag returns -1 at the end of this message. Any tag other than 1 or 2 is handed to
      // readUnknownField, so that endMessageAndGetUnknownFields can return it later.
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> jsonObject = ZPInputParam.ADAPTER.decode(reader)
        // If tag 2 appears more than once, the last decoded value replaces the earlier ones.
        2 -> key = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return RemoveFromJsonObject(
      jsonObject = jsonObject,
      key = key,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun redact(`value`: Any): Any = (`value` as RemoveFromJsonObject).copy(
    jsonObject = value.jsonObject?.let(ZPInputParam.ADAPTER::redact),
    key = value.key?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
