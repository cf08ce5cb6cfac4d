/*
 * Serialises ZPPlayMedia. Field 1 is a ZPInputParam key and field 2 is a ZPPlayMode enum whose
 * default here is toggle. A missing field 2 decodes as toggle and toggle is never written, so the
 * decode default and the three encode-side checks must stay in step. Enum numbers this build does
 * not recognise are preserved as unknown fields.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

public class ZPPlayMediaAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<ZPMediaPlayerUIAction.ZPPlayMedia>(
  fieldEncoding,
  type,
  "type.googleapis.com/ZPMediaPlayerUIAction.ZPPlayMedia",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  public override fun decode(reader: ProtoReader): ZPMediaPlayerUIAction.ZPPlayMedia {
    var mediaPlayerKey: ZPInputParam? = null
    var playMode: ZPMediaPlayerUIAction.ZPPlayMedia.ZPPlayMode =
        ZPMediaPlayerUIAction.ZPPlayMedia.ZPPlayMode.toggle
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> mediaPlayerKey = ZPInputParam.ADAPTER.decode(reader)
        2 -> try {
          playMode = ZPMediaPlayerUIAction.ZPPlayMedia.ZPPlayMode.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          // An enum number not in ZPPlayMode is kept as a varint unknown field under tag 2.
          // playMode keeps its prior value, which is toggle if no valid tag 2 came earlier.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPMediaPlayerUIAction.ZPPlayMedia(
      mediaPlayerKey = mediaPlayerKey,
      playMode = playMode,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: ZPMediaPlayerUIAction.ZPPlayMedia): Unit
      {
    if (value.mediaPlayerKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1,
        value.mediaPlayerKey)
    // Writing toggle would be redundant, since a decoder that sees no tag 2 falls back to toggle.
    if (value.playMode !=
        ZPMediaPlayerUIAction.ZPPlayMedia.ZPPlayMode.toggle) ZPMediaPlayerUIAction.ZPPlayMedia.ZPPlayMode.ADAPTER.encodeWithTag(writer, 2, value.playMode)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: ZPMediaPlayerUIAction.ZPPlayMedia): Int {
    var size = value.unknownFields.size
    if (value.mediaPlayerKey != null) size +=
        ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.mediaPlayerKey)
    // This uses the same test as encode. For example, a non-toggle mode with an enum number under
    // 128 adds 2 bytes, one key byte and one varint byte, while toggle adds 0.
    if (value.playMode !=
        ZPMediaPlayerUIAction.ZPPlayMedia.ZPPlayMode.toggle) size += ZPMediaPlayerUIAction.ZPPlayMedia.ZPPlayMode.ADAPTER.encodedSizeWithTag(2, value.playMode)
    return size
  }

  /**
   * Only the nested key is redacted; playMode is copied unchanged and unknown fields are dropped.
   */
  public override fun redact(`value`: ZPMediaPlayerUIAction.ZPPlayMedia):
      ZPMediaPlayerUIAction.ZPPlayMedia = value.copy(
    mediaPlayerKey = value.mediaPlayerKey?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  public override fun encode(writer: ReverseProtoWriter,
      `value`: ZPMediaPlayerUIAction.ZPPlayMedia): Unit {
    writer.writeBytes(value.unknownFields)
    // Field 2 is written before field 1 because the reverse writer prepends; the forward byte
    // order becomes field 1, field 2, then unknown fields.
    if (value.playMode !=
        ZPMediaPlayerUIAction.ZPPlayMedia.ZPPlayMode.toggle) ZPMediaPlayerUIAction.ZPPlayMedia.ZPPlayMode.ADAPTER.encodeWithTag(writer, 2, value.playMode)
    if (value.mediaPlayerKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1,
        value.mediaPlayerKey)
  }
}
