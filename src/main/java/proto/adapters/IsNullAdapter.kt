/*
 * Converts IsNull messages to and from the wire format, and strips them for logging. The one
 * optional field, input, is a nested ZPInputParam at tag 1. The size and both encoders must agree
 * on the bytes produced, and decode keeps unrecognised tags for re-encoding.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.IsNull
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class IsNullAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<IsNull>,
  typeUrl: String?,
  syntax: Syntax,
  identity: IsNull?,
  sourceFile: String?
) : ProtoAdapter<IsNull>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  /**
   * A message with a null input and no unknown fields has a size of 0.
   */
  override fun encodedSize(`value`: IsNull): Int {
    var size = value.unknownFields.size
    if (value.input != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.input)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: IsNull) {
    if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
    writer.writeBytes(value.unknownFields)
  }

  // The reverse writer takes the unknown fields first and the tags from last to first.
  override fun encode(writer: ReverseProtoWriter, `value`: IsNull) {
    writer.writeBytes(value.unknownFields)
    // The reverse writer places unknown fields last in the final output, matching the forward
    // encode.
    if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
  }

  override fun decode(reader: ProtoReader): IsNull {
    var input: ZPInputParam? = null
    val unknownFields = reader.beginMessage()
    // A repeated tag 1 replaces the earlier input, and any other tag is kept as an unknown field.
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> input = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return IsNull(
      input = input,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  /**
   * The nested input is redacted and the unknown fields are cleared.
   */
  override fun redact(`value`: IsNull): IsNull = value.copy(
    input = value.input?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
