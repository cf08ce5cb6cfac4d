/*
 * Converts a ClearJsonObject message to and from protobuf wire bytes. The message has one optional
 * ZPInputParam under tag 1, and any fields it does not recognize are kept as raw bytes. Decoding
 * loops over tags until the reader reports the end of the message. encodedSize has to count
 * exactly the bytes that either encode method writes, and redact returns a copy with no unknown
 * fields.
 */
package proto.adapters

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.zoho.desk.platform.proto.systemMethod.ClearJsonObject
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ClearJsonObjectAdapter(
    fieldEncoding: com.squareup.wire.FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: com.squareup.wire.Syntax,
    identity: ClearJsonObject?,
    sourceFile: String?,
) : com.squareup.wire.ProtoAdapter<ClearJsonObject>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun decode(reader: ProtoReader): ClearJsonObject {
    // Stays null when tag 1 never appears. If tag 1 appears twice, the later value replaces the
    // earlier one rather than being merged with it.
    var jsonObject: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      when(tag) {
        1 -> jsonObject = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Must be paired with the token from beginMessage. The bytes skipped by readUnknownField come
    // back here, so they survive a re-encode.
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return ClearJsonObject(
      jsonObject = jsonObject,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, `value`: ClearJsonObject) {
    if (value.jsonObject != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.jsonObject)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its buffer from the end, so unknown fields are written first here to
   * land last. This matches the byte order of the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ClearJsonObject) {
    writer.writeBytes(value.unknownFields)
    if (value.jsonObject != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.jsonObject)
  }

  override fun encodedSize(`value`: ClearJsonObject): Int {
    var size = value.unknownFields.size
    if (value.jsonObject != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.jsonObject)
    return size
  }

  /**
   * jsonObject is redacted by its own adapter when present. Unknown fields become ByteString.EMPTY.
   */
  override fun redact(`value`: ClearJsonObject): ClearJsonObject = value.copy(jsonObject =
      value.jsonObject?.let(ZPInputParam.ADAPTER::redact), unknownFields = ByteString.EMPTY)
}
