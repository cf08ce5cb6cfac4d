/*
 * Serializes ZPEdgeToEdge, which holds two optional ZPEdgeToEdgeProperty values: a status bar
 * under tag 1 and a bottom system bar under tag 2. Both fields go through the same nested adapter,
 * so only the tag keeps them apart. decode collects unrecognised tags as bytes, and each encoder
 * writes those bytes back alongside the known fields. Null fields are skipped everywhere, and
 * encodedSize must agree byte for byte with the forward encode.
 */
package com.zoho.desk.platform.proto.screen

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.screen.ZPScreenConfig.ZPEdgeToEdge
import com.zoho.desk.platform.proto.screen.ZPScreenConfig.ZPEdgeToEdgeProperty
import kotlin.reflect.KClass
import okio.ByteString

public class EdgeToEdgeAdapter(
  fieldEncoding: FieldEncoding,
  messageType: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPEdgeToEdge>(fieldEncoding, messageType,
    "type.googleapis.com/ZPScreenConfig.ZPEdgeToEdge", syntax, null, "Screen.proto") {
  public override fun decode(reader: ProtoReader): ZPEdgeToEdge {
    var statusBar: ZPEdgeToEdgeProperty? = null
    var bottomSystemBar: ZPEdgeToEdgeProperty? = null
    // A bar missing from the input stays null, and a repeated tag keeps the last value read.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> statusBar = ZPEdgeToEdgeProperty.ADAPTER.decode(reader)
        2 -> bottomSystemBar = ZPEdgeToEdgeProperty.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPEdgeToEdge(
      statusBar = statusBar,
      bottomSystemBar = bottomSystemBar,
      unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: ZPEdgeToEdge) {
    if (value.statusBar != null) ZPEdgeToEdgeProperty.ADAPTER.encodeWithTag(writer, 1,
        value.statusBar)
    if (value.bottomSystemBar != null) ZPEdgeToEdgeProperty.ADAPTER.encodeWithTag(writer, 2,
        value.bottomSystemBar)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: ZPEdgeToEdge): Int {
    var size = value.unknownFields.size
    // The size is computed with the same null checks and tags as encode, so the length prefix
    // matches the written bytes.
    if (value.statusBar != null) size +=
        ZPEdgeToEdgeProperty.ADAPTER.encodedSizeWithTag(1, value.statusBar)
    if (value.bottomSystemBar != null) size +=
        ZPEdgeToEdgeProperty.ADAPTER.encodedSizeWithTag(2, value.bottomSystemBar)
    return size
  }

  /**
   * Redaction recurses into both bar properties and clears the unknown bytes.
   */
  public override fun redact(`value`: ZPEdgeToEdge): ZPEdgeToEdge = value.copy(
    statusBar = value.statusBar?.let(ZPEdgeToEdgeProperty.ADAPTER::redact),
    bottomSystemBar = value.bottomSystemBar?.let(ZPEdgeToEdgeProperty.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  public override fun encode(writer: ReverseProtoWriter, `value`: ZPEdgeToEdge) {
    // The reverse writer builds from the end, so unknown bytes go first and tag 2 before tag 1.
    // The result reads tag 1, tag 2, then unknown bytes, matching the forward encode.
    writer.writeBytes(value.unknownFields)
    if (value.bottomSystemBar != null) ZPEdgeToEdgeProperty.ADAPTER.encodeWithTag(writer, 2,
        value.bottomSystemBar)
    if (value.statusBar != null) ZPEdgeToEdgeProperty.ADAPTER.encodeWithTag(writer, 1,
        value.statusBar)
  }
}
