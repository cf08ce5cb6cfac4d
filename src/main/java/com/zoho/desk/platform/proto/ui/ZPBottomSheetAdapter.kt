/*
 * Converts ZPBottomSheet to and from protobuf bytes using three nested messages: an item under tag
 * 1, a ZPSheetProperty under tag 2 and a ZPSheetAction under tag 3. Each field goes through its
 * own type's adapter, so this class only fixes the tag numbers and the order. decode builds the
 * result only after all tags are read. encodedSize, both encoders and decode must change together
 * if a field is added.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlin.reflect.KClass
import okio.ByteString

class ZPBottomSheetAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<ZPBottomSheet>(fieldEncoding, type,
    "type.googleapis.com/ZPBottomSheet", syntax, null, "UIBuilder.proto") {
  /**
   * Null fields add 0. The unknown bytes are counted because encode writes them back out
   * unchanged.
   */
  override fun encodedSize(value: ZPBottomSheet): Int {
    var size = value.unknownFields.size
    size += ZPItem.ADAPTER.encodedSizeWithTag(1, value.item)
    size += ZPBottomSheet.ZPSheetProperty.ADAPTER.encodedSizeWithTag(2, value.property_)
    size += ZPBottomSheet.ZPSheetAction.ADAPTER.encodedSizeWithTag(3, value.action)
    return size
  }

  override fun encode(writer: ProtoWriter, value: ZPBottomSheet) {
    ZPItem.ADAPTER.encodeWithTag(writer, 1, value.item)
    ZPBottomSheet.ZPSheetProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
    ZPBottomSheet.ZPSheetAction.ADAPTER.encodeWithTag(writer, 3, value.action)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer prepends, so the unknown bytes and tag 3 are written first and end up after
   * tags 1 and 2.
   */
  override fun encode(writer: ReverseProtoWriter, value: ZPBottomSheet) {
    writer.writeBytes(value.unknownFields)
    ZPBottomSheet.ZPSheetAction.ADAPTER.encodeWithTag(writer, 3, value.action)
    ZPBottomSheet.ZPSheetProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
    ZPItem.ADAPTER.encodeWithTag(writer, 1, value.item)
  }

  override fun decode(reader: ProtoReader): ZPBottomSheet {
    var item: ZPItem? = null
    var property_: ZPBottomSheet.ZPSheetProperty? = null
    var action: ZPBottomSheet.ZPSheetAction? = null
    // readUnknownField copies each unrecognised field into the buffer that forEachTag returns, so
    // those fields end up in unknownFields.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> item = ZPItem.ADAPTER.decode(reader)
        2 -> property_ = ZPBottomSheet.ZPSheetProperty.ADAPTER.decode(reader)
        3 -> action = ZPBottomSheet.ZPSheetAction.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPBottomSheet(
      item = item,
      property_ = property_,
      action = action,
      unknownFields = unknownFields
    )
  }

  /**
   * The item, property and action are redacted by their own adapters, and the unknown bytes are
   * removed.
   */
  override fun redact(value: ZPBottomSheet): ZPBottomSheet = value.copy(
    item = value.item?.let(ZPItem.ADAPTER::redact),
    property_ = value.property_?.let(ZPBottomSheet.ZPSheetProperty.ADAPTER::redact),
    action = value.action?.let(ZPBottomSheet.ZPSheetAction.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
