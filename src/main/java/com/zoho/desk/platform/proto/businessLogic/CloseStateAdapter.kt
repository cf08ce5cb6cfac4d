/*
 * Serializes, parses and redacts the CloseState message, which has no declared fields, with the
 * Wire runtime. The only bytes it carries are unknown fields kept from input. decode gathers them,
 * both encode methods write them back unchanged, and redact discards them.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPBottomSheetUIAction.CloseState
import kotlin.reflect.KClass
import okio.ByteString

class CloseStateAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<CloseState>(
  fieldEncoding = fieldEncoding,
  type = type,
  typeUrl = "type.googleapis.com/ZPBottomSheetUIAction.CloseState",
  syntax = syntax,
  identity = null,
  sourceFile = "BusinessLogic.proto"
) {
  /**
   * The size is just the unknown bytes: an empty CloseState is 0 bytes, and one holding a 3-byte
   * unknown field is 3.
   */
  public override fun encodedSize(`value`: CloseState): Int {
    var size = value.unknownFields.size
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: CloseState): Unit {
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: CloseState): Unit {
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Every tag is unknown here, so each one goes through readUnknownField until nextTag returns -1.
   */
  public override fun decode(reader: ProtoReader): CloseState {
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      reader.readUnknownField(tag)
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return CloseState(
      unknownFields = unknownFields
    )
  }

  public override fun redact(`value`: CloseState): CloseState = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
