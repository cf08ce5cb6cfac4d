/*
 * Serializes ZPScreenConfig, which nests a ZPEdgeToEdge at tag 1 and a ZPSafeDrawing at tag 2 and
 * delegates each field to that type's adapter. decode keeps unrecognised tags as raw bytes. Both
 * encoders write those bytes back together with the two nested fields, and encodedSize adds up the
 * same parts so the totals agree.
 */
package com.zoho.desk.platform.proto.screen

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.screen.ZPScreenConfig.ZPEdgeToEdge
import com.zoho.desk.platform.proto.screen.ZPScreenConfig.ZPSafeDrawing
import kotlin.reflect.KClass
import okio.ByteString

public class ScreenConfigAdapter(
  fieldEncoding: FieldEncoding,
  messageType: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPScreenConfig>(
  fieldEncoding,
  messageType,
  "type.googleapis.com/ZPScreenConfig",
  syntax,
  null,
  "Screen.proto"
) {
  public override fun decode(reader: ProtoReader): ZPScreenConfig {
    var edgeToEdge: ZPEdgeToEdge? = null
    var safeDrawing: ZPSafeDrawing? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> edgeToEdge = ZPEdgeToEdge.ADAPTER.decode(reader)
        2 -> safeDrawing = ZPSafeDrawing.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPScreenConfig(
      edgeToEdge = edgeToEdge,
      safeDrawing = safeDrawing,
      unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: ZPScreenConfig) {
    // Both fields are passed to encodeWithTag with no null check of their own, in tag order, and
    // the unknown bytes come last.
    ZPEdgeToEdge.ADAPTER.encodeWithTag(writer, 1, value.edgeToEdge)
    ZPSafeDrawing.ADAPTER.encodeWithTag(writer, 2, value.safeDrawing)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: ZPScreenConfig): Int {
    var size = value.unknownFields.size
    // These are the same adapter calls and tags as encode, so the size matches the written bytes.
    size += ZPEdgeToEdge.ADAPTER.encodedSizeWithTag(1, value.edgeToEdge)
    size += ZPSafeDrawing.ADAPTER.encodedSizeWithTag(2, value.safeDrawing)
    return size
  }

  /**
   * Redaction recurses into both nested messages and drops the unknown bytes.
   */
  public override fun redact(`value`: ZPScreenConfig): ZPScreenConfig = value.copy(
    edgeToEdge = value.edgeToEdge?.let(ZPEdgeToEdge.ADAPTER::redact),
    safeDrawing = value.safeDrawing?.let(ZPSafeDrawing.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  public override fun encode(writer: ReverseProtoWriter, `value`: ZPScreenConfig) {
    // The order is reversed for ReverseProtoWriter, so the output still reads tag 1, tag 2, then
    // unknown bytes.
    writer.writeBytes(value.unknownFields)
    ZPSafeDrawing.ADAPTER.encodeWithTag(writer, 2, value.safeDrawing)
    ZPEdgeToEdge.ADAPTER.encodeWithTag(writer, 1, value.edgeToEdge)
  }
}
