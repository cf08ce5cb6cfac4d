/*
 * Reads and writes ZPMediaPlayerUIAction.ZPStopMedia in the protobuf wire format. Its only field
 * is an optional nested ZPInputParam, mediaPlayerKey, under tag 1. The key is written only when
 * set. Any other tag met while decoding is kept in unknownFields and written back after the key.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPMediaPlayerUIAction.ZPStopMedia
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

/** Adapter for the inner message `ZPMediaPlayerUIAction.ZPStopMedia` */
public class ZPStopMediaAdapter(fieldEncoding: FieldEncoding, kc: KClass<ZPStopMedia>, syntax: Syntax) :
  ProtoAdapter<ZPStopMedia>(fieldEncoding, kc, "type.googleapis.com/ZPMediaPlayerUIAction.ZPStopMedia",
      syntax, null, "BusinessLogic.proto") {
  /**
   * With no key set, the size is just that of the unknown bytes, which is 0 for an empty message.
   */
  public override fun encodedSize(value: ZPStopMedia): Int {
    var size = value.unknownFields.size
    if (value.mediaPlayerKey != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1,
        value.mediaPlayerKey)
    return size
  }

  public override fun encode(writer: ProtoWriter, value: ZPStopMedia): Unit {
    if (value.mediaPlayerKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1,
        value.mediaPlayerKey)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The unknown bytes are written first because the reverse writer prepends, which leaves them
   * after tag 1 in the output.
   */
  public override fun encode(writer: ReverseProtoWriter, value: ZPStopMedia): Unit {
    writer.writeBytes(value.unknownFields)
    if (value.mediaPlayerKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1,
        value.mediaPlayerKey)
  }

  public override fun decode(reader: ProtoReader): ZPStopMedia {
    var mediaPlayerKey: ZPInputParam? = null
    // A repeated tag 1 replaces the earlier key, so only the last one read is kept.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> mediaPlayerKey = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPStopMedia(
      mediaPlayerKey = mediaPlayerKey,
      unknownFields = unknownFields
    )
  }

  /**
   * Returns a copy with the key passed through ZPInputParam's redact and the unknown fields
   * cleared.
   */
  public override fun redact(value: ZPStopMedia): ZPStopMedia = value.copy(
    mediaPlayerKey = value.mediaPlayerKey?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
