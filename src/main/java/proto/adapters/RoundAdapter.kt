/*
 * Serializes Round messages with Wire, with inputValue as an embedded ZPInputParam on tag 1
 * delegated to ZPInputParam.ADAPTER. Every other tag is kept as unknownFields, so a
 * decode-then-encode round trip keeps it.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Round
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class RoundAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: kotlin.Any?,
  name: String?
) : ProtoAdapter<Any>(fieldEncoding, type, typeUrl, syntax, identity, name) {
  /**
   * Each tag-1 occurrence replaces the previous one. Unknown tags go to readUnknownField so that
   * endMessageAndGetUnknownFields collects them.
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
    return Round(result as ZPInputParam?, reader.endMessageAndGetUnknownFields(unknownFields))
  }

  /**
   * The cast throws ClassCastException when value is not a Round, because the adapter is declared
   * over Any.
   */
  override fun encode(writer: ProtoWriter, value: kotlin.Any) {
    value as Round
    if (value.inputValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputValue)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(`value`: kotlin.Any): Int {
    value as Round
    var size = value.unknownFields.size
    if (value.inputValue != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.inputValue)
    return size
  }

  override fun redact(`value`: kotlin.Any): kotlin.Any {
    value as Round
    return value.copy(
      inputValue = value.inputValue?.let(ZPInputParam.ADAPTER::redact),
      unknownFields = ByteString.EMPTY
    )
  }

  /**
   * Reverse order here yields the same bytes as the forward encode: inputValue first, unknown
   * fields after.
   */
  override fun encode(writer: ReverseProtoWriter, value: kotlin.Any) {
    value as Round
    writer.writeBytes(value.unknownFields)
    if (value.inputValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputValue)
  }
}
