/*
 * Holds an immutable proto3 message carrying an ordered list of KeyFrameProperty entries, plus the
 * adapter that sizes, writes, reads and redacts it. Each entry is written as its own tag-1
 * length-delimited record through KeyFrameProperty.ADAPTER. decode appends entries in the order
 * they arrive, so list order survives a round trip. Unknown tags are kept as raw bytes and written
 * back after the list.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

public class KeyFrames(
  keyFrameProperties: List<KeyFrameProperty> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<KeyFrames, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.KeyFrameProperty#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.REPEATED,
  )
  /**
   * The stored list is the result of immutableCopyOf, not the constructor parameter. That stored
   * list is what equals, hashCode, toString and the adapter all read.
   */
  public val keyFrameProperties: List<KeyFrameProperty> =
      immutableCopyOf("keyFrameProperties", keyFrameProperties)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KeyFrames) return false
    if (unknownFields != other.unknownFields) return false
    // List equality is element by element in order, so the same entries in a different order make
    // the messages unequal.
    if (keyFrameProperties != other.keyFrameProperties) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + keyFrameProperties.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so such a message prints as KeyFrames{}.
    if (keyFrameProperties.isNotEmpty()) result += """keyFrameProperties=$keyFrameProperties"""
    return result.joinToString(prefix = "KeyFrames{", separator = ", ", postfix = "}")
  }

  public fun copy(
    keyFrameProperties: List<KeyFrameProperty> = this.keyFrameProperties,
    unknownFields: ByteString = this.unknownFields,
  ): KeyFrames = KeyFrames(keyFrameProperties, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<KeyFrames> = object : ProtoAdapter<KeyFrames>(
      FieldEncoding.LENGTH_DELIMITED, 
      KeyFrames::class, 
      "type.googleapis.com/KeyFrames", 
      PROTO_3, 
      null, 
      "Animation.proto"
    ) {
      override fun encodedSize(`value`: KeyFrames): Int {
        var size = value.unknownFields.size
        // This adds, for each entry, a tag byte, a length prefix and the entry's body; an empty
        // list adds nothing. Example: two entries that each hold only timePercent 50 have 2-byte
        // bodies, so each record is 1+1+2 = 4 and the total is 8.
        size += KeyFrameProperty.ADAPTER.asRepeated().encodedSizeWithTag(1, value.keyFrameProperties)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: KeyFrames) {
        KeyFrameProperty.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.keyFrameProperties)
        writer.writeBytes(value.unknownFields)
      }

      // The steps mirror the forward encode for the back-to-front writer, so the list records
      // still come before the unknown bytes in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: KeyFrames) {
        writer.writeBytes(value.unknownFields)
        KeyFrameProperty.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.keyFrameProperties)
      }

      override fun decode(reader: ProtoReader): KeyFrames {
        // Each tag-1 record appends one entry, even when unknown tags are interleaved between
        // them.
        val keyFrameProperties = mutableListOf<KeyFrameProperty>()
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            1 -> keyFrameProperties.add(KeyFrameProperty.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return KeyFrames(
          keyFrameProperties = keyFrameProperties,
          unknownFields = unknownFields
        )
      }

      // redactElements runs KeyFrameProperty.ADAPTER.redact on every entry, which clears each
      // entry's own unknown bytes while keeping its percentages.
      override fun redact(`value`: KeyFrames): KeyFrames = value.copy(
        keyFrameProperties = value.keyFrameProperties.redactElements(KeyFrameProperty.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
