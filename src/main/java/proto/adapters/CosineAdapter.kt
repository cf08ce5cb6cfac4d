/*
 * Reads and writes Cosine messages in protobuf form; their single optional field is a ZPInputParam
 * angle at tag 1. Sizing, encoding, decoding and redaction all hand the angle to
 * ZPInputParam.ADAPTER and carry unknown fields alongside it.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Cosine
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class CosineAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: Cosine?,
  sourceFile: String?,
) : ProtoAdapter<Cosine>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  /**
   * A null angle contributes nothing, so a message with no angle and no unknown bytes sizes to
   * zero.
   */
  override fun encodedSize(`value`: Cosine): Int {
    var size = value.unknownFields.size
    if (value.angle != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.angle)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: Cosine) {
    if (value.angle != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.angle)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: Cosine) {
    // The reverse writer takes unknown fields first, then tags from last to first.
    writer.writeBytes(value.unknownFields)
    if (value.angle != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.angle)
  }

  /**
   * angle stays null if tag 1 never appears. If tag 1 appears twice, the later value replaces the
   * earlier one.
   */
  override fun decode(reader: ProtoReader): Cosine {
    var angle: ZPInputParam? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> angle = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Cosine(
      angle = angle,
      unknownFields = unknownFields
    )
  }

  /**
   * The angle is redacted through its adapter, and unknown bytes are dropped.
   */
  override fun redact(`value`: Cosine): Cosine = value.copy(
    angle = value.angle?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
