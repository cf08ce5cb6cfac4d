/*
 * Serializes AddDays messages to and from protobuf bytes. The message has two optional nested
 * ZPInputParam fields: date at tag 1 and days at tag 2. encodedSize, both encode overloads and
 * decode use the same tag numbers, so a computed size matches the bytes either writer produces.
 * Tags the decoder does not know are kept as unknown fields and written back after the known ones.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.AddDays
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class AddDaysAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: AddDays?,
  sourceFile: String?,
) : ProtoAdapter<AddDays>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  /**
   * The size is the unknown-field bytes plus, for each non-null field, its tag key, length prefix
   * and body. With both fields null, the size is just the unknown bytes, or zero if there are
   * none.
   */
  override fun encodedSize(`value`: AddDays): Int {
    var size = value.unknownFields.size
    if (value.date != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.date)
    if (value.days != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.days)
    return size
  }

  /**
   * Tag 1 goes out before tag 2, and unknown bytes go last. The reverse overload must feed the
   * same pieces in the opposite order to give identical output.
   */
  override fun encode(writer: ProtoWriter, `value`: AddDays) {
    if (value.date != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.date)
    if (value.days != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.days)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: AddDays) {
    // The reverse writer takes unknown fields first, then tags from last to first.
    writer.writeBytes(value.unknownFields)
    if (value.days != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.days)
    if (value.date != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.date)
  }

  /**
   * A field whose tag never appears stays null. If a tag appears more than once, each occurrence
   * overwrites the last, so the final one wins.
   */
  override fun decode(reader: ProtoReader): AddDays {
    var date: ZPInputParam? = null
    var days: ZPInputParam? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> date = ZPInputParam.ADAPTER.decode(reader)
        2 -> days = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return AddDays(
      date = date,
      days = days,
      unknownFields = unknownFields
    )
  }

  /**
   * Each present param is redacted through ZPInputParam.ADAPTER, and unknown bytes are replaced
   * with empty.
   */
  override fun redact(`value`: AddDays): AddDays = value.copy(
    date = value.date?.let(ZPInputParam.ADAPTER::redact),
    days = value.days?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
