/*
 * Encodes, decodes and redacts a MeanAdapter message whose only field, numbers, is a repeated
 * ZPInputParam at tag 1. Each element is written as its own tagged entry. decode appends each
 * tag-1 entry in the order read, so element order survives a round trip.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class InputParamListAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<MeanAdapter>,
  typeUrl: String?,
  syntax: Syntax,
  identity: MeanAdapter?,
  sourceFile: String?
) : ProtoAdapter<MeanAdapter>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  /**
   * An empty list adds nothing. Two elements of 2 bytes each cost (1 + 1 + 2) × 2 = 8 bytes.
   */
  override fun encodedSize(`value`: MeanAdapter): Int {
    val size = value.unknownFields.size
    return size + ZPInputParam.ADAPTER.asRepeated().encodedSizeWithTag(1, value.numbers)
  }

  override fun encode(writer: ProtoWriter, `value`: MeanAdapter) {
    ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.numbers)
    writer.writeBytes(value.unknownFields)
  }

  // The reverse writer takes the unknown fields first and the tags from last to first.
  override fun encode(writer: ReverseProtoWriter, `value`: MeanAdapter) {
    writer.writeBytes(value.unknownFields)
    ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.numbers)
  }

  override fun decode(reader: ProtoReader): MeanAdapter {
    val numbers = mutableListOf<ZPInputParam>()
    val unknownFields = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // Tag 1 may appear any number of times, and each occurrence becomes one list element.
        1 -> numbers.add(ZPInputParam.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return MeanAdapter(
      numbers = numbers,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  /**
   * Built with the constructor rather than copy. Each element is redacted separately, and the
   * unknown fields are dropped.
   */
  override fun redact(`value`: MeanAdapter): MeanAdapter = MeanAdapter(
    numbers = value.numbers.redactElements(ZPInputParam.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
