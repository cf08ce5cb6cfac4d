/*
 * Reads and writes Max messages, which hold two ZPInputParam operands: firstValue on tag 1 and
 * secondValue on tag 2. It follows Wire's adapter contract and delegates each operand's bytes to
 * ZPInputParam.ADAPTER. The decode loop gathers the operands into result and result_ before
 * constructing Max, and unknown tags are preserved as unknownFields. Both encode paths and
 * encodedSize treat a null operand as absent, so it costs no bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Max
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class MaxAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: kotlin.Any?,
  name: String?
) : ProtoAdapter<Any>(fieldEncoding, type, typeUrl, syntax, identity, name) {
  /**
   * Neither operand is required: a message with only tag 2 decodes to a Max whose firstValue is
   * null, and nothing here checks that both arrive.
   */
  override fun decode(reader: ProtoReader): Any {
    val unknownFields = reader.beginMessage()
    var result:kotlin.Any? = null
    var result_ :kotlin.Any? = null
    while (true) {
      val tag = reader.nextTag()
      when (tag) {
        -1 -> break
        1 ->
        result = ZPInputParam.ADAPTER.decode(reader)
        2 ->
        result_ = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Max(result as ZPInputParam?, result_ as ZPInputParam?, reader.endMessageAndGetUnknownFields(unknownFields))
  }

  override fun encode(writer: ProtoWriter, value: kotlin.Any) {
    value as Max
    if (value.firstValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.firstValue)
    if (value.secondValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.secondValue)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * For example, with both operands null and no unknown bytes the result is 0, which is what
   * either encode writes.
   */
  override fun encodedSize(`value`: kotlin.Any): Int {
    value as Max
    var size = value.unknownFields.size
    if (value.firstValue != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.firstValue)
    if (value.secondValue != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.secondValue)
    return size
  }

  override fun redact(`value`: kotlin.Any): kotlin.Any {
    value as Max
    return value.copy(
      firstValue = value.firstValue?.let(ZPInputParam.ADAPTER::redact),
      secondValue = value.secondValue?.let(ZPInputParam.ADAPTER::redact),
      unknownFields = ByteString.EMPTY
    )
  }

  override fun encode(writer: ReverseProtoWriter, value: kotlin.Any) {
    value as Max
    // The reverse writer takes fields last to first.
    writer.writeBytes(value.unknownFields)
    if (value.secondValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.secondValue)
    if (value.firstValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.firstValue)
  }
}
