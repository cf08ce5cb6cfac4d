/*
 * Converts ZPScrollViewUIAction.ZPScrollAction values to and from protobuf bytes. The message has
 * three optional ZPInputParam fields at tags 1 to 3: scrollViewKey, scrollOffset and
 * animationDuration, each delegated to ZPInputParam.ADAPTER. The forward and reverse encoders must
 * emit exactly the bytes that encodedSize counts. decode accepts the tags in any order.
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

class ZPScrollActionAdapter(
  fieldEncoding: FieldEncoding,
  messageType: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPScrollViewUIAction.ZPScrollAction>(
  fieldEncoding,
  messageType,
  "type.googleapis.com/ZPScrollViewUIAction.ZPScrollAction",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  /**
   * A null field contributes 0. The unknownFields bytes are counted because both encoders write
   * them back unchanged.
   */
  override fun encodedSize(`value`: ZPScrollViewUIAction.ZPScrollAction): Int {
    var size = `value`.unknownFields.size
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, `value`.scrollViewKey)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, `value`.scrollOffset)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, `value`.animationDuration)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ZPScrollViewUIAction.ZPScrollAction) {
    val scrollViewKey = value.scrollViewKey
    if (scrollViewKey != null) {
      ZPInputParam.ADAPTER.encodeWithTag(writer, 1, scrollViewKey)
    }
    val scrollOffset = value.scrollOffset
    if (scrollOffset != null) {
      ZPInputParam.ADAPTER.encodeWithTag(writer, 2, scrollOffset)
    }
    // animationDuration is passed without a null check. encodeWithTag writes nothing for a null
    // value, so the output matches the guarded fields.
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.animationDuration)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Runs in reverse field order because ReverseProtoWriter builds the buffer back to front. In the
   * final output the unknown bytes come last, just as in the forward encoder.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ZPScrollViewUIAction.ZPScrollAction) {
    writer.writeBytes(value.unknownFields)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.animationDuration)
    val scrollOffset = value.scrollOffset
    if (scrollOffset != null) {
      ZPInputParam.ADAPTER.encodeWithTag(writer, 2, scrollOffset)
    }
    val scrollViewKey = value.scrollViewKey
    if (scrollViewKey != null) {
      ZPInputParam.ADAPTER.encodeWithTag(writer, 1, scrollViewKey)
    }
  }

  override fun decode(reader: ProtoReader): ZPScrollViewUIAction.ZPScrollAction {
    var scrollViewKey: ZPInputParam? = null
    var scrollOffset: ZPInputParam? = null
    var animationDuration: ZPInputParam? = null
    val unknownFields = reader.beginMessage()
    while (true) {
      // Any tag other than 1 to 3 is read as an unknown field and kept. On -1 the loop ends, and
      // fields never seen stay null.
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> scrollViewKey = ZPInputParam.ADAPTER.decode(reader)
        2 -> scrollOffset = ZPInputParam.ADAPTER.decode(reader)
        3 -> animationDuration = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPScrollViewUIAction.ZPScrollAction(
      scrollViewKey = scrollViewKey,
      scrollOffset = scrollOffset,
      animationDuration = animationDuration,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  /**
   * Redacts each present field through ZPInputParam.ADAPTER and discards unknownFields, leaving
   * null fields null.
   */
  override fun redact(`value`: ZPScrollViewUIAction.ZPScrollAction): ZPScrollViewUIAction.ZPScrollAction = value.copy(
    scrollViewKey = value.scrollViewKey?.let(ZPInputParam.ADAPTER::redact),
    scrollOffset = value.scrollOffset?.let(ZPInputParam.ADAPTER::redact),
    animationDuration = value.animationDuration?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
