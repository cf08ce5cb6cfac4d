/*
 * Serialises ZPBottomSheetUIAction.ToggleState, a message with no known fields, so its whole wire
 * form is whatever unknown bytes it carries. Its size equals the length of those bytes, both
 * encoders write them unchanged, and redact returns an empty message.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPBottomSheetUIAction.ToggleState
import kotlin.reflect.KClass
import okio.ByteString

class ToggleStateAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ToggleState>(
  fieldEncoding = fieldEncoding, 
  type = type, 
  typeUrl = "type.googleapis.com/ZPBottomSheetUIAction.ToggleState",
  syntax = syntax,
  identity = null,
  sourceFile = "BusinessLogic.proto",
) {
  override fun encodedSize(`value`: ToggleState): Int {
    var size = value.unknownFields.size
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ToggleState) {
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: ToggleState) {
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): ToggleState {
    // Every tag is unknown here, so readUnknownField is passed directly. Each field read is
    // collected into the returned bytes and kept for re-encoding.
    val unknownFields = reader.forEachTag(reader::readUnknownField)
    return ToggleState(
      unknownFields = unknownFields
    )
  }

  override fun redact(`value`: ToggleState): ToggleState = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
