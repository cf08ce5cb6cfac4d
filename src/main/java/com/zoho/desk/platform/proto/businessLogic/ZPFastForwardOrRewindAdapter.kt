/*
 * Converts a fast-forward-or-rewind media player action to and from protobuf bytes: two optional
 * ZPInputParam fields under tags 1 and 2, plus any unrecognised bytes. decode builds the message
 * from a ProtoReader, and the two encode methods write it forward or in reverse with the same
 * resulting byte order. encodedSize has to match the forward writer byte for byte. redact returns
 * a copy in which each present parameter is redacted by its own adapter and the unknown bytes are
 * dropped.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ZPFastForwardOrRewindAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPMediaPlayerUIAction.ZPFastForwardOrRewind>(
  encoding,
  kc,
  "type.googleapis.com/ZPMediaPlayerUIAction.ZPFastForwardOrRewind",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  override fun decode(reader: ProtoReader): ZPMediaPlayerUIAction.ZPFastForwardOrRewind {
    // Both fields start null, so a message that omits a tag decodes with that field left null.
    var mediaPlayerKey: ZPInputParam? = null
    var offsetInMilliseconds: ZPInputParam? = null
    val unknownFields = reader.beginMessage().let { token ->
      while (true) {
        // Unlisted tags go to reader.readUnknownField, and -1 ends the loop. A repeated tag keeps its last value.
        when (val tag = reader.nextTag()) {
          -1 -> break
          1 -> mediaPlayerKey = ZPInputParam.ADAPTER.decode(reader)
          2 -> offsetInMilliseconds = ZPInputParam.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        }
      }
      // Closing the message with the token from beginMessage returns the bytes of every tag passed
      // to readUnknownField. The result keeps these bytes so encode writes them back out.
      reader.endMessageAndGetUnknownFields(token)
    }
    return ZPMediaPlayerUIAction.ZPFastForwardOrRewind(
      mediaPlayerKey = mediaPlayerKey,
      offsetInMilliseconds = offsetInMilliseconds,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, value: ZPMediaPlayerUIAction.ZPFastForwardOrRewind) {
    // A null field is skipped here, so it adds no bytes here and none in encodedSize.
    value.mediaPlayerKey?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    value.offsetInMilliseconds?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: ZPMediaPlayerUIAction.ZPFastForwardOrRewind): Int {
    var size = value.unknownFields.size
    value.mediaPlayerKey?.let { size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, it) }
    value.offsetInMilliseconds?.let { size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, it) }
    return size
  }

  override fun redact(value: ZPMediaPlayerUIAction.ZPFastForwardOrRewind):
      ZPMediaPlayerUIAction.ZPFastForwardOrRewind =
      value.copy(
        mediaPlayerKey = value.mediaPlayerKey?.let { mediaPlayerKey ->
          ZPInputParam.ADAPTER.redact(mediaPlayerKey) },
        offsetInMilliseconds = value.offsetInMilliseconds?.let { offsetInMilliseconds ->
          ZPInputParam.ADAPTER.redact(offsetInMilliseconds) },
        unknownFields = ByteString.EMPTY
      )

  override fun encode(
    writer: ReverseProtoWriter,
    value: ZPMediaPlayerUIAction.ZPFastForwardOrRewind,
  ) {
    // The reverse writer builds output from the end backward. Writing unknown bytes first and tag
    // 2 before tag 1 gives the same final order as the forward encode.
    writer.writeBytes(value.unknownFields)
    value.offsetInMilliseconds?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
    value.mediaPlayerKey?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
  }
}
