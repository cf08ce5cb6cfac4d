/*
 * Serializes Median with Wire: a repeated double at tag 1, written packed as one length-delimited
 * record of 8-byte values. Decode collects the doubles into a list, and fields with other tags are
 * kept as unknown fields. Redact copies the list and drops the unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

class MedianAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: Median?,
  sourceFile: String?,
) : ProtoAdapter<Median>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  override fun encodedSize(`value`: Median): Int {
    var size = value.unknownFields.size
    // Example: numbers [1.0, 2.5] take one tag byte, one length byte of 16, and 16 data bytes, 18
    // in all. An empty list writes nothing.
    size += ProtoAdapter.DOUBLE.asPacked().encodedSizeWithTag(1, value.numbers)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: Median) {
    ProtoAdapter.DOUBLE.asPacked().encodeWithTag(writer, 1, value.numbers)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: Median) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.DOUBLE.asPacked().encodeWithTag(writer, 1, value.numbers)
  }

  override fun decode(reader: ProtoReader): Median {
    val numbers = ArrayList<Double>()
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // Each call reads one double. Wire's reader gives tag 1 once per element of a packed
        // record, so both packed and unpacked input fill the list.
        1 -> numbers.add(ProtoAdapter.DOUBLE.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return Median(
      numbers = numbers,
      unknownFields = unknownFields
    )
  }

  /**
   * The new list is a copy, so the redacted message does not share its list with the original.
   */
  override fun redact(`value`: Median): Median = Median(
    numbers = ArrayList(value.numbers),
    unknownFields = ByteString.EMPTY
  )
}
