/*
 * Converts Subtract messages to and from protobuf bytes, with two optional ZPInputParam operands
 * at tags 1 and 2 and any other tag kept as unknown bytes. The size method and both encoders skip
 * a null operand. Decode leaves an operand null when its tag never appears.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Subtract
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class SubtractAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: Subtract?,
  sourceFile: String?
) : ProtoAdapter<Subtract>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  /**
   * Must equal what encode writes: with only first present, the result is first's tagged size plus
   * unknownFields.size.
   */
  override fun encodedSize(`value`: Subtract): Int {
    var size = `value`.unknownFields.size
    if(`value`.first != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, `value`.first)
    if(`value`.second != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, `value`.second)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: Subtract) {
    if(`value`.first != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, `value`.first)
    if(`value`.second != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, `value`.second)
    writer.writeBytes(`value`.unknownFields)
  }

  /**
   * The reverse writer prepends, so tag 2 is written before tag 1 and the output reads tag 1, tag
   * 2, then the unknown bytes.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: Subtract) {
    writer.writeBytes(`value`.unknownFields)
    if(`value`.second != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, `value`.second)
    if(`value`.first != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, `value`.first)
  }

  override fun decode(reader: ProtoReader): Subtract {
    var first: ZPInputParam? = null
    var second: ZPInputParam? = null
    // A repeated tag replaces the earlier operand, and unmatched tags end up in the returned
    // unknown bytes.
    val unknownFields = reader.forEachTag { tag ->
      when(tag) {
        1 -> first = ZPInputParam.ADAPTER.decode(reader)
        2 -> second = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Subtract(
      first = first,
      second = second,
      unknownFields = unknownFields,
    )
  }

  override fun redact(`value`: Subtract): Subtract = `value`.copy(
    first = `value`.first?.let(ZPInputParam.ADAPTER::redact),
    second = `value`.second?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
