/*
 * Encodes, decodes and redacts EnableNotification, a message with no declared fields, through the
 * Wire runtime. Its whole wire form is the unknown-field bytes it was decoded with. decode
 * captures them between beginMessage and endMessageAndGetUnknownFields, and the encoders replay
 * them.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.EnableNotification
import kotlin.reflect.KClass
import okio.ByteString

class EnableNotificationAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<EnableNotification>(
  fieldEncoding = fieldEncoding,
  type = type,
  typeUrl = "type.googleapis.com/ZPOsAction.EnableNotification",
  syntax = syntax,
  identity = null,
  sourceFile = "BusinessLogic.proto"
) {
  /**
   * Equal to the length of the unknown bytes, so a freshly built instance encodes to 0 bytes.
   */
  public override fun encodedSize(`value`: EnableNotification): Int {
    var size = value.unknownFields.size
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: EnableNotification): Unit {
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: EnableNotification): Unit {
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Keeps every tag it meets as an unknown field, so any fields in the input survive a decode and
   * encode round trip.
   */
  public override fun decode(reader: ProtoReader): EnableNotification {
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      reader.readUnknownField(tag)
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return EnableNotification(
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction leaves an empty message.
   */
  public override fun redact(`value`: EnableNotification): EnableNotification = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
