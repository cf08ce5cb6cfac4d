/*
 * Reads and writes ZPScrollViewUIAction as protobuf, where tags 1 and 2 both hold a
 * ZPScrollAction, one as scrollTo and one as scrollBy, so only the tag number tells them apart.
 * Unknown tags survive a decode into unknownFields and are rewritten after the known fields.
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

class ZPScrollViewUIActionAdapter(
  fieldEncoding: FieldEncoding,
  messageType: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPScrollViewUIAction>(fieldEncoding, messageType, "type.googleapis.com/ZPScrollViewUIAction", syntax, null, "BusinessLogic.proto") {
  /**
   * Null fields contribute 0, so the size is the unknown bytes plus the tagged size of each
   * present scroll action.
   */
  override fun encodedSize(`value`: ZPScrollViewUIAction): Int {
    var size = value.unknownFields.size
    size += ZPScrollViewUIAction.ZPScrollAction.ADAPTER.encodedSizeWithTag(1,
        value.scrollTo)
    size += ZPScrollViewUIAction.ZPScrollAction.ADAPTER.encodedSizeWithTag(2,
        value.scrollBy)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ZPScrollViewUIAction) {
    ZPScrollViewUIAction.ZPScrollAction.ADAPTER.encodeWithTag(writer, 1, value.scrollTo)
    ZPScrollViewUIAction.ZPScrollAction.ADAPTER.encodeWithTag(writer, 2, value.scrollBy)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Written back to front, so tag 2 goes before tag 1 here to give the forward order 1, 2, then
   * the unknown bytes.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ZPScrollViewUIAction) {
    writer.writeBytes(value.unknownFields)
    ZPScrollViewUIAction.ZPScrollAction.ADAPTER.encodeWithTag(writer, 2, value.scrollBy)
    ZPScrollViewUIAction.ZPScrollAction.ADAPTER.encodeWithTag(writer, 1, value.scrollTo)
  }

  override fun decode(reader: ProtoReader): ZPScrollViewUIAction {
    var scrollTo: ZPScrollViewUIAction.ZPScrollAction? = null
    var scrollBy: ZPScrollViewUIAction.ZPScrollAction? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // Swapping these tag numbers would silently swap scrollTo and scrollBy, since both decode
        // the same type.
        1 -> scrollTo = ZPScrollViewUIAction.ZPScrollAction.ADAPTER.decode(reader)
        2 -> scrollBy = ZPScrollViewUIAction.ZPScrollAction.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPScrollViewUIAction(
      scrollTo = scrollTo,
      scrollBy = scrollBy,
      unknownFields = unknownFields
    )
  }

  /**
   * Each present scroll action is redacted by the shared ZPScrollAction adapter, nulls stay null,
   * and unknown bytes are dropped.
   */
  override fun redact(`value`: ZPScrollViewUIAction): ZPScrollViewUIAction = value.copy(
    scrollTo = value.scrollTo?.let(ZPScrollViewUIAction.ZPScrollAction.ADAPTER::redact),
    scrollBy = value.scrollBy?.let(ZPScrollViewUIAction.ZPScrollAction.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
