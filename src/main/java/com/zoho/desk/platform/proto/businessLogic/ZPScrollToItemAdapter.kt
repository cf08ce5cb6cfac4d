/*
 * Serialises, sizes, parses and redacts a scroll-to-item list action whose five optional fields
 * are all input parameters. Encoding writes each non-null field with its tag, then the retained
 * unknown bytes. Decoding dispatches on the tag number and keeps anything unrecognised. The caller
 * supplies the field encoding, target class and syntax, while the type URL and source file name
 * are fixed.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPListViewUIAction.ZPScrollToItem
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

public class ZPScrollToItemAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPScrollToItem>(
  encoding,
  kc,
  "type.googleapis.com/ZPListViewUIAction.ZPScrollToItem",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  /**
   * Must add up exactly what the forward encode writes, unknown bytes included. Fields are visited
   * in declaration order, so sectionIndex with tag 5 comes before tags 3 and 4.
   */
  public override fun encodedSize(`value`: ZPScrollToItem): Int {
    var size = value.unknownFields.size
    if (value.listViewKey != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.listViewKey)
    if (value.itemIndex != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.itemIndex)
    if (value.sectionIndex != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.sectionIndex)
    if (value.scrollOffset != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.scrollOffset)
    if (value.isAnimated != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.isAnimated)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: ZPScrollToItem): Unit {
    if (value.listViewKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.listViewKey)
    if (value.itemIndex != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.itemIndex)
    if (value.sectionIndex != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.sectionIndex)
    if (value.scrollOffset != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.scrollOffset)
    if (value.isAnimated != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.isAnimated)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer prepends, so this order mirrors the forward encode: unknown bytes first,
   * then isAnimated through listViewKey. The output therefore starts with tag 1 and ends with the
   * unknown bytes.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: ZPScrollToItem): Unit {
    writer.writeBytes(value.unknownFields)
    if (value.isAnimated != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.isAnimated)
    if (value.scrollOffset != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.scrollOffset)
    if (value.sectionIndex != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.sectionIndex)
    if (value.itemIndex != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.itemIndex)
    if (value.listViewKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.listViewKey)
  }

  public override fun decode(reader: ProtoReader): ZPScrollToItem {
    var listViewKey: ZPInputParam? = null
    var itemIndex: ZPInputParam? = null
    var sectionIndex: ZPInputParam? = null
    var scrollOffset: ZPInputParam? = null
    var isAnimated: ZPInputParam? = null
    // Decoding follows the tag read from the stream, not field order, so tags 3, 4 and 5 in any
    // order land in the right variables; a tag that never appears leaves its field null.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> listViewKey = ZPInputParam.ADAPTER.decode(reader)
        2 -> itemIndex = ZPInputParam.ADAPTER.decode(reader)
        3 -> scrollOffset = ZPInputParam.ADAPTER.decode(reader)
        4 -> isAnimated = ZPInputParam.ADAPTER.decode(reader)
        5 -> sectionIndex = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPScrollToItem(
      listViewKey = listViewKey,
      itemIndex = itemIndex,
      sectionIndex = sectionIndex,
      scrollOffset = scrollOffset,
      isAnimated = isAnimated,
      unknownFields = unknownFields
    )
  }

  /**
   * Each present parameter is redacted by its own adapter, null fields stay null, and unknown
   * bytes are dropped.
   */
  public override fun redact(`value`: ZPScrollToItem): ZPScrollToItem = value.copy(
    listViewKey = value.listViewKey?.let(ZPInputParam.ADAPTER::redact),
    itemIndex = value.itemIndex?.let(ZPInputParam.ADAPTER::redact),
    sectionIndex = value.sectionIndex?.let(ZPInputParam.ADAPTER::redact),
    scrollOffset = value.scrollOffset?.let(ZPInputParam.ADAPTER::redact),
    isAnimated = value.isAnimated?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
