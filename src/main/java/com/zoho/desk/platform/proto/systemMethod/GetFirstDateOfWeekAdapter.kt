/*
 * Reads and writes the GetFirstDateOfWeek request in protobuf form: tag 1 is the date, tag 2 an
 * optional output format and tag 3 the week start day. encodedSize and both encode methods apply
 * the same skip rules, so the reported size matches the bytes written. decode restores the
 * defaults for fields that were left off, and redact clears nested values and unknown bytes.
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

public class GetFirstDateOfWeekAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<GetFirstDateOfWeek>(fieldEncoding, type, "type.googleapis.com/GetFirstDateOfWeek", syntax, null, "SystemMethods.proto") {
  /**
   * Any change to a skip condition here must be made in both encode methods too, or the length
   * prefix written for this message will disagree with its body.
   */
  override fun encodedSize(`value`: GetFirstDateOfWeek): Int {
    var size = value.unknownFields.size
    size += ZPDateInput.ADAPTER.encodedSizeWithTag(1, value.date)
    if (value.outputFormat != null) {
      size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.outputFormat)
    }
    // SUNDAY is the default and costs nothing; MONDAY adds two bytes, one for the tag 3 key and
    // one for the varint 1.
    if (value.weekStartDay != ZPDateInput.WeekDay.SUNDAY) {
      size += ZPDateInput.WeekDay.ADAPTER.encodedSizeWithTag(3, value.weekStartDay)
    }
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: GetFirstDateOfWeek): Unit {
    ZPDateInput.ADAPTER.encodeWithTag(writer, 1, value.date)
    if (value.outputFormat != null) {
      ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.outputFormat)
    }
    if (value.weekStartDay != ZPDateInput.WeekDay.SUNDAY) {
      ZPDateInput.WeekDay.ADAPTER.encodeWithTag(writer, 3, value.weekStartDay)
    }
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills from the end, so fields go in descending tag order in order to come
   * out ascending.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: GetFirstDateOfWeek): Unit {
    writer.writeBytes(value.unknownFields)
    if (value.weekStartDay != ZPDateInput.WeekDay.SUNDAY) {
      ZPDateInput.WeekDay.ADAPTER.encodeWithTag(writer, 3, value.weekStartDay)
    }
    if (value.outputFormat != null) {
      ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.outputFormat)
    }
    ZPDateInput.ADAPTER.encodeWithTag(writer, 1, value.date)
  }

  override fun decode(reader: ProtoReader): GetFirstDateOfWeek {
    var date: ZPDateInput? = null
    var outputFormat: ZPInputParam? = null
    var weekStartDay: ZPDateInput.WeekDay = ZPDateInput.WeekDay.SUNDAY
    val unknownFields = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> date = ZPDateInput.ADAPTER.decode(reader)
        2 -> outputFormat = ZPInputParam.ADAPTER.decode(reader)
        // A number outside 0 to 6, say 9, makes the enum adapter throw; weekStartDay then keeps
        // its prior value, and the 9 is written back out on the next encode.
        3 -> try {
          weekStartDay = ZPDateInput.WeekDay.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          // Keep an unrecognised week day as an unknown field
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    return GetFirstDateOfWeek(
      date = date,
      outputFormat = outputFormat,
      weekStartDay = weekStartDay,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  override fun redact(`value`: GetFirstDateOfWeek): GetFirstDateOfWeek =
      value.copy(
    date = value.date?.let(ZPDateInput.ADAPTER::redact),
    outputFormat = value.outputFormat?.let(ZPInputParam.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
      )
}
