/*
 * Wraps one optional AnimationSpec as a color-change effect and carries its protobuf encoding,
 * decoding and redaction in the companion ADAPTER. ColorAnimation reaches this type through its
 * onChange field, so these adapter methods run while that parent is encoded, decoded or redacted.
 * Bytes for unrecognized tags are kept in unknownFields, so they survive a decode followed by an
 * encode.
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

public class ColorChangeEffect(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.AnimationSpec#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val spec: AnimationSpec? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ColorChangeEffect, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances must come from the constructor or from copy.
   */
  @Deprecated(message = "Builders are not available")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality requires both the spec and the preserved unknown bytes to match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ColorChangeEffect) return false
    if (unknownFields != other.unknownFields) return false
    if (spec != other.spec) return false
    return true
  }

  /**
   * Cached in the base-class field after the first non-zero result. With spec null, which hashes
   * as 0, the result is the unknownFields hash multiplied by 37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + spec.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * A null spec is omitted, giving ColorChangeEffect{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (spec != null) result += """spec=$spec"""
    return result.joinToString(prefix = "ColorChangeEffect{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, including the preserved unknown bytes.
   */
  public fun copy(spec: AnimationSpec? = this.spec, unknownFields: ByteString = this.unknownFields):
      ColorChangeEffect = ColorChangeEffect(spec, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ColorChangeEffect> = object :
        ProtoAdapter<ColorChangeEffect>(
      FieldEncoding.LENGTH_DELIMITED, 
      ColorChangeEffect::class, 
      "type.googleapis.com/ColorChangeEffect", 
      PROTO_3, 
      null, 
      "Animation.proto"
    ) {
      // Returns the body length that encode writes. The parent uses this number as this message's
      // length prefix, so the two methods must stay in step.
      public override fun encodedSize(`value`: ColorChangeEffect): Int {
        var size = value.unknownFields.size
        if (value.spec != null) size += AnimationSpec.ADAPTER.encodedSizeWithTag(1, value.spec)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ColorChangeEffect) {
        if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writing runs back to front, so the unknown bytes are written first so that they
      // land after field 1 in the output.
      public override fun encode(writer: ReverseProtoWriter, `value`: ColorChangeEffect) {
        writer.writeBytes(value.unknownFields)
        if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
      }

      // An absent tag 1 leaves spec null, and a repeated tag 1 keeps only the last value read.
      public override fun decode(reader: ProtoReader): ColorChangeEffect {
        var spec: AnimationSpec? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> spec = AnimationSpec.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ColorChangeEffect(
          spec = spec,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested spec when it is present and clears the unknown bytes.
      public override fun redact(`value`: ColorChangeEffect): ColorChangeEffect = value.copy(
        spec = value.spec?.let(AnimationSpec.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
