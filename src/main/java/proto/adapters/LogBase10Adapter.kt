/*
 * Maps LogBase10 messages to and from protobuf bytes via Wire. The single value_ field is an
 * embedded ZPInputParam on tag 1 handled by ZPInputParam.ADAPTER, and all other tags are retained
 * as unknownFields for re-encoding.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.LogBase10
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class LogBase10Adapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: kotlin.Any?,
  name: String?
) : ProtoAdapter<Any>(fieldEncoding, type, typeUrl, syntax, identity, name) {
  /**
   * Stops at the -1 end marker from nextTag, and an absent tag 1 leaves value_ null. The token
   * from beginMessage must be passed back to endMessageAndGetUnknownFields to collect the skipped
   * bytes.
   */
  override fun decode(reader: ProtoReader): Any {
    val unknownFields = reader.beginMessage()
    var result:kotlin.Any? = null
    while (true) {
      val tag = reader.nextTag()
      when (tag) {
        -1 -> break
        1 -> result = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return LogBase10(result as ZPInputParam?, reader.endMessageAndGetUnknownFields(unknownFields))
  }

  override fun encode(writer: ProtoWriter, value: kotlin.Any) {
    value as LogBase10
    if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.value_)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The sum must equal what encode writes. For example, 2 unknown bytes plus value_ gives 2 plus
   * the tag, length prefix and body of value_.
   */
  override fun encodedSize(`value`: kotlin.Any): Int {
    value as LogBase10
    var size = value.unknownFields.size
    if (value.value_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.value_)
    return size
  }

  override fun redact(`value`: kotlin.Any): kotlin.Any {
    value as LogBase10
    return value.copy(
      value_ = value.value_?.let(ZPInputParam.ADAPTER::redact),
      unknownFields = ByteString.EMPTY
    )
  }

  override fun encode(writer: ReverseProtoWriter, value: kotlin.Any) {
    value as LogBase10
    writer.writeBytes(value.unknownFields)
    if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.value_)
  }
}
