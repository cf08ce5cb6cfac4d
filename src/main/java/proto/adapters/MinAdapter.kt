/*
 * Encodes and decodes Min messages, whose two operands, firstValue (tag 1) and secondValue (tag
 * 2), are each an optional ZPInputParam handled by that type's own adapter. decode collects the
 * operands and any unrecognised tags, then builds the message once the reader reports the end with
 * -1. Each operand is written only when non-null, and encodedSize applies the same null checks, so
 * the count matches what encode emits. redact passes each present operand through
 * ZPInputParam.ADAPTER.redact and discards the unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Min
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class MinAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  typeUrl: String,
  syntax: Syntax,
  emptyValue: Min?,
  sourceFileName: String?,
) : ProtoAdapter<Min>(encoding, kc, typeUrl, syntax, emptyValue, sourceFileName) {
  override fun decode(reader: ProtoReader): Min {
    var firstValue: ZPInputParam? = null
    var secondValue: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> firstValue = ZPInputParam.ADAPTER.decode(reader)
        2 -> secondValue = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Min(
      firstValue = firstValue,
      secondValue = secondValue,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, value: Min) {
    if (value.firstValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.firstValue)
    if (value.secondValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.secondValue)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: Min): Int {
    var size = value.unknownFields.size
    if (value.firstValue != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.firstValue)
    if (value.secondValue != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.secondValue)
    return size
  }

  override fun redact(value: Min): Min = value.copy(
    firstValue = value.firstValue?.let(ZPInputParam.ADAPTER::redact),
    secondValue = value.secondValue?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  /**
   * Writing in reverse order (unknown bytes, tag 2, tag 1) into the back-to-front writer yields
   * the same byte layout as the forward encode above.
   */
  override fun encode(writer: ReverseProtoWriter, value: Min) {
    writer.writeBytes(value.unknownFields)
    if (value.secondValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.secondValue)
    if (value.firstValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.firstValue)
  }
}
