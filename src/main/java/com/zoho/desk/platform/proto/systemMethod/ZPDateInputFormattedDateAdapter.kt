/*
 * Converts ZPDateInput.FormattedDate, which has three ZPInputParam fields (dateTime, format and
 * locale on tags 1 to 3), to and from wire bytes. decode gathers the fields and keeps unknown
 * tags. Both encode methods and encodedSize guard only dateTime with a null check and pass format
 * and locale straight to encodeWithTag, relying on its handling of null. redact strips unknown
 * bytes and redacts each present field.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ZPDateInputFormattedDateAdapter(
  fieldEncoding: FieldEncoding,
  kotlinClass: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<ZPDateInput.FormattedDate>(
  fieldEncoding,
  kotlinClass,
  "type.googleapis.com/ZPDateInput.FormattedDate",
  syntax,
  null,
  "SystemMethods.proto"
) {
  public override fun decode(reader: ProtoReader): ZPDateInput.FormattedDate {
    // Each field stays null unless its tag appears in the message.
    var dateTime: ZPInputParam? = null
    var format: ZPInputParam? = null
    var locale: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // If a tag appears twice, the later decode replaces the earlier one.
        1 -> dateTime = ZPInputParam.ADAPTER.decode(reader)
        2 -> format = ZPInputParam.ADAPTER.decode(reader)
        3 -> locale = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Unknown tags collected during the loop are kept so they can be written back unchanged.
    return ZPDateInput.FormattedDate(
      dateTime = dateTime,
      format = format,
      locale = locale,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: ZPDateInput.FormattedDate): Unit {
    // The forward writer emits tags in order 1, 2, 3, then the unknown bytes.
    if (value.dateTime != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.dateTime)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.format)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.locale)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: ZPDateInput.FormattedDate): Int {
    var size = value.unknownFields.size
    // This check mirrors the dateTime check in encode, so the size counts only what encode
    // actually writes.
    if (value.dateTime != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.dateTime)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.format)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.locale)
    return size
  }

  /**
   * Returns a copy with each present field redacted by ZPInputParam's adapter and with
   * unknownFields cleared.
   */
  public override fun redact(`value`: ZPDateInput.FormattedDate): ZPDateInput.FormattedDate =
      value.copy(dateTime = value.dateTime?.let(ZPInputParam.ADAPTER::redact), format =
      value.format?.let(ZPInputParam.ADAPTER::redact), locale =
      value.locale?.let(ZPInputParam.ADAPTER::redact), unknownFields = ByteString.EMPTY)

  public override fun encode(writer: ReverseProtoWriter, `value`: ZPDateInput.FormattedDate):
      Unit {
    // The reverse writer prepends, so writing unknown, 3, 2, 1 yields bytes ordered 1, 2, 3,
    // unknown, identical to the forward encode.
    writer.writeBytes(value.unknownFields)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.locale)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.format)
    if (value.dateTime != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.dateTime)
  }
}
