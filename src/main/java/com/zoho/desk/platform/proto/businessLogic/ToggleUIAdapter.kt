/*
 * Serializes, parses and redacts ToggleUI messages with the Wire runtime. Field 1 is a SheetState
 * enum whose default is show, and field 2 is a ZPInputParam key. Only a state other than show is
 * written, and decode starts from show, so omitting the field and sending show give the same
 * value. The size method and both encoders must use the same test.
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

class ToggleUIAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<ToggleUI>(
  fieldEncoding = fieldEncoding,
  type = type,
  typeUrl = "type.googleapis.com/ToggleUI",
  syntax = syntax,
  identity = null,
  sourceFile = "BusinessLogic.proto"
) {
  /**
   * uiKey needs no null check because Wire counts a null message as 0 bytes. A state other than
   * show adds a tag byte and its varint.
   */
  public override fun encodedSize(`value`: ToggleUI): Int {
    var size = value.unknownFields.size
    if (value.state != ToggleUI.SheetState.show) size +=
        ToggleUI.SheetState.ADAPTER.encodedSizeWithTag(1, value.state)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.uiKey)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: ToggleUI): Unit {
    if (value.state != ToggleUI.SheetState.show) ToggleUI.SheetState.ADAPTER.encodeWithTag(writer,
        1, value.state)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.uiKey)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The key is written before the state, reversing the forward order, because ReverseProtoWriter
   * fills from the end.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: ToggleUI): Unit {
    writer.writeBytes(value.unknownFields)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.uiKey)
    if (value.state != ToggleUI.SheetState.show) ToggleUI.SheetState.ADAPTER.encodeWithTag(writer,
        1, value.state)
  }

  /**
   * Later tags overwrite earlier ones. A state value the enum lacks leaves state at its prior
   * value.
   */
  public override fun decode(reader: ProtoReader): ToggleUI {
    var state: ToggleUI.SheetState = ToggleUI.SheetState.show
    var uiKey: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      when (tag) {
        1 -> try {
          state = ToggleUI.SheetState.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          // An unrecognised enum value is kept as an unknown field.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        2 -> uiKey = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return ToggleUI(
      state = state,
      uiKey = uiKey,
      unknownFields = unknownFields
    )
  }

  /**
   * The state is copied unchanged; only the key is redacted, and the unknown bytes are dropped.
   */
  public override fun redact(`value`: ToggleUI): ToggleUI = value.copy(
    uiKey = value.uiKey?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
