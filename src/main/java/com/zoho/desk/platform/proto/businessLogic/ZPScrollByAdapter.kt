/*
 * Converts ZPListViewUIAction.ZPScrollBy values to and from protobuf bytes. It uses the same
 * layout as ZPScrollActionAdapter but is keyed by listViewKey: tags 1 to 3 hold listViewKey,
 * scrollOffset and animationDuration, each a ZPInputParam handled by ZPInputParam.ADAPTER. Size,
 * both encoders, decode and redact must stay in step whenever a field is added or renumbered.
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

class ZPScrollByAdapter(
  fieldEncoding: FieldEncoding,
  messageType: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPListViewUIAction.ZPScrollBy>(
  fieldEncoding,
  messageType,
  "type.googleapis.com/ZPListViewUIAction.ZPScrollBy",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  /**
   * Sums the tag, length prefix and body of each present field. For example, scrollOffset with a
   * 3-byte body adds 1 + 1 + 3 = 5, plus any unknown bytes.
   */
  override fun encodedSize(`value`: ZPListViewUIAction.ZPScrollBy): Int {
    var size = `value`.unknownFields.size
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, `value`.listViewKey)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, `value`.scrollOffset)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, `value`.animationDuration)
    return size
  }

  /**
   * Writes ascending tags, then the unknown bytes. Null fields produce no output.
   */
  override fun encode(writer: ProtoWriter, `value`: ZPListViewUIAction.ZPScrollBy) {
    val listViewKey = value.listViewKey
    if (listViewKey != null) {
      ZPInputParam.ADAPTER.encodeWithTag(writer, 1, listViewKey)
    }
    val scrollOffset = value.scrollOffset
    if (scrollOffset != null) {
      ZPInputParam.ADAPTER.encodeWithTag(writer, 2, scrollOffset)
    }
    // This call has no guard like the other two, but encodeWithTag emits nothing when
    // animationDuration is null.
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.animationDuration)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * This is the mirror image of the forward encoder because ReverseProtoWriter prepends each
   * write. Changing the order in one overload without the other makes their outputs differ.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ZPListViewUIAction.ZPScrollBy) {
    writer.writeBytes(value.unknownFields)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.animationDuration)
    val scrollOffset = value.scrollOffset
    if (scrollOffset != null) {
      ZPInputParam.ADAPTER.encodeWithTag(writer, 2, scrollOffset)
    }
    val listViewKey = value.listViewKey
    if (listViewKey != null) {
      ZPInputParam.ADAPTER.encodeWithTag(writer, 1, listViewKey)
    }
  }

  override fun decode(reader: ProtoReader): ZPListViewUIAction.ZPScrollBy {
    var listViewKey: ZPInputParam? = null
    var scrollOffset: ZPInputParam? = null
    var animationDuration: ZPInputParam? = null
    // beginMessage returns a token that endMessageAndGetUnknownFields needs to finish this nested
    // message and return the unknown bytes gathered by readUnknownField.
    val unknownFields = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> listViewKey = ZPInputParam.ADAPTER.decode(reader)
        2 -> scrollOffset = ZPInputParam.ADAPTER.decode(reader)
        3 -> animationDuration = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPListViewUIAction.ZPScrollBy(
      listViewKey = listViewKey,
      scrollOffset = scrollOffset,
      animationDuration = animationDuration,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  /**
   * Returns a copy with each present field redacted by ZPInputParam.ADAPTER and unknownFields
   * emptied.
   */
  override fun redact(`value`: ZPListViewUIAction.ZPScrollBy): ZPListViewUIAction.ZPScrollBy = value.copy(
    listViewKey = value.listViewKey?.let(ZPInputParam.ADAPTER::redact),
    scrollOffset = value.scrollOffset?.let(ZPInputParam.ADAPTER::redact),
    animationDuration = value.animationDuration?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
