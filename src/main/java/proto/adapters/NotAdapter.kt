/*
 * Converts the Not message to and from protobuf bytes. Its only known field is an optional
 * ZPInputParam at tag 1, and every other tag is carried through as unknown fields. A null input is
 * never written, so a Not with no input and no unknown fields encodes to zero bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Not
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

internal class NotAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: Not?,
  sourceFile: String?,
) : ProtoAdapter<Not>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  public override fun decode(reader: ProtoReader): Not {
    var input: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // If tag 1 appears more than once, this assignment makes the last occurrence win.
        1 -> input = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Not(
      input = input,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: Not) {
    if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: Not): Int {
    var size = value.unknownFields.size
    // The null check matches the one in both encode methods, so the computed size equals the bytes
    // actually written.
    if (value.input != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.input)
    return size
  }

  /**
   * The nested input is redacted by its own adapter and the unknown bytes are cleared.
   */
  public override fun redact(`value`: Not): Not = value.copy(
    input = value.input?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  public override fun encode(writer: ReverseProtoWriter, `value`: Not) {
    // In reverse mode the unknown bytes are written first so that they end up after field 1, which
    // matches the forward layout.
    writer.writeBytes(value.unknownFields)
    if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
  }
}
