/*
 * Converts GetDayOfWeek messages to and from protobuf bytes. Its one field, a ZPDateInput at tag
 * 1, goes through that type's adapter, and every other tag is kept as raw unknown bytes. The size
 * method, both encoders, decode and redact all name tag 1, so changing that field means changing
 * all five.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.GetDayOfWeek
import com.zoho.desk.platform.proto.systemMethod.ZPDateInput
import kotlin.reflect.KClass
import okio.ByteString

class GetDayOfWeekAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: GetDayOfWeek?,
  sourceFile: String?
) : ProtoAdapter<GetDayOfWeek>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  /**
   * A 5-byte date costs key 1 + length 1 + 5 = 7 bytes here, and a null date adds nothing.
   */
  override fun encodedSize(`value`: GetDayOfWeek): Int {
    var size = `value`.unknownFields.size
    size += ZPDateInput.ADAPTER.encodedSizeWithTag(1, `value`.date)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: GetDayOfWeek) {
    ZPDateInput.ADAPTER.encodeWithTag(writer, 1, `value`.date)
    writer.writeBytes(`value`.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: GetDayOfWeek) {
    writer.writeBytes(`value`.unknownFields)
    ZPDateInput.ADAPTER.encodeWithTag(writer, 1, `value`.date)
  }

  override fun decode(reader: ProtoReader): GetDayOfWeek {
    var date: ZPDateInput? = null
    val unknownFields = reader.forEachTag { tag ->
      when(tag) {
        1 -> date = ZPDateInput.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return GetDayOfWeek(
      date = date,
      unknownFields = unknownFields,
    )
  }

  /**
   * A null date stays null, and the unknown bytes are dropped.
   */
  override fun redact(`value`: GetDayOfWeek): GetDayOfWeek = `value`.copy(
    date = `value`.date?.let(ZPDateInput.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
