/*
 * Serialises Modulo messages that hold two optional nested parameters, numerator at tag 1 and
 * denominator at tag 2. No arithmetic happens here; the adapter only moves the operands between
 * objects and bytes. Each override treats a null operand as absent: it adds no size, writes
 * nothing, and stays null after decode or redaction. The forward and reverse writers must produce
 * identical bytes, which the reverse overload achieves by emitting unknown fields, then
 * denominator, then numerator.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Modulo
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter for [Modulo]; field 1 is the numerator, field 2 the denominator.
 */
class ModuloAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: Modulo?,
    sourceFile: String?
) : ProtoAdapter<Modulo>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile) {
  override fun encodedSize(`value`: Modulo): Int {
    var size = value.unknownFields.size
    // With only numerator set, the size is its tagged encoding plus unknownFields.size, and
    // denominator adds 0.
    size += if (value.numerator != null)
        ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.numerator) else 0
    size += if (value.denominator != null)
        ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.denominator) else 0
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: Modulo) {
    if (value.numerator != null)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.numerator)
    if (value.denominator != null)
        // A missing denominator is simply omitted, not checked or defaulted, so decoding yields
        // null for it.
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.denominator)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: Modulo) {
    writer.writeBytes(value.unknownFields)
    if (value.denominator != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.denominator)
    if (value.numerator != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.numerator)
  }

  override fun decode(reader: ProtoReader): Modulo {
    var numerator: ZPInputParam? = null
    var denominator: ZPInputParam? = null
    // The token from beginMessage marks where this message's fields end and collects any skipped
    // tags.
    val unknownFields = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      when (tag) {
        // A repeated tag keeps only the last decoded value.
        1 -> numerator = ZPInputParam.ADAPTER.decode(reader)
        2 -> denominator = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Modulo(
        numerator = numerator,
        denominator = denominator,
        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  override fun redact(`value`: Modulo): Modulo = value.copy(
      numerator = value.numerator?.let(ZPInputParam.ADAPTER::redact),
      denominator = value.denominator?.let(ZPInputParam.ADAPTER::redact),
      unknownFields = ByteString.EMPTY
  )
}
