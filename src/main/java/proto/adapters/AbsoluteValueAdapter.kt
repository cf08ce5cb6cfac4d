/*
 * Serializes the AbsoluteValue message with Wire: its one field, tag 1, holds a ZPInputParam that
 * the ZPInputParam adapter sizes, writes and reads. The size count, both encoders and decode all
 * use that same tag. Fields with other tags are read as unknown fields, kept, and written back
 * out. Redact redacts the nested param and drops the unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.AbsoluteValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class AbsoluteValueAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: AbsoluteValue?,
  sourceFile: String?,
) : ProtoAdapter<AbsoluteValue>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  override fun encodedSize(`value`: AbsoluteValue): Int {
    var size = value.unknownFields.size
    // Wire counts a null field as zero bytes, so an unset value_ adds nothing to the size.
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.value_)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: AbsoluteValue) {
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.value_)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: AbsoluteValue) {
    // ReverseProtoWriter fills its buffer from the end, so the unknown fields written first end up
    // after tag 1 in the output. The bytes come out in the same order as the forward encoder's.
    writer.writeBytes(value.unknownFields)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.value_)
  }

  override fun decode(reader: ProtoReader): AbsoluteValue {
    var value_: ZPInputParam? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // If tag 1 appears more than once, each read replaces value_, so the last one read is
        // kept.
        1 -> value_ = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return AbsoluteValue(
      value_ = value_,
      unknownFields = unknownFields
    )
  }

  override fun redact(`value`: AbsoluteValue): AbsoluteValue = value.copy(
    value_ = value.value_?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
