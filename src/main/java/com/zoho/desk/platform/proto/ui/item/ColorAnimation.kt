/*
 * Holds up to three optional color effects, for entering, exiting and changing, and converts them
 * to and from protobuf bytes through the companion ADAPTER. Decoding hands each nested field to
 * that effect type's own adapter. Encoding walks the same fields in tag order. Bytes for
 * unrecognized tags are kept in unknownFields, so a decode followed by an encode writes them back
 * out. Instances are immutable, and copy is the way to get a changed variant.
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

public class ColorAnimation(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.EnterColorEffect#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val enter: EnterColorEffect? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ExitColorEffect#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val exit: ExitColorEffect? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.ColorChangeEffect#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val onChange: ColorChangeEffect? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ColorAnimation, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers must build instances with the constructor or with copy.
   */
  @Deprecated(message = "Builders are not available")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two instances are equal only when all three effects and the preserved unknown bytes match; the
   * identity check short-circuits first.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ColorAnimation) return false
    if (unknownFields != other.unknownFields) return false
    if (enter != other.enter) return false
    if (exit != other.exit) return false
    if (onChange != other.onChange) return false
    return true
  }

  /**
   * The hash is computed once and cached in the base-class field, with zero meaning not yet
   * computed. A null effect contributes 0, so with all three effects null the result is the
   * unknown-fields hash multiplied by 37 three times. A result that happens to be zero is
   * recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + enter.hashCode()
      result = result * 37 + exit.hashCode()
      result = result * 37 + onChange.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null effects are left out and unknownFields never appear, so a message with no effects prints
   * as ColorAnimation{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (enter != null) result += """enter=$enter"""
    if (exit != null) result += """exit=$exit"""
    if (onChange != null) result += """onChange=$onChange"""
    return result.joinToString(prefix = "ColorAnimation{", separator = ", ", postfix = "}")
  }

  public fun copy(
    enter: EnterColorEffect? = this.enter,
    exit: ExitColorEffect? = this.exit,
    onChange: ColorChangeEffect? = this.onChange,
    unknownFields: ByteString = this.unknownFields,
  ): ColorAnimation = ColorAnimation(enter, exit, onChange, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ColorAnimation> = object : ProtoAdapter<ColorAnimation>(
      FieldEncoding.LENGTH_DELIMITED, 
      ColorAnimation::class, 
      "type.googleapis.com/ColorAnimation", 
      PROTO_3, 
      null, 
      "Animation.proto"
    ) {
      // Must agree with encode byte for byte, because an enclosing message writes this count as
      // the length prefix in front of the body; a null effect adds nothing.
      public override fun encodedSize(`value`: ColorAnimation): Int {
        var size = value.unknownFields.size
        if (value.enter != null) size += EnterColorEffect.ADAPTER.encodedSizeWithTag(1, value.enter)
        if (value.exit != null) size += ExitColorEffect.ADAPTER.encodedSizeWithTag(2, value.exit)
        if (value.onChange != null) size += ColorChangeEffect.ADAPTER.encodedSizeWithTag(3,
            value.onChange)
        return size
      }

      // Present effects go out in ascending tag order, and the unknown bytes are appended
      // unchanged after them.
      public override fun encode(writer: ProtoWriter, `value`: ColorAnimation) {
        if (value.enter != null) EnterColorEffect.ADAPTER.encodeWithTag(writer, 1, value.enter)
        if (value.exit != null) ExitColorEffect.ADAPTER.encodeWithTag(writer, 2, value.exit)
        if (value.onChange != null) ColorChangeEffect.ADAPTER.encodeWithTag(writer, 3,
            value.onChange)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // to produce the same layout as the forward encode: tags 1, 2, 3, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: ColorAnimation) {
        writer.writeBytes(value.unknownFields)
        if (value.onChange != null) ColorChangeEffect.ADAPTER.encodeWithTag(writer, 3,
            value.onChange)
        if (value.exit != null) ExitColorEffect.ADAPTER.encodeWithTag(writer, 2, value.exit)
        if (value.enter != null) EnterColorEffect.ADAPTER.encodeWithTag(writer, 1, value.enter)
      }

      // Each recognized tag is decoded by the nested adapter, and if a tag repeats, the later
      // value replaces the earlier one. Unrecognized tags are read and collected by forEachTag,
      // which returns them as the unknownFields of the result.
      public override fun decode(reader: ProtoReader): ColorAnimation {
        var enter: EnterColorEffect? = null
        var exit: ExitColorEffect? = null
        var onChange: ColorChangeEffect? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> enter = EnterColorEffect.ADAPTER.decode(reader)
            2 -> exit = ExitColorEffect.ADAPTER.decode(reader)
            3 -> onChange = ColorChangeEffect.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ColorAnimation(
          enter = enter,
          exit = exit,
          onChange = onChange,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each effect that is present and drops the unknown bytes entirely.
      public override fun redact(`value`: ColorAnimation): ColorAnimation = value.copy(
        enter = value.enter?.let(EnterColorEffect.ADAPTER::redact),
        exit = value.exit?.let(ExitColorEffect.ADAPTER::redact),
        onChange = value.onChange?.let(ColorChangeEffect.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
