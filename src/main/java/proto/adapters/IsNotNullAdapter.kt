/*
 * Serializes IsNotNull messages with Wire, mapping the one input field to tag 1 as an embedded
 * ZPInputParam that ZPInputParam.ADAPTER produces and parses. Every other tag is carried through
 * unchanged as unknownFields. The two encode methods and encodedSize must stay in step: each
 * writes or counts input only when it is non-null, plus the unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.IsNotNull
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class IsNotNullAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: kotlin.Any?,
  name: String?
) : ProtoAdapter<Any>(fieldEncoding, type, typeUrl, syntax, identity, name) {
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
    return IsNotNull(result as ZPInputParam?, reader.endMessageAndGetUnknownFields(unknownFields))
  }

  override fun encode(writer: ProtoWriter, value: kotlin.Any) {
    value as IsNotNull
    if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * For example, no input and 4 unknown bytes gives 4, and an empty message gives 0, matching the
   * zero bytes that encode writes.
   */
  override fun encodedSize(`value`: kotlin.Any): Int {
    value as IsNotNull
    var size = value.unknownFields.size
    if (value.input != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.input)
    return size
  }

  /**
   * Lets ZPInputParam.ADAPTER strip input's contents and discards all unknown bytes; a null input
   * stays null.
   */
  override fun redact(`value`: kotlin.Any): kotlin.Any {
    value as IsNotNull
    return value.copy(
      input = value.input?.let(ZPInputParam.ADAPTER::redact),
      unknownFields = ByteString.EMPTY
    )
  }

  override fun encode(writer: ReverseProtoWriter, value: kotlin.Any) {
    value as IsNotNull
    writer.writeBytes(value.unknownFields)
    if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
  }
}
