/*
 * Holds a proto3 message for a dotted separator: three input parameters (color, dot size, dot gap)
 * and three optional animations for those same properties, each of them nullable. The companion
 * ADAPTER does all the wire work, sending each field through its nested type's own adapter under
 * tags 1 to 6 when encoding, sizing, decoding and redacting. Tags it does not recognise while
 * decoding are kept as raw bytes in unknownFields and written back out on encode, so they survive
 * a decode and re-encode. Equality and the cached hash cover both the known fields and those
 * retained bytes.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * An immutable value in which a null field means the tag was absent from the input; encode writes
 * nothing for a null field.
 */
public class ZPDotSeparator(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val color: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val dotSize: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val dotGap: ZPInputParam? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.ui.item.ColorAnimation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val colorAnimation: ColorAnimation? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.ui.item.ValueAnimation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val dotSizeAnimation: ValueAnimation? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.zoho.desk.platform.proto.ui.item.ValueAnimation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val dotGapAnimation: ValueAnimation? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPDotSeparator, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, whatever the state of the message; from Kotlin, use copy to derive a changed
   * message, since the HIDDEN level keeps this method out of Kotlin source.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Retained unknownFields take part in equality, so two messages with identical known fields but
   * different preserved bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPDotSeparator) return false
    if (unknownFields != other.unknownFields) return false
    if (color != other.color) return false
    if (dotSize != other.dotSize) return false
    if (dotGap != other.dotGap) return false
    if (colorAnimation != other.colorAnimation) return false
    if (dotSizeAnimation != other.dotSizeAnimation) return false
    if (dotGapAnimation != other.dotGapAnimation) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode field, and 0 marks it as not yet computed,
   * so a hash that truly comes to 0 is recomputed on every call. A null field adds 0, so with
   * every field null the result is unknownFields.hashCode() multiplied by 37 six times, wrapping
   * on Int overflow.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + color.hashCode()
      result = result * 37 + dotSize.hashCode()
      result = result * 37 + dotGap.hashCode()
      result = result * 37 + colorAnimation.hashCode()
      result = result * 37 + dotSizeAnimation.hashCode()
      result = result * 37 + dotGapAnimation.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed and unknownFields is never shown, so a message with every
   * field null prints as ZPDotSeparator{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (color != null) result += """color=$color"""
    if (dotSize != null) result += """dotSize=$dotSize"""
    if (dotGap != null) result += """dotGap=$dotGap"""
    if (colorAnimation != null) result += """colorAnimation=$colorAnimation"""
    if (dotSizeAnimation != null) result += """dotSizeAnimation=$dotSizeAnimation"""
    if (dotGapAnimation != null) result += """dotGapAnimation=$dotGapAnimation"""
    return result.joinToString(prefix = "ZPDotSeparator{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, including unknownFields, so the retained bytes
   * carry over into the copy unless replaced.
   */
  public fun copy(
    color: ZPInputParam? = this.color,
    dotSize: ZPInputParam? = this.dotSize,
    dotGap: ZPInputParam? = this.dotGap,
    colorAnimation: ColorAnimation? = this.colorAnimation,
    dotSizeAnimation: ValueAnimation? = this.dotSizeAnimation,
    dotGapAnimation: ValueAnimation? = this.dotGapAnimation,
    unknownFields: ByteString = this.unknownFields,
  ): ZPDotSeparator = ZPDotSeparator(color, dotSize, dotGap, colorAnimation, dotSizeAnimation,
      dotGapAnimation, unknownFields)

  public companion object {
    // The adapter is registered as length-delimited because a nested message is written with a
    // length prefix; it uses proto3 rules and a null identity value.
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPDotSeparator> = object :
        ProtoAdapter<ZPDotSeparator>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPDotSeparator::class, 
      "type.googleapis.com/ZPDotSeparator", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // Sums the retained unknown bytes and, for each present field, its tag, length prefix and
      // payload. This must match what encode writes, because the size is used as the length prefix
      // when the message is nested in another.
      override fun encodedSize(value: ZPDotSeparator): Int {
        var size = value.unknownFields.size
        if (value.color != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.color)
        if (value.dotSize != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.dotSize)
        if (value.dotGap != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.dotGap)
        if (value.colorAnimation != null) size +=
            ColorAnimation.ADAPTER.encodedSizeWithTag(4, value.colorAnimation)
        if (value.dotSizeAnimation != null) size +=
            ValueAnimation.ADAPTER.encodedSizeWithTag(5, value.dotSizeAnimation)
        if (value.dotGapAnimation != null) size +=
            ValueAnimation.ADAPTER.encodedSizeWithTag(6, value.dotGapAnimation)
        return size
      }

      // The forward writer emits present fields in ascending tag order and appends the retained
      // unknown bytes last.
      override fun encode(writer: ProtoWriter, value: ZPDotSeparator) {
        if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
        if (value.dotSize != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.dotSize)
        if (value.dotGap != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.dotGap)
        if (value.colorAnimation != null) ColorAnimation.ADAPTER.encodeWithTag(writer, 4,
            value.colorAnimation)
        if (value.dotSizeAnimation != null) ValueAnimation.ADAPTER.encodeWithTag(writer, 5,
            value.dotSizeAnimation)
        if (value.dotGapAnimation != null) ValueAnimation.ADAPTER.encodeWithTag(writer, 6,
            value.dotGapAnimation)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front, so these steps run in
      // the opposite order (unknown bytes first, then tags 6 down to 1) to give the same byte
      // layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ZPDotSeparator) {
        writer.writeBytes(value.unknownFields)
        if (value.dotGapAnimation != null) ValueAnimation.ADAPTER.encodeWithTag(writer, 6,
            value.dotGapAnimation)
        if (value.dotSizeAnimation != null) ValueAnimation.ADAPTER.encodeWithTag(writer, 5,
            value.dotSizeAnimation)
        if (value.colorAnimation != null) ColorAnimation.ADAPTER.encodeWithTag(writer, 4,
            value.colorAnimation)
        if (value.dotGap != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.dotGap)
        if (value.dotSize != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.dotSize)
        if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
      }

      // Each local starts as null, so a tag missing from the input leaves its field null; if a tag
      // appears more than once, the later value replaces the earlier one.
      override fun decode(reader: ProtoReader): ZPDotSeparator {
        var color: ZPInputParam? = null
        var dotSize: ZPInputParam? = null
        var dotGap: ZPInputParam? = null
        var colorAnimation: ColorAnimation? = null
        var dotSizeAnimation: ValueAnimation? = null
        var dotGapAnimation: ValueAnimation? = null
        // forEachTag gives back the bytes that readUnknownField gathered for unrecognised tags,
        // and those bytes become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> color = ZPInputParam.ADAPTER.decode(reader)
            2 -> dotSize = ZPInputParam.ADAPTER.decode(reader)
            3 -> dotGap = ZPInputParam.ADAPTER.decode(reader)
            4 -> colorAnimation = ColorAnimation.ADAPTER.decode(reader)
            5 -> dotSizeAnimation = ValueAnimation.ADAPTER.decode(reader)
            6 -> dotGapAnimation = ValueAnimation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPDotSeparator(
          color = color,
          dotSize = dotSize,
          dotGap = dotGap,
          colorAnimation = colorAnimation,
          dotSizeAnimation = dotSizeAnimation,
          dotGapAnimation = dotGapAnimation,
          unknownFields = unknownFields
        )
      }

      // Each present nested value is passed through its own adapter's redact, and unknownFields is
      // emptied, since nothing inside those raw bytes can be inspected for redaction.
      override fun redact(value: ZPDotSeparator): ZPDotSeparator = value.copy(
        color = value.color?.let(ZPInputParam.ADAPTER::redact),
        dotSize = value.dotSize?.let(ZPInputParam.ADAPTER::redact),
        dotGap = value.dotGap?.let(ZPInputParam.ADAPTER::redact),
        colorAnimation = value.colorAnimation?.let(ColorAnimation.ADAPTER::redact),
        dotSizeAnimation = value.dotSizeAnimation?.let(ValueAnimation.ADAPTER::redact),
        dotGapAnimation = value.dotGapAnimation?.let(ValueAnimation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Pins the Java serialization version of the message class to a fixed value.
    private const val serialVersionUID: Long = 0L
  }
}
