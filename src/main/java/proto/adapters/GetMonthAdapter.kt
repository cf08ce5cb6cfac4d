/*
 * Converts GetMonth messages to and from protobuf bytes. The message has two optional ZPInputParam
 * fields, date (tag 1) and timezone (tag 2), both encoded by ZPInputParam.ADAPTER. Null fields
 * contribute no bytes. Any other tag is collected into unknownFields by decode and re-emitted by
 * both encoders after the known fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.GetMonth
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class GetMonthAdapter : ProtoAdapter<GetMonth> {
  public constructor(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: GetMonth?,
    sourceFile: String?,
  ) : super(fieldEncoding, type, typeUrl, syntax, identity, sourceFile)

  public override fun encodedSize(`value`: GetMonth): Int {
    // Example: 3 unknown bytes plus a date whose parameter encodes to 6 bytes gives 3 + 1 key + 1
    // length + 6 = 11; a null timezone adds nothing.
    var size = value.unknownFields.size
    if (value.date != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.date)
    if (value.timezone != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.timezone)
    return size
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: GetMonth): Unit {
    // The reverse writer prepends, so timezone is written before date and the unknown bytes are
    // written first, making the output match the forward encoder.
    writer.writeBytes(value.unknownFields)
    value.timezone?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
    value.date?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
  }

  public override fun encode(writer: ProtoWriter, `value`: GetMonth): Unit {
    // The forward writer appends, so tags go out in ascending order and the preserved unknown
    // bytes go last.
    value.date?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    value.timezone?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
    writer.writeBytes(value.unknownFields)
  }

  public override fun decode(reader: ProtoReader): GetMonth {
    var date: ZPInputParam? = null
    var timezone: ZPInputParam? = null
    // A field missing from the input stays null rather than taking a default.
    val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> date = ZPInputParam.ADAPTER.decode(reader)
          2 -> timezone = ZPInputParam.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        }
    }
    return GetMonth(
      date = date,
      timezone = timezone,
      unknownFields = unknownFields
    )
  }

  /**
   * Redacts both nested parameters when present and clears unknownFields; the result still encodes
   * with the same tags.
   */
  public override fun redact(`value`: GetMonth): GetMonth = value.copy(
    date = value.date?.let(ZPInputParam.ADAPTER::redact),
    timezone = value.timezone?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
