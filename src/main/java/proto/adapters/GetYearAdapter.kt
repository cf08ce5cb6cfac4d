/*
 * Converts GetYear messages to and from protobuf bytes, with the date under tag 1 and the timezone
 * under tag 2, both ZPInputParam values handled by ZPInputParam.ADAPTER. The same two null checks
 * gate encodedSize and both encode paths, so the computed size matches what is actually written.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.GetYear
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class GetYearAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: GetYear?,
  sourceFileName: String?,
) : ProtoAdapter<GetYear>(encoding, type, typeUrl, syntax, identity, sourceFileName) {
  override fun encodedSize(`value`: GetYear): Int {
    var size = value.unknownFields.size
    if (value.date != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.date)
    if (value.timezone != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.timezone)
    return size
  }

  /**
   * Forward writing emits the known fields in ascending tag order and appends the unknown bytes
   * last.
   */
  override fun encode(writer: ProtoWriter, `value`: GetYear) {
    if (value.date != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.date)
    if (value.timezone != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.timezone)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Reverse writing prepends, so the calls are mirrored to produce the same bytes as the
   * ProtoWriter path.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: GetYear) {
    writer.writeBytes(value.unknownFields)
    if (value.timezone != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.timezone)
    if (value.date != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.date)
  }

  override fun decode(reader: ProtoReader): GetYear {
    var date: ZPInputParam? = null
    var timezone: ZPInputParam? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> date = ZPInputParam.ADAPTER.decode(reader)
        2 -> timezone = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return GetYear(
      date = date,
      timezone = timezone,
      unknownFields = unknownFields
    )
  }

  /**
   * Each nested value is redacted only when present, so a null date or timezone stays null in the
   * copy.
   */
  override fun redact(`value`: GetYear): GetYear = value.copy(
    date = value.date?.let(ZPInputParam.ADAPTER::redact),
    timezone = value.timezone?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
