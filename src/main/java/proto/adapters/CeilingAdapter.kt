/*
 * Converts the Ceiling message to and from protobuf bytes through the Wire runtime, and its one
 * optional field, number 1, is a nested ZPInputParam message. Fields other than 1 survive decoding
 * as raw unknown bytes and are written back after field 1, and encodedSize must add up exactly
 * what encode writes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Ceiling
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class CeilingAdapter(
  fieldEncoding: FieldEncoding,
  kotlinType: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: Ceiling?,
  sourceFile: String?
) : ProtoAdapter<Ceiling>(
  fieldEncoding,
  kotlinType,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun decode(reader: ProtoReader): Ceiling {
    var inputValue: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      // nextTag gives -1 at the end of the message, which ends the loop.
      if (tag == -1) break
      when (tag) {
        // If field 1 appears more than once, the later value replaces the earlier one.
        1 -> inputValue = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return Ceiling(
      inputValue = inputValue,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, `value`: Ceiling) {
    value.inputValue?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(`value`: Ceiling): Int {
    var size = value.unknownFields.size
    if (value.inputValue != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.inputValue)
    return size
  }

  override fun redact(`value`: Ceiling): Ceiling = value.copy(
    inputValue = value.inputValue?.let { ZPInputParam.ADAPTER.redact(it) },
    unknownFields = ByteString.EMPTY
  )

  /**
   * The reverse writer fills its buffer from the end, so writing the unknown fields first puts
   * them after field 1, as in the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: Ceiling) {
    writer.writeBytes(value.unknownFields)
    value.inputValue?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
  }
}
