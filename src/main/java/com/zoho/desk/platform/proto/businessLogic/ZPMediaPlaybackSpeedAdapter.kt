/*
 * Reads and writes ZPMediaPlayerUIAction.ZPMediaPlaybackSpeed in protobuf wire format.
 * mediaPlayerKey is at tag 1 and speedRate at tag 2, and both are ZPInputParam messages handled by
 * ZPInputParam.ADAPTER. decode, both encode methods and encodedSize must agree on these tags and
 * on skipping null fields. redact returns a copy with nested values redacted and unknown bytes
 * dropped.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPMediaPlayerUIAction.ZPMediaPlaybackSpeed
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ZPMediaPlaybackSpeedAdapter(encoding: FieldEncoding, messageClass: KClass<*>, syntax: Syntax) : ProtoAdapter<ZPMediaPlaybackSpeed>(
  encoding,
  messageClass,
  "type.googleapis.com/ZPMediaPlayerUIAction.ZPMediaPlaybackSpeed",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  override fun decode(reader: ProtoReader): ZPMediaPlaybackSpeed {
    var mediaPlayerKey: ZPInputParam? = null
    var speedRate: ZPInputParam? = null
    // forEachTag collects unrecognised tags into the bytes it returns. If a tag repeats, the later
    // value replaces the earlier one, and an absent tag leaves its field null.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> mediaPlayerKey = ZPInputParam.ADAPTER.decode(reader)
        2 -> speedRate = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPMediaPlaybackSpeed(
      mediaPlayerKey = mediaPlayerKey,
      speedRate = speedRate,
      unknownFields = unknownFields
    )
  }

  /**
   * Null fields are skipped. For example, a value with only speedRate writes just tag 2, followed
   * by the unknown bytes.
   */
  override fun encode(writer: ProtoWriter, value: ZPMediaPlaybackSpeed) {
    if (value.mediaPlayerKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mediaPlayerKey)
    if (value.speedRate != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.speedRate)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: ZPMediaPlaybackSpeed): Int {
    // Starts from the size of the unknown bytes and adds each present field's tagged size, so the
    // total matches exactly what encode writes.
    var size = value.unknownFields.size
    size += if (value.mediaPlayerKey != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.mediaPlayerKey) else 0
    size += if (value.speedRate != null) ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.speedRate) else 0
    return size
  }

  /**
   * Redacts both nested params through ZPInputParam.ADAPTER, leaves null fields null and discards
   * unknown bytes.
   */
  override fun redact(value: ZPMediaPlaybackSpeed): ZPMediaPlaybackSpeed = value.copy(
    mediaPlayerKey = value.mediaPlayerKey?.let(ZPInputParam.ADAPTER::redact),
    speedRate = value.speedRate?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  /**
   * The reverse writer prepends. Writing the unknown bytes, then tag 2, then tag 1 therefore
   * yields the same final order as the forward encode: tag 1, tag 2, then the unknown bytes.
   */
  override fun encode(writer: ReverseProtoWriter, value: ZPMediaPlaybackSpeed) {
    writer.writeBytes(value.unknownFields)
    if (value.speedRate != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.speedRate)
    if (value.mediaPlayerKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mediaPlayerKey)
  }
}
