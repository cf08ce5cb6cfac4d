/*
 * Converts ListValue messages, whose only field is a repeated list of TypedValue elements at tag
 * 1, each element encoded as its own tagged entry. The repeated adapter from asRepeated sizes and
 * writes the whole list in one call. Decode rebuilds the list by appending one element for each
 * tag-1 occurrence, in the order they arrive.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.TypedValue
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

/**
 * Wire adapter for [ListValue]; field 1 is the repeated list of typed values.
 */
class ListValueAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: ListValue?,
    sourceFile: String?
) : ProtoAdapter<ListValue>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile) {
  override fun encodedSize(`value`: ListValue): Int {
    var size = value.unknownFields.size
    // An empty list contributes no bytes, so an empty ListValue with no unknown fields measures 0.
    size += TypedValue.ADAPTER.asRepeated().encodedSizeWithTag(1, value.values)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ListValue) {
    TypedValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.values)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: ListValue) {
    // Unknown bytes are written first into the backward-growing buffer so they end up after the
    // list elements.
    writer.writeBytes(value.unknownFields)
    TypedValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.values)
  }

  override fun decode(reader: ProtoReader): ListValue {
    val values = mutableListOf<TypedValue>()
    val unknownFields = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      when (tag) {
        // Elements are appended rather than replaced, so three tag-1 entries decode to a list of
        // three in the same order.
        1 -> values.add(TypedValue.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return ListValue(
        values = values,
        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  /**
   * redactElements applies TypedValue's redaction to every element, so the list keeps its length.
   */
  override fun redact(`value`: ListValue): ListValue = value.copy(
      values = value.values.redactElements(TypedValue.ADAPTER),
      unknownFields = ByteString.EMPTY
  )
}
