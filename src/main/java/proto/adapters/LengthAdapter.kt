/*
 * Reads and writes the Length message in protobuf wire form; its single field is an inputString
 * ZPInputParam under tag 1. A null inputString is not written and decodes back as null. Tags other
 * than 1 are carried in unknownFields, and redact clears those and redacts inputString.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Length
import okio.ByteString
import kotlin.reflect.KClass

class LengthAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: Length?,
  sourceFile: String?
) : ProtoAdapter<Length>(
  fieldEncoding, 
  type, 
  typeUrl, 
  syntax, 
  identity, 
  sourceFile
) {
  /**
   * The counted size is the unknown-field bytes, plus tag 1 with its payload only when inputString
   * is present, which matches what both encode methods emit.
   */
  override fun encodedSize(value: Length): kotlin.Int {
    var size = value.unknownFields.size
    if (value.inputString != null) size += com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.inputString)
    return size
  }

  override fun encode(writer: ProtoWriter, value: Length) {
    if (value.inputString != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 1, 
        value.inputString)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer prepends, so the unknown fields are emitted before tag 1 in order to end up
   * after it, as in the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, value: Length) {
    writer.writeBytes(value.unknownFields)
    if (value.inputString != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 1, 
        value.inputString)
  }

  override fun decode(reader: ProtoReader): Length {
    var inputString: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> inputString = com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Length(
      inputString = inputString,
      unknownFields = unknownFields
    )
  }

  override fun redact(value: Length): Length = value.copy(
    inputString = value.inputString?.let(com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
