/*
 * Converts ZPFontRender messages to and from the wire format, and strips them for logging. It
 * carries an optional fontId (a ZPInputParam at tag 1) and a repeated fontsToOverride list of
 * ZPArgument at tag 2. Each list element is written as its own tagged entry, and decode appends
 * entries in read order. The size, both encoders, decode and redact must all cover the same
 * fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import com.zoho.desk.platform.proto.businessLogic.ZPFontRender
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ZPFontRenderAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<ZPFontRender>,
  typeUrl: String?,
  syntax: Syntax,
  identity: ZPFontRender?,
  sourceFile: String?
) : ProtoAdapter<ZPFontRender>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  override fun encodedSize(`value`: ZPFontRender): Int {
    var size = value.unknownFields.size
    if (value.fontId != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.fontId)
    // An empty list adds 0 bytes. Otherwise each element costs a key byte, a length varint and its
    // body.
    size += ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(2, value.fontsToOverride)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ZPFontRender) {
    if (value.fontId != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.fontId)
    ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.fontsToOverride)
    writer.writeBytes(value.unknownFields)
  }

  // The reverse writer takes the unknown fields first and the tags from last to first.
  override fun encode(writer: ReverseProtoWriter, `value`: ZPFontRender) {
    writer.writeBytes(value.unknownFields)
    // The list is written before fontId here so that, once the buffer is read front to back, tag 1
    // precedes tag 2.
    ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.fontsToOverride)
    if (value.fontId != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.fontId)
  }

  override fun decode(reader: ProtoReader): ZPFontRender {
    // The list starts empty, so a message without tag 2 decodes to an empty list rather than null.
    val fontsToOverride = mutableListOf<ZPArgument>()
    var fontId: ZPInputParam? = null
    val unknownFields = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> fontId = ZPInputParam.ADAPTER.decode(reader)
        // Tag 2 entries are appended even when tag 1 entries appear between them, so interleaved
        // input still yields one list.
        2 -> fontsToOverride.add(ZPArgument.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPFontRender(
      fontId = fontId,
      fontsToOverride = fontsToOverride,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  /**
   * fontId is redacted when present, each list element is redacted separately, and the unknown
   * fields are cleared.
   */
  override fun redact(`value`: ZPFontRender): ZPFontRender = value.copy(
    fontId = value.fontId?.let(ZPInputParam.ADAPTER::redact),
    fontsToOverride = value.fontsToOverride.redactElements(ZPArgument.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
