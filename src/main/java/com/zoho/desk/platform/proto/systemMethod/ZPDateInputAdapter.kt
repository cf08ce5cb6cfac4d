/*
 * Maps ZPDateInput, which carries millis, formattedDate and timezone fields, onto protobuf tags 1,
 * 2 and 3. millis and timezone are ZPInputParam values, while formattedDate is a FormattedDate
 * sub-message with its own adapter. decode reads the tags in any order. The forward encode writes
 * 3, 1, 2, then unknown bytes, and the reverse encode produces that same byte order. encodedSize
 * sums the same pieces.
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

class ZPDateInputAdapter(
  fieldEncoding: FieldEncoding,
  kotlinClass: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<ZPDateInput>(
  fieldEncoding,
  kotlinClass,
  "type.googleapis.com/ZPDateInput",
  syntax,
  null,
  "SystemMethods.proto"
) {
  public override fun decode(reader: ProtoReader): ZPDateInput {
    var millis: ZPInputParam? = null
    // This field is decoded by FormattedDate's adapter, not by ZPInputParam's.
    var formattedDate: ZPDateInput.FormattedDate? = null
    var timezone: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // A repeated tag overwrites the earlier value, so the last occurrence wins.
        1 -> millis = ZPInputParam.ADAPTER.decode(reader)
        2 -> formattedDate = ZPDateInput.FormattedDate.ADAPTER.decode(reader)
        3 -> timezone = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Tags not handled above come back as unknownFields, so a re-encode writes them out again.
    return ZPDateInput(
      millis = millis,
      formattedDate = formattedDate,
      timezone = timezone,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: ZPDateInput): Unit {
    // Timezone (tag 3) is written first, so the output is not sorted by tag; decoders read fields
    // in any order, so this is still valid.
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.timezone)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.millis)
    ZPDateInput.FormattedDate.ADAPTER.encodeWithTag(writer, 2, value.formattedDate)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Each term matches one encode call, so a new field has to be added here, in decode, in both
   * encode methods and in redact.
   */
  public override fun encodedSize(`value`: ZPDateInput): Int {
    var size = value.unknownFields.size
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.millis)
    size += ZPDateInput.FormattedDate.ADAPTER.encodedSizeWithTag(2, value.formattedDate)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.timezone)
    return size
  }

  /**
   * Returns a copy with each nested field redacted by its own adapter and with the unknown bytes
   * cleared.
   */
  public override fun redact(`value`: ZPDateInput): ZPDateInput = value.copy(
    millis = value.millis?.let(ZPInputParam.ADAPTER::redact),
    formattedDate = value.formattedDate?.let(ZPDateInput.FormattedDate.ADAPTER::redact),
    timezone = value.timezone?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  /**
   * Reverse writing of unknown, 2, 1, 3 produces the byte order 3, 1, 2, unknown, the same as the
   * forward encode.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: ZPDateInput): Unit {
    writer.writeBytes(value.unknownFields)
    ZPDateInput.FormattedDate.ADAPTER.encodeWithTag(writer, 2, value.formattedDate)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.millis)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.timezone)
  }
}
