/*
 * Converts ZPListViewUIAction.ZPNestedViewAction values to and from protobuf bytes. The message
 * has four optional message fields at tags 1 to 4: three ZPInputParam fields and one ZPViewAction,
 * each handed to its own type's ADAPTER. encodedSize must match exactly what both encode overloads
 * write. decode rebuilds the value from whatever tags appear, in any order. redact returns a copy
 * with the nested values redacted and the unknown bytes dropped.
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

class ZPNestedViewActionAdapter(
  fieldEncoding: FieldEncoding,
  messageType: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPListViewUIAction.ZPNestedViewAction>(
  fieldEncoding,
  messageType,
  "type.googleapis.com/ZPListViewUIAction.ZPNestedViewAction",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  /**
   * A null field adds 0 because encodedSizeWithTag skips it. For example, if only listViewKey is
   * set and its body is 5 bytes, the size is 1 tag byte + 1 length byte + 5 = 7, plus any unknown
   * bytes.
   */
  override fun encodedSize(`value`: ZPListViewUIAction.ZPNestedViewAction): Int {
    var size = `value`.unknownFields.size
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, `value`.listViewKey)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, `value`.itemIndex)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, `value`.sectionIndex)
    size += ZPViewAction.ADAPTER.encodedSizeWithTag(4, `value`.viewAction)
    return size
  }

  /**
   * Writes the tags in ascending order and skips null fields, then appends the unknown bytes kept
   * from decoding.
   */
  override fun encode(writer: ProtoWriter, `value`: ZPListViewUIAction.ZPNestedViewAction) {
    val listViewKey = value.listViewKey
    if (listViewKey != null) {
      ZPInputParam.ADAPTER.encodeWithTag(writer, 1, listViewKey)
    }
    val itemIndex = value.itemIndex
    if (itemIndex != null) {
      ZPInputParam.ADAPTER.encodeWithTag(writer, 2, itemIndex)
    }
    val sectionIndex = value.sectionIndex
    if (sectionIndex != null) {
      ZPInputParam.ADAPTER.encodeWithTag(writer, 3, sectionIndex)
    }
    val viewAction = value.viewAction
    if (viewAction != null) {
      ZPViewAction.ADAPTER.encodeWithTag(writer, 4, viewAction)
    }
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter prepends each write, so the steps run backwards: unknown bytes first, then
   * tags 4 down to 1. This yields the same byte order as the forward overload.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ZPListViewUIAction.ZPNestedViewAction) {
    writer.writeBytes(value.unknownFields)
    val viewAction = value.viewAction
    if (viewAction != null) {
      ZPViewAction.ADAPTER.encodeWithTag(writer, 4, viewAction)
    }
    val sectionIndex = value.sectionIndex
    if (sectionIndex != null) {
      ZPInputParam.ADAPTER.encodeWithTag(writer, 3, sectionIndex)
    }
    val itemIndex = value.itemIndex
    if (itemIndex != null) {
      ZPInputParam.ADAPTER.encodeWithTag(writer, 2, itemIndex)
    }
    val listViewKey = value.listViewKey
    if (listViewKey != null) {
      ZPInputParam.ADAPTER.encodeWithTag(writer, 1, listViewKey)
    }
  }

  override fun decode(reader: ProtoReader): ZPListViewUIAction.ZPNestedViewAction {
    var listViewKey: ZPInputParam? = null
    var itemIndex: ZPInputParam? = null
    var sectionIndex: ZPInputParam? = null
    var viewAction: ZPViewAction? = null
    // The token from beginMessage must be passed back to endMessageAndGetUnknownFields to close
    // this message and collect the skipped fields.
    val unknownFields = reader.beginMessage()
    while (true) {
      // A tag of -1 marks the end of this message. A repeated tag replaces the earlier value.
      // Unrecognised tags are kept as unknown fields, not treated as errors.
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> listViewKey = ZPInputParam.ADAPTER.decode(reader)
        2 -> itemIndex = ZPInputParam.ADAPTER.decode(reader)
        3 -> sectionIndex = ZPInputParam.ADAPTER.decode(reader)
        4 -> viewAction = ZPViewAction.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPListViewUIAction.ZPNestedViewAction(
      listViewKey = listViewKey,
      itemIndex = itemIndex,
      sectionIndex = sectionIndex,
      viewAction = viewAction,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  /**
   * Each present nested value goes through its own adapter's redact, absent ones stay null, and
   * unknownFields is cleared.
   */
  override fun redact(`value`: ZPListViewUIAction.ZPNestedViewAction): ZPListViewUIAction.ZPNestedViewAction = value.copy(
    listViewKey = value.listViewKey?.let(ZPInputParam.ADAPTER::redact),
    itemIndex = value.itemIndex?.let(ZPInputParam.ADAPTER::redact),
    sectionIndex = value.sectionIndex?.let(ZPInputParam.ADAPTER::redact),
    viewAction = value.viewAction?.let(ZPViewAction.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
