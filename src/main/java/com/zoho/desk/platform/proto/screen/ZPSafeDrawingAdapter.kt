/*
 * Reads and writes ZPScreenConfig.ZPSafeDrawing messages in protobuf wire format through Wire's
 * ProtoAdapter, passing each of its two optional ZPSafeDrawingProperty fields to that type's
 * ADAPTER. encodedSize, both encode methods and decode all use tag 1 for statusBar and tag 2 for
 * bottomSystemBar, and they skip null fields. Unknown fields are carried through, so decoding and
 * then encoding keeps bytes this schema does not define. redact returns a copy with each present
 * field redacted and the unknown fields dropped.
 */
package com.zoho.desk.platform.proto.screen

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

internal class ZPSafeDrawingAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<ZPScreenConfig.ZPSafeDrawing>(
  encoding, 
  type, 
  "type.googleapis.com/ZPScreenConfig.ZPSafeDrawing", 
  syntax, 
  null, 
  "Screen.proto"
) {
  override fun encodedSize(value: ZPScreenConfig.ZPSafeDrawing): Int {
    // Unknown fields are counted first because both encode methods write them back; a message with
    // no fields set and no unknown bytes has a size of 0.
    var size = value.unknownFields.size
    if (value.statusBar != null) size += ZPScreenConfig.ZPSafeDrawingProperty.ADAPTER.encodedSizeWithTag(1, value.statusBar)
    if (value.bottomSystemBar != null) size += ZPScreenConfig.ZPSafeDrawingProperty.ADAPTER.encodedSizeWithTag(2, value.bottomSystemBar)
    return size
  }

  override fun encode(writer: ProtoWriter, value: ZPScreenConfig.ZPSafeDrawing) {
    if (value.statusBar != null) ZPScreenConfig.ZPSafeDrawingProperty.ADAPTER.encodeWithTag(writer, 1, value.statusBar)
    if (value.bottomSystemBar != null) ZPScreenConfig.ZPSafeDrawingProperty.ADAPTER.encodeWithTag(writer, 2, value.bottomSystemBar)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its buffer from the end, so these steps run in the opposite order to
   * the forward encode: unknown fields, then tag 2, then tag 1. The finished bytes read tag 1, tag
   * 2, then unknown fields, the same as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, value: ZPScreenConfig.ZPSafeDrawing) {
    writer.writeBytes(value.unknownFields)
    if (value.bottomSystemBar != null) ZPScreenConfig.ZPSafeDrawingProperty.ADAPTER.encodeWithTag(writer, 2, value.bottomSystemBar)
    if (value.statusBar != null) ZPScreenConfig.ZPSafeDrawingProperty.ADAPTER.encodeWithTag(writer, 1, value.statusBar)
  }

  override fun decode(reader: ProtoReader): ZPScreenConfig.ZPSafeDrawing {
    var statusBar: ZPScreenConfig.ZPSafeDrawingProperty? = null
    var bottomSystemBar: ZPScreenConfig.ZPSafeDrawingProperty? = null
    val unknownFields = reader.beginMessage()
    while (true) {
      // a tag of -1 marks the end of the message
      when (val tag = reader.nextTag()) {
        -1 -> break
        // If a tag appears more than once, the later value replaces the earlier one.
        1 -> statusBar = ZPScreenConfig.ZPSafeDrawingProperty.ADAPTER.decode(reader)
        2 -> bottomSystemBar = ZPScreenConfig.ZPSafeDrawingProperty.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPScreenConfig.ZPSafeDrawing(
      statusBar = statusBar,
      bottomSystemBar = bottomSystemBar,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  override fun redact(`value`: ZPScreenConfig.ZPSafeDrawing): ZPScreenConfig.ZPSafeDrawing = value.copy(
    statusBar = value.statusBar?.let(ZPScreenConfig.ZPSafeDrawingProperty.ADAPTER::redact),
    bottomSystemBar = value.bottomSystemBar?.let(ZPScreenConfig.ZPSafeDrawingProperty.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
