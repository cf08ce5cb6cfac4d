/*
 * Converts IsGreater messages to and from protobuf bytes, carrying leftOperand under tag 1 and
 * rightOperand under tag 2, both as ZPInputParam. The tag numbers, not the order of the
 * constructor parameters, decide the wire layout. Swapping the tags would make bytes already
 * written decode with the operands reversed.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.IsGreater
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class IsGreaterAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: IsGreater?,
  sourceFileName: String?,
) : ProtoAdapter<IsGreater>(encoding, type, typeUrl, syntax, identity, sourceFileName) {
  override fun encodedSize(`value`: IsGreater): Int {
    // Starting from unknownFields.size keeps the total in line with encode, which writes those
    // bytes after the known fields.
    var size = value.unknownFields.size
    if (value.leftOperand != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.leftOperand)
    if (value.rightOperand != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.rightOperand)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: IsGreater) {
    if (value.leftOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.leftOperand)
    if (value.rightOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.rightOperand)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: IsGreater) {
    writer.writeBytes(value.unknownFields)
    if (value.rightOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.rightOperand)
    if (value.leftOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.leftOperand)
  }

  /**
   * Each operand starts null and is set only when its tag is read. A message holding just tag 2
   * therefore decodes with leftOperand null and rightOperand set.
   */
  override fun decode(reader: ProtoReader): IsGreater {
    var leftOperand: ZPInputParam? = null
    var rightOperand: ZPInputParam? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> leftOperand = ZPInputParam.ADAPTER.decode(reader)
        2 -> rightOperand = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return IsGreater(
      leftOperand = leftOperand,
      rightOperand = rightOperand,
      unknownFields = unknownFields
    )
  }

  /**
   * In the copy, each present operand is passed through its own redact and the unknown bytes are
   * cleared.
   */
  override fun redact(`value`: IsGreater): IsGreater = value.copy(
    leftOperand = value.leftOperand?.let(ZPInputParam.ADAPTER::redact),
    rightOperand = value.rightOperand?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
