/*
 * Converts ZPBottomFABIntersectionType to and from protobuf bytes, with a Spaced value under tag 1
 * and a ZPNotched value under tag 2. Nothing here requires exactly one of the two to be set.
 * encode writes each field that is present, and decode fills whichever tags it reads.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString
import proto.adapters.Spaced

class ZPBottomFABIntersectionTypeAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<ZPBottomFABIntersectionType>(fieldEncoding, type,
    "type.googleapis.com/ZPBottomFABIntersectionType", syntax, null, "UIBuilder.proto") {
  /**
   * For example, if only notched is set and there are no unknown bytes, the size is the notched
   * message's size plus one tag byte and its length prefix.
   */
  override fun encodedSize(value: ZPBottomFABIntersectionType): Int {
    var size = value.unknownFields.size
    size += Spaced.ADAPTER.encodedSizeWithTag(1, value.spaced)
    size += ZPBottomFABIntersectionType.ZPNotched.ADAPTER.encodedSizeWithTag(2, value.notched)
    return size
  }

  override fun encode(writer: ProtoWriter, value: ZPBottomFABIntersectionType) {
    Spaced.ADAPTER.encodeWithTag(writer, 1, value.spaced)
    ZPBottomFABIntersectionType.ZPNotched.ADAPTER.encodeWithTag(writer, 2, value.notched)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The fields are written back to front so that the finished bytes read tag 1, then tag 2, then
   * the unknown bytes.
   */
  override fun encode(writer: ReverseProtoWriter, value: ZPBottomFABIntersectionType) {
    writer.writeBytes(value.unknownFields)
    ZPBottomFABIntersectionType.ZPNotched.ADAPTER.encodeWithTag(writer, 2, value.notched)
    Spaced.ADAPTER.encodeWithTag(writer, 1, value.spaced)
  }

  override fun decode(reader: ProtoReader): ZPBottomFABIntersectionType {
    var spaced: Spaced? = null
    var notched: ZPBottomFABIntersectionType.ZPNotched? = null
    // Tags other than 1 and 2 go into the returned ByteString instead of causing an error, so
    // fields this adapter does not know survive a decode followed by an encode.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> spaced = Spaced.ADAPTER.decode(reader)
        2 -> notched = ZPBottomFABIntersectionType.ZPNotched.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPBottomFABIntersectionType(
      spaced = spaced,
      notched = notched,
      unknownFields = unknownFields
    )
  }

  /**
   * Both nested values are redacted through their own adapters, and the unknown bytes are cleared.
   */
  override fun redact(value: ZPBottomFABIntersectionType): ZPBottomFABIntersectionType =
      value.copy(
    spaced = value.spaced?.let(Spaced.ADAPTER::redact),
    notched = value.notched?.let(ZPBottomFABIntersectionType.ZPNotched.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
