/*
 * Converts ZPMediaPlayerUIAction.ZPSeekTo between its object form and protobuf bytes. Both of its
 * fields are optional nested ZPInputParam messages: mediaPlayerKey under tag 1 and
 * positionInMilliseconds under tag 2. Each field is written only when non-null and is handled
 * entirely by ZPInputParam.ADAPTER, so a null field leaves no bytes and decodes back as null. Any
 * other tag is kept in unknownFields and written after the known fields.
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

/** Adapter for the inner message `ZPMediaPlayerUIAction.ZPSeekTo` */
public class ZPSeekToAdapter(fieldEncoding: FieldEncoding, kc: KClass<ZPMediaPlayerUIAction.ZPSeekTo>, syntax: Syntax) :
  ProtoAdapter<ZPMediaPlayerUIAction.ZPSeekTo>(fieldEncoding, kc, "type.googleapis.com/ZPMediaPlayerUIAction.ZPSeekTo",
      syntax, null, "BusinessLogic.proto") {
  /**
   * Sums the unknown bytes and each present field with its tag and length prefix. The total must
   * agree byte for byte with what encode writes.
   */
  public override fun encodedSize(value: ZPMediaPlayerUIAction.ZPSeekTo): Int {
    var size = value.unknownFields.size
    if (value.mediaPlayerKey != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1,
        value.mediaPlayerKey)
    if (value.positionInMilliseconds != null) size +=
        ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.positionInMilliseconds)
    return size
  }

  public override fun encode(writer: ProtoWriter, value: ZPMediaPlayerUIAction.ZPSeekTo): Unit {
    if (value.mediaPlayerKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1,
        value.mediaPlayerKey)
    if (value.positionInMilliseconds != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2,
        value.positionInMilliseconds)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Fields are emitted last to first, so the finished buffer reads tag 1, then tag 2, then the
   * unknown fields, the same as the forward encode.
   */
  public override fun encode(writer: ReverseProtoWriter, value: ZPMediaPlayerUIAction.ZPSeekTo):
      Unit {
    writer.writeBytes(value.unknownFields)
    if (value.positionInMilliseconds != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2,
        value.positionInMilliseconds)
    if (value.mediaPlayerKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1,
        value.mediaPlayerKey)
  }

  public override fun decode(reader: ProtoReader): ZPMediaPlayerUIAction.ZPSeekTo {
    var mediaPlayerKey: ZPInputParam? = null
    var positionInMilliseconds: ZPInputParam? = null
    // forEachTag returns the bytes of every tag handed to readUnknownField. A repeated tag 1 or 2
    // overwrites the earlier value, so the last occurrence wins.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> mediaPlayerKey = ZPInputParam.ADAPTER.decode(reader)
        2 -> positionInMilliseconds = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPMediaPlayerUIAction.ZPSeekTo(
      mediaPlayerKey = mediaPlayerKey,
      positionInMilliseconds = positionInMilliseconds,
      unknownFields = unknownFields
    )
  }

  /**
   * Both nested values pass through ZPInputParam's redact, and unknownFields is emptied.
   */
  public override fun redact(value: ZPMediaPlayerUIAction.ZPSeekTo):
      ZPMediaPlayerUIAction.ZPSeekTo = value.copy(
    mediaPlayerKey = value.mediaPlayerKey?.let(ZPInputParam.ADAPTER::redact),
    positionInMilliseconds = value.positionInMilliseconds?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
