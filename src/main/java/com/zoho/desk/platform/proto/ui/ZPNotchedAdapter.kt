/*
 * Converts ZPBottomFABIntersectionType.ZPNotched to and from protobuf bytes. Its only field,
 * notchGap, is a ZPInputParam stored under tag 1. Because there is only one field, the forward and
 * reverse encoders differ only in when they write the unknown bytes, and both produce output with
 * those bytes last.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ZPNotchedAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<ZPBottomFABIntersectionType.ZPNotched>(fieldEncoding, type,
    "type.googleapis.com/ZPBottomFABIntersectionType.ZPNotched", syntax, null, "UIBuilder.proto")
    {
  /**
   * An empty ZPNotched, with notchGap null and no unknown bytes, has a size of 0 and encodes to
   * nothing.
   */
  override fun encodedSize(value: ZPBottomFABIntersectionType.ZPNotched): Int {
    var size = value.unknownFields.size
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.notchGap)
    return size
  }

  override fun encode(writer: ProtoWriter, value: ZPBottomFABIntersectionType.ZPNotched) {
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.notchGap)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: ZPBottomFABIntersectionType.ZPNotched) {
    writer.writeBytes(value.unknownFields)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.notchGap)
  }

  override fun decode(reader: ProtoReader): ZPBottomFABIntersectionType.ZPNotched {
    var notchGap: ZPInputParam? = null
    // Any tag other than 1 is kept as unknown bytes, and a second tag 1 replaces the first.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> notchGap = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPBottomFABIntersectionType.ZPNotched(
      notchGap = notchGap,
      unknownFields = unknownFields
    )
  }

  /**
   * notchGap is kept only after its adapter has redacted it, and the unknown bytes are dropped.
   */
  override fun redact(value: ZPBottomFABIntersectionType.ZPNotched):
      ZPBottomFABIntersectionType.ZPNotched = value.copy(
    notchGap = value.notchGap?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
