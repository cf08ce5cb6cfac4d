/*
 * Converts a DisableNotification message to and from protobuf bytes, but the message declares no
 * fields. Every tag that is read is kept as an unknown field and written back unchanged. Its size
 * is therefore just the length of those bytes, and an empty message encodes to zero bytes.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.DisableNotification
import kotlin.reflect.KClass
import okio.ByteString

public class DisableNotificationAdapter(
  fieldEncoding: FieldEncoding,
  kclass: KClass<DisableNotification>,
  syntax: Syntax,
) : ProtoAdapter<DisableNotification>(
  fieldEncoding,
  kclass,
  "type.googleapis.com/ZPOsAction.DisableNotification",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  public override fun encodedSize(value: DisableNotification): Int {
    var size = value.unknownFields.size
    return size
  }

  public override fun encode(writer: ProtoWriter, value: DisableNotification) {
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, value: DisableNotification) {
    writer.writeBytes(value.unknownFields)
  }

  public override fun decode(reader: ProtoReader): DisableNotification {
    val unknownFields = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    // Every tag the loop met was stored by readUnknownField, so the unknown bytes are the
    // message's whole content.
    return DisableNotification(
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  /**
   * Redaction drops the retained unknown bytes and leaves an empty message.
   */
  public override fun redact(`value`: DisableNotification): DisableNotification = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
