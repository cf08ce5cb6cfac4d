/*
 * Converts ZPAlertDialog messages to and from protobuf bytes: tag 1 holds an item and tag 2 holds
 * a ZPAlertProperty, and each is passed to its own adapter. encodedSize, both encoders and decode
 * must use the same tag numbers, because decode recognises a field only by its tag. Null fields
 * add no bytes, and tags that decode does not know are kept as raw unknown bytes.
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

class ZPAlertDialogAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<ZPAlertDialog>(fieldEncoding, type, "type.googleapis.com/ZPAlertDialog", syntax,
    null, "UIBuilder.proto") {
  /**
   * The total is the unknown bytes plus each present field with its tag and length prefix. If both
   * fields are null and there are no unknown bytes, the size is 0.
   */
  override fun encodedSize(value: ZPAlertDialog): Int {
    var size = value.unknownFields.size
    size += ZPItem.ADAPTER.encodedSizeWithTag(1, value.item)
    size += ZPAlertDialog.ZPAlertProperty.ADAPTER.encodedSizeWithTag(2, value.property_)
    return size
  }

  override fun encode(writer: ProtoWriter, value: ZPAlertDialog) {
    ZPItem.ADAPTER.encodeWithTag(writer, 1, value.item)
    ZPAlertDialog.ZPAlertProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so writing in reverse order yields tag 1,
   * then tag 2, then the unknown bytes, which matches the forward encoder.
   */
  override fun encode(writer: ReverseProtoWriter, value: ZPAlertDialog) {
    writer.writeBytes(value.unknownFields)
    ZPAlertDialog.ZPAlertProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
    ZPItem.ADAPTER.encodeWithTag(writer, 1, value.item)
  }

  override fun decode(reader: ProtoReader): ZPAlertDialog {
    var item: ZPItem? = null
    var property_: ZPAlertDialog.ZPAlertProperty? = null
    // If a tag appears twice, the later value replaces the earlier one instead of merging with it.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> item = ZPItem.ADAPTER.decode(reader)
        2 -> property_ = ZPAlertDialog.ZPAlertProperty.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPAlertDialog(
      item = item,
      property_ = property_,
      unknownFields = unknownFields
    )
  }

  /**
   * Nested messages are redacted by their own adapters, and the unknown bytes are cleared.
   */
  override fun redact(value: ZPAlertDialog): ZPAlertDialog = value.copy(
    item = value.item?.let(ZPItem.ADAPTER::redact),
    property_ = value.property_?.let(ZPAlertDialog.ZPAlertProperty.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
