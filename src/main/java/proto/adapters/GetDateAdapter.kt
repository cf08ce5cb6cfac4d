/*
 * Converts the GetDate message to and from protobuf bytes through the Wire runtime, where field 1
 * (date) and field 2 (timezone) are each an optional nested ZPInputParam. Unrecognised tags are
 * kept as unknown bytes on decode and appended after the known fields on encode, and encodedSize
 * sums the same parts that encode writes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.GetDate
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class GetDateAdapter(
  fieldEncoding: FieldEncoding,
  kotlinType: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: GetDate?,
  sourceFile: String?
) : ProtoAdapter<GetDate>(
  fieldEncoding,
  kotlinType,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun decode(reader: ProtoReader): GetDate {
    var date: ZPInputParam? = null
    var timezone: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      // -1 means the message is exhausted, and a tag seen twice keeps its last value.
      if (tag == -1) break
      when (tag) {
        1 -> date = ZPInputParam.ADAPTER.decode(reader)
        2 -> timezone = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return GetDate(
      date = date,
      timezone = timezone,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, `value`: GetDate) {
    value.date?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    value.timezone?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
    // Unknown fields go last, after fields 1 and 2.
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(`value`: GetDate): Int {
    var size = value.unknownFields.size
    if (value.date != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.date)
    if (value.timezone != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.timezone)
    return size
  }

  /**
   * Each present field is redacted through its own adapter and the unknown bytes are dropped, so a
   * redacted value carries no unrecognised data.
   */
  override fun redact(`value`: GetDate): GetDate = value.copy(
    date = value.date?.let { ZPInputParam.ADAPTER.redact(it) },
    timezone = value.timezone?.let { ZPInputParam.ADAPTER.redact(it) },
    unknownFields = ByteString.EMPTY
  )

  /**
   * The order is reversed (unknown, then 2, then 1) because this writer builds the output back to
   * front, and the resulting bytes match the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: GetDate) {
    writer.writeBytes(value.unknownFields)
    value.timezone?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
    value.date?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
  }
}
