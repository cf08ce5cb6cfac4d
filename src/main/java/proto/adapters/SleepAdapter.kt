/*
 * Converts the Sleep message to and from protobuf bytes through the Wire runtime, and its one
 * optional field, number 1, holds milliseconds as a nested ZPInputParam. Other tags survive
 * decoding as unknown bytes and are written again after field 1.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Sleep
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class SleepAdapter(
  fieldEncoding: FieldEncoding,
  kotlinType: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: Sleep?,
  sourceFile: String?
) : ProtoAdapter<Sleep>(
  fieldEncoding,
  kotlinType,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun decode(reader: ProtoReader): Sleep {
    var milliseconds: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      // -1 ends the message, and a repeated field 1 keeps the last value decoded.
      if (tag == -1) break
      when (tag) {
        1 -> milliseconds = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return Sleep(
      milliseconds = milliseconds,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, `value`: Sleep) {
    value.milliseconds?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The result must equal the byte count of encode: the unknown bytes plus field 1's key, length
   * prefix and body when it is present, or just the unknown bytes when it is null.
   */
  override fun encodedSize(`value`: Sleep): Int {
    var size = value.unknownFields.size
    if (value.milliseconds != null) size +=
        ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.milliseconds)
    return size
  }

  /**
   * The nested value is redacted by its own adapter and the unknown bytes are discarded.
   */
  override fun redact(`value`: Sleep): Sleep = value.copy(
    milliseconds = value.milliseconds?.let { ZPInputParam.ADAPTER.redact(it) },
    unknownFields = ByteString.EMPTY
  )

  override fun encode(writer: ReverseProtoWriter, `value`: Sleep) {
    writer.writeBytes(value.unknownFields)
    value.milliseconds?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
  }
}
