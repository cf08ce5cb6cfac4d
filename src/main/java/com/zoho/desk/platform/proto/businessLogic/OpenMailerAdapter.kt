/*
 * Serialises ZPOsAction.OpenMailer, a message of six ZPInputParam fields plus unknown fields:
 * toMailId, ccMailId, bccMailId, subject, body and attachment at tags 1 to 6. encodedSize and both
 * encoders handle the same six tags with the same null handling, so the size computed first
 * matches the bytes written later. decode starts every field as null and fills only those present.
 * redact rebuilds the message from redacted nested values.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.OpenMailer
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class OpenMailerAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<OpenMailer>(
  fieldEncoding = fieldEncoding, 
  type = type, 
  typeUrl = "type.googleapis.com/ZPOsAction.OpenMailer",
  syntax = syntax,
  identity = null,
  sourceFile = "BusinessLogic.proto",
) {
  override fun encodedSize(`value`: OpenMailer): Int {
    var size = value.unknownFields.size
    // Only toMailId has an explicit null check. Tags 2 to 6 go straight to encodedSizeWithTag,
    // which receives null as-is when a field is unset, and encode mirrors this exactly.
    if (value.toMailId != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.toMailId)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.ccMailId)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.bccMailId)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.subject)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.body)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(6, value.attachment)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: OpenMailer) {
    if (value.toMailId != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.toMailId)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.ccMailId)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.bccMailId)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.subject)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.body)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.attachment)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: OpenMailer) {
    writer.writeBytes(value.unknownFields)
    // Tags are written from 6 down to 1 because the reverse writer prepends each piece. The
    // finished bytes therefore read tags 1 through 6 and then the unknown fields, the same layout
    // the forward encoder produces.
    ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.attachment)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.body)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.subject)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.bccMailId)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.ccMailId)
    if (value.toMailId != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.toMailId)
  }

  override fun decode(reader: ProtoReader): OpenMailer {
    var to_mail_id: ZPInputParam? = null
    var cc_mail_id: ZPInputParam? = null
    var bcc_mail_id: ZPInputParam? = null
    var subject: ZPInputParam? = null
    var body: ZPInputParam? = null
    var attachment: ZPInputParam? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // A repeated tag overwrites the earlier value; for example, two tag 4 entries leave
        // subject holding the second one.
        1 -> to_mail_id = ZPInputParam.ADAPTER.decode(reader)
        2 -> cc_mail_id = ZPInputParam.ADAPTER.decode(reader)
        3 -> bcc_mail_id = ZPInputParam.ADAPTER.decode(reader)
        4 -> subject = ZPInputParam.ADAPTER.decode(reader)
        5 -> body = ZPInputParam.ADAPTER.decode(reader)
        6 -> attachment = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return OpenMailer(
      toMailId = to_mail_id,
      ccMailId = cc_mail_id,
      bccMailId = bcc_mail_id,
      subject = subject,
      body = body,
      attachment = attachment,
      unknownFields = unknownFields
    )
  }

  /**
   * Each nested value is redacted separately, and a field that is null stays null.
   */
  override fun redact(`value`: OpenMailer): OpenMailer = value.copy(
    toMailId = value.toMailId?.let { ZPInputParam.ADAPTER.redact(it) },
    ccMailId = value.ccMailId?.let { ZPInputParam.ADAPTER.redact(it) },
    bccMailId = value.bccMailId?.let { ZPInputParam.ADAPTER.redact(it) },
    subject = value.subject?.let { ZPInputParam.ADAPTER.redact(it) },
    body = value.body?.let { ZPInputParam.ADAPTER.redact(it) },
    attachment = value.attachment?.let { ZPInputParam.ADAPTER.redact(it) },
    unknownFields = ByteString.EMPTY
  )
}
