/*
 * Serializes, parses and redacts ZPBottomSheetUIAction messages with the Wire runtime. Field 1
 * (the bottom sheet key) and fields 2 to 4 (the open, toggle and close states) each go to their
 * own nested adapter. encodedSize must match both encode methods byte for byte, so a change to any
 * tag or field belongs in all five methods.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPBottomSheetUIAction.CloseState
import com.zoho.desk.platform.proto.businessLogic.ZPBottomSheetUIAction.OpenState
import com.zoho.desk.platform.proto.businessLogic.ZPBottomSheetUIAction.ToggleState
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class BottomSheetUIActionAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<ZPBottomSheetUIAction>(
  fieldEncoding = fieldEncoding,
  type = type,
  typeUrl = "type.googleapis.com/ZPBottomSheetUIAction",
  syntax = syntax,
  identity = null,
  sourceFile = "BusinessLogic.proto"
) {
  /**
   * Counts the tag, length prefix and body of each present field, plus the unknown bytes. A key
   * with a 4-byte body adds 1 + 1 + 4 = 6. Wire counts a null state as 0 bytes, so the states need
   * no null check.
   */
  public override fun encodedSize(`value`: ZPBottomSheetUIAction): Int {
    var size = value.unknownFields.size
    if (value.bottomSheetKey != null) size +=
        ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.bottomSheetKey)
    size += OpenState.ADAPTER.encodedSizeWithTag(2, value.open_)
    size += ToggleState.ADAPTER.encodedSizeWithTag(3, value.toggle)
    size += CloseState.ADAPTER.encodedSizeWithTag(4, value.close)
    return size
  }

  /**
   * Writes fields in ascending tag order with unknown fields last. encodeWithTag skips any state
   * that is null.
   */
  public override fun encode(writer: ProtoWriter, `value`: ZPBottomSheetUIAction): Unit {
    if (value.bottomSheetKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1,
        value.bottomSheetKey)
    OpenState.ADAPTER.encodeWithTag(writer, 2, value.open_)
    ToggleState.ADAPTER.encodeWithTag(writer, 3, value.toggle)
    CloseState.ADAPTER.encodeWithTag(writer, 4, value.close)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter builds its output from the end backwards, so the steps run in reverse to
   * give the same bytes as the forward encode.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: ZPBottomSheetUIAction): Unit {
    writer.writeBytes(value.unknownFields)
    CloseState.ADAPTER.encodeWithTag(writer, 4, value.close)
    ToggleState.ADAPTER.encodeWithTag(writer, 3, value.toggle)
    OpenState.ADAPTER.encodeWithTag(writer, 2, value.open_)
    if (value.bottomSheetKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1,
        value.bottomSheetKey)
  }

  /**
   * Reads until nextTag returns -1. A repeated tag replaces the earlier value, and
   * readUnknownField keeps unrecognised tags for endMessageAndGetUnknownFields.
   */
  public override fun decode(reader: ProtoReader): ZPBottomSheetUIAction {
    var bottomSheetKey: ZPInputParam? = null
    var open_: OpenState? = null
    var toggle: ToggleState? = null
    var close: CloseState? = null
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      when (tag) {
        1 -> bottomSheetKey = ZPInputParam.ADAPTER.decode(reader)
        2 -> open_ = OpenState.ADAPTER.decode(reader)
        3 -> toggle = ToggleState.ADAPTER.decode(reader)
        4 -> close = CloseState.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return ZPBottomSheetUIAction(
      bottomSheetKey = bottomSheetKey,
      open_ = open_,
      toggle = toggle,
      close = close,
      unknownFields = unknownFields
    )
  }

  /**
   * Redacts each present nested message with its own adapter and drops the unknown bytes.
   */
  public override fun redact(`value`: ZPBottomSheetUIAction): ZPBottomSheetUIAction =
      value.copy(
    bottomSheetKey = value.bottomSheetKey?.let(ZPInputParam.ADAPTER::redact),
    open_ = value.open_?.let(OpenState.ADAPTER::redact),
    toggle = value.toggle?.let(ToggleState.ADAPTER::redact),
    close = value.close?.let(CloseState.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
