/*
 * Converts DecodeBase64 messages to and from protobuf bytes, with inputString as the only known
 * field: a ZPInputParam under tag 1 whose bytes come from ZPInputParam.ADAPTER. encodedSize and
 * both encode methods skip a null inputString. decode keeps the bytes of any other tag in
 * unknownFields, and both encoders write them back after tag 1. redact leaves the message shape
 * intact, redacts the nested parameter and drops the unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.DecodeBase64
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class DecodeBase64Adapter : ProtoAdapter<DecodeBase64> {
  /**
   * Passes every argument unchanged to ProtoAdapter and stores nothing of its own.
   */
  public constructor(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: DecodeBase64?,
    sourceFile: String?,
  ) : super(fieldEncoding, type, typeUrl, syntax, identity, sourceFile)

  public override fun encodedSize(`value`: DecodeBase64): Int {
    // Starts from the raw length of the preserved unknown bytes, so a message with no inputString
    // and no unknown fields sizes to 0.
    var size = value.unknownFields.size
    if (value.inputString != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1,
        value.inputString)
    return size
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: DecodeBase64): Unit {
    // ReverseProtoWriter fills its buffer from the end backward, so the unknown bytes written
    // first here end up last, after tag 1.
    writer.writeBytes(value.unknownFields)
    value.inputString?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
  }

  public override fun encode(writer: ProtoWriter, `value`: DecodeBase64): Unit {
    value.inputString?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    writer.writeBytes(value.unknownFields)
  }

  public override fun decode(reader: ProtoReader): DecodeBase64 {
    var inputString: ZPInputParam? = null
    // forEachTag reads until the message ends and returns the bytes that readUnknownField captured
    // for unmatched tags.
    val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          // A second tag 1 in the input replaces the value read earlier.
          1 -> inputString = ZPInputParam.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        }
    }
    return DecodeBase64(
      inputString = inputString,
      unknownFields = unknownFields
    )
  }

  public override fun redact(`value`: DecodeBase64): DecodeBase64 = value.copy(
    inputString = value.inputString?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
