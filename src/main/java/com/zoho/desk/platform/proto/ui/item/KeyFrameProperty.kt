/*
 * Holds an immutable proto3 message pairing two Int percentages, plus its adapter for sizing,
 * writing, reading and redacting. Both fields default to 0, and a 0 is never written, so a decoded
 * message without a tag reads back as 0 and cannot be told apart from an explicit 0. Unknown tags
 * seen by decode are kept in unknownFields and re-emitted after the known fields. equals and
 * hashCode compare both numbers and the unknown bytes.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Both values use the INT32 varint encoding. Small non-negative values take one or two bytes,
 * while a negative value takes ten.
 */
public class KeyFrameProperty(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val timePercent: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val valuePercent: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<KeyFrameProperty, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KeyFrameProperty) return false
    if (unknownFields != other.unknownFields) return false
    if (timePercent != other.timePercent) return false
    if (valuePercent != other.valuePercent) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Int.hashCode is the value itself, and the arithmetic wraps on overflow. With unknown-bytes
      // hash h, timePercent 10 and valuePercent 20, the result is (h*37+10)*37+20 = h*1369+390.
      result = result * 37 + timePercent.hashCode()
      result = result * 37 + valuePercent.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the emptiness checks used for optional fields, both numbers are always printed,
    // including zeros.
    result += """timePercent=$timePercent"""
    result += """valuePercent=$valuePercent"""
    return result.joinToString(prefix = "KeyFrameProperty{", separator = ", ", postfix = "}")
  }

  public fun copy(
    timePercent: Int = this.timePercent,
    valuePercent: Int = this.valuePercent,
    unknownFields: ByteString = this.unknownFields,
  ): KeyFrameProperty = KeyFrameProperty(timePercent, valuePercent, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<KeyFrameProperty> = object : ProtoAdapter<KeyFrameProperty>(
      FieldEncoding.LENGTH_DELIMITED, 
      KeyFrameProperty::class, 
      "type.googleapis.com/KeyFrameProperty", 
      PROTO_3, 
      null, 
      "Animation.proto"
    ) {
      override fun encodedSize(`value`: KeyFrameProperty): Int {
        var size = value.unknownFields.size
        // Worked sizes: timePercent 50 costs 1 tag byte plus 1 varint byte, giving 2. valuePercent
        // 200 costs 1 tag byte plus 2 varint bytes, giving 3. A message with both and no unknown
        // bytes is therefore 5 bytes.
        if (value.timePercent != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.timePercent)
        if (value.valuePercent != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
            value.valuePercent)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: KeyFrameProperty) {
        if (value.timePercent != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.timePercent)
        if (value.valuePercent != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.valuePercent)
        writer.writeBytes(value.unknownFields)
      }

      // The order is reversed because this writer fills from the end. The result is the same byte
      // layout as the forward encode: tag 1, tag 2, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: KeyFrameProperty) {
        writer.writeBytes(value.unknownFields)
        if (value.valuePercent != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.valuePercent)
        if (value.timePercent != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.timePercent)
      }

      override fun decode(reader: ProtoReader): KeyFrameProperty {
        // Starting at 0 means an absent tag yields the proto3 default. If a tag appears twice, the
        // later value overwrites the earlier one.
        var timePercent: Int = 0
        var valuePercent: Int = 0
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            1 -> timePercent = ProtoAdapter.INT32.decode(reader)
            2 -> valuePercent = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return KeyFrameProperty(
          timePercent = timePercent,
          valuePercent = valuePercent,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked for redaction, so both percentages are kept and only the unknown
      // bytes are cleared.
      override fun redact(`value`: KeyFrameProperty): KeyFrameProperty = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
