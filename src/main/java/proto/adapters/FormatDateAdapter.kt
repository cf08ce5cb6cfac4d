/*
 * Converts FormatDate messages to and from protobuf bytes. Its three optional ZPInputParam fields
 * sit under tags 1, 2 and 3, and each is sized, written, read and redacted through
 * ZPInputParam.ADAPTER. A null field is left out entirely, and decode leaves any tag it does not
 * see as null, so an absent field stays absent across a round trip.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.FormatDate
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class FormatDateAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: FormatDate?,
  sourceFileName: String?,
) : ProtoAdapter<FormatDate>(encoding, type, typeUrl, syntax, identity, sourceFileName) {
  override fun encodedSize(`value`: FormatDate): Int {
    // Worked case: with only format set and no unknown bytes, the size is just
    // encodedSizeWithTag(2, format), because the date and timezone branches are skipped.
    var size = value.unknownFields.size
    if (value.date != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.date)
    if (value.format != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.format)
    if (value.timezone != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.timezone)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: FormatDate) {
    if (value.date != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.date)
    if (value.format != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.format)
    if (value.timezone != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.timezone)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: FormatDate) {
    writer.writeBytes(value.unknownFields)
    if (value.timezone != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.timezone)
    if (value.format != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.format)
    if (value.date != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.date)
  }

  override fun decode(reader: ProtoReader): FormatDate {
    var date: ZPInputParam? = null
    var format: ZPInputParam? = null
    var timezone: ZPInputParam? = null
    // forEachTag runs the block once for each field read and returns the bytes collected by
    // readUnknownField. If a tag appears twice, the later value overwrites the earlier one.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> date = ZPInputParam.ADAPTER.decode(reader)
        2 -> format = ZPInputParam.ADAPTER.decode(reader)
        3 -> timezone = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return FormatDate(
      date = date,
      format = format,
      timezone = timezone,
      unknownFields = unknownFields
    )
  }

  /**
   * Each present field is passed through its own redact, and unknownFields is replaced with an
   * empty ByteString, so no uninspected bytes are carried into the copy.
   */
  override fun redact(`value`: FormatDate): FormatDate = value.copy(
    date = value.date?.let(ZPInputParam.ADAPTER::redact),
    format = value.format?.let(ZPInputParam.ADAPTER::redact),
    timezone = value.timezone?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
