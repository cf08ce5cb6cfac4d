/*
 * Serializes a Divide message that holds two optional ZPInputParam operands: a numerator under tag
 * 1 and a denominator under tag 2. That type's own adapter handles both operands. An absent
 * operand is skipped on write and stays null on read, so a Divide with neither set encodes to just
 * its unknown fields. Both encode methods produce the same field order, and encodedSize adds up
 * the same conditional parts.
 */
package proto.adapters

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.zoho.desk.platform.proto.systemMethod.Divide
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class DivideAdapter(
    fieldEncoding: com.squareup.wire.FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: com.squareup.wire.Syntax,
    identity: Divide?,
    sourceFile: String?,
) : com.squareup.wire.ProtoAdapter<Divide>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun decode(reader: ProtoReader): Divide {
    var numerator: ZPInputParam? = null
    var denominator: ZPInputParam? = null
    // Tags other than 1 and 2 are kept as raw unknown fields rather than rejected, so data written
    // with extra fields still decodes.
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      when(tag) {
        1 -> numerator = ZPInputParam.ADAPTER.decode(reader)
        2 -> denominator = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return Divide(
      numerator = numerator,
      denominator = denominator,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, `value`: Divide) {
    if (value.numerator != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1,
        value.numerator)
    if (value.denominator != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2,
        value.denominator)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The denominator is written before the numerator because this writer builds its output back to
   * front.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: Divide) {
    writer.writeBytes(value.unknownFields)
    if (value.denominator != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2,
        value.denominator)
    if (value.numerator != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1,
        value.numerator)
  }

  override fun encodedSize(`value`: Divide): Int {
    var size = value.unknownFields.size
    if (value.numerator != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.numerator)
    if (value.denominator != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2,
        value.denominator)
    return size
  }

  /**
   * Each operand that is present is redacted by its own adapter, and a null operand stays null.
   * Unknown fields are dropped.
   */
  override fun redact(`value`: Divide): Divide = value.copy(numerator =
      value.numerator?.let(ZPInputParam.ADAPTER::redact), denominator =
      value.denominator?.let(ZPInputParam.ADAPTER::redact), unknownFields = ByteString.EMPTY)
}
