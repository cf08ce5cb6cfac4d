/*
 * Converts ZPListViewUIAction messages to and from protobuf bytes, handling four optional nested
 * fields on tags 1 to 4: scroll to item, scroll by, refresh view and the nested list item action.
 * Each field is delegated to its own nested adapter. Bytes for unrecognised tags are carried
 * through decoding into unknownFields and written back on encoding. encodedSize, the two encode
 * paths and decode must agree on tag numbers and field types, and redact yields a copy with the
 * unknown bytes removed.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

class ZPListViewUIActionAdapter(
  fieldEncoding: FieldEncoding,
  messageType: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPListViewUIAction>(fieldEncoding, messageType, "type.googleapis.com/ZPListViewUIAction", syntax, null, "BusinessLogic.proto") {
  /**
   * Wire's encodedSizeWithTag returns 0 for a null value, so absent fields add nothing. The total
   * is the unknown bytes plus each present field's tag, length prefix and body.
   */
  override fun encodedSize(`value`: ZPListViewUIAction): Int {
    var size = value.unknownFields.size
    size += ZPListViewUIAction.ZPScrollToItem.ADAPTER.encodedSizeWithTag(1,
        value.scrollToItem)
    size += ZPListViewUIAction.ZPScrollBy.ADAPTER.encodedSizeWithTag(2, value.scrollBy)
    size += ZPRefreshView.ADAPTER.encodedSizeWithTag(3, value.refreshView)
    size += ZPListViewUIAction.ZPNestedViewAction.ADAPTER.encodedSizeWithTag(4,
        value.listViewItemAction)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ZPListViewUIAction) {
    ZPListViewUIAction.ZPScrollToItem.ADAPTER.encodeWithTag(writer, 1, value.scrollToItem)
    ZPListViewUIAction.ZPScrollBy.ADAPTER.encodeWithTag(writer, 2, value.scrollBy)
    ZPRefreshView.ADAPTER.encodeWithTag(writer, 3, value.refreshView)
    ZPListViewUIAction.ZPNestedViewAction.ADAPTER.encodeWithTag(writer, 4, value.listViewItemAction)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so fields go in reverse order, unknown bytes
   * first, to yield the same layout as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ZPListViewUIAction) {
    writer.writeBytes(value.unknownFields)
    ZPListViewUIAction.ZPNestedViewAction.ADAPTER.encodeWithTag(writer, 4, value.listViewItemAction)
    ZPRefreshView.ADAPTER.encodeWithTag(writer, 3, value.refreshView)
    ZPListViewUIAction.ZPScrollBy.ADAPTER.encodeWithTag(writer, 2, value.scrollBy)
    ZPListViewUIAction.ZPScrollToItem.ADAPTER.encodeWithTag(writer, 1, value.scrollToItem)
  }

  override fun decode(reader: ProtoReader): ZPListViewUIAction {
    var scrollToItem: ZPListViewUIAction.ZPScrollToItem? = null
    var scrollBy: ZPListViewUIAction.ZPScrollBy? = null
    var refreshView: ZPRefreshView? = null
    var listViewItemAction: ZPListViewUIAction.ZPNestedViewAction? = null
    // forEachTag reads fields until the message ends and returns the unknown fields collected by
    // readUnknownField. A tag that occurs twice keeps the value decoded last.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> scrollToItem = ZPListViewUIAction.ZPScrollToItem.ADAPTER.decode(reader)
        2 -> scrollBy = ZPListViewUIAction.ZPScrollBy.ADAPTER.decode(reader)
        3 -> refreshView = ZPRefreshView.ADAPTER.decode(reader)
        4 -> listViewItemAction = ZPListViewUIAction.ZPNestedViewAction.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPListViewUIAction(
      scrollToItem = scrollToItem,
      scrollBy = scrollBy,
      refreshView = refreshView,
      listViewItemAction = listViewItemAction,
      unknownFields = unknownFields
    )
  }

  override fun redact(`value`: ZPListViewUIAction): ZPListViewUIAction = value.copy(
    scrollToItem = value.scrollToItem?.let(ZPListViewUIAction.ZPScrollToItem.ADAPTER::redact),
    scrollBy = value.scrollBy?.let(ZPListViewUIAction.ZPScrollBy.ADAPTER::redact),
    refreshView = value.refreshView?.let(ZPRefreshView.ADAPTER::redact),
    listViewItemAction = value.listViewItemAction?.let(ZPListViewUIAction.ZPNestedViewAction.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
