/*
 * Defines an immutable proto3 message for a dashed separator. It holds five ZPInputParam settings
 * (color, dash height, dash width, dash gap, rounded edge) and four optional animations, one
 * ColorAnimation and three ValueAnimation. The companion ADAPTER moves data in both directions:
 * decode builds an instance from a tag loop, while encode writes it through a forward or reverse
 * writer, with encodedSize giving the byte length first. Tags it does not recognise are kept in
 * unknownFields and written back out, so they survive a decode/encode round trip. equals, hashCode
 * and toString all treat a null property as an absent field, and redact builds its result through
 * copy.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * A null property means the field is absent on the wire. Under OMIT_IDENTITY a null message field
 * is simply not written. The tag numbers are the wire contract, so renumbering one makes bytes
 * written before the change decode into the wrong property or into unknownFields.
 */
class ZPDashSeparator(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val color: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val dashHeight: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val dashWidth: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val dashGap: ZPInputParam? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val isRoundedEdge: ZPInputParam? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.ui.item.ColorAnimation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val colorAnimation: ColorAnimation? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.ui.item.ValueAnimation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val dashHeightAnimation: ValueAnimation? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.zoho.desk.platform.proto.ui.item.ValueAnimation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7
    )
    val dashWidthAnimation: ValueAnimation? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.zoho.desk.platform.proto.ui.item.ValueAnimation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8
    )
    val dashGapAnimation: ValueAnimation? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPDashSeparator, Nothing>(ADAPTER, unknownFields) {
  // Always throws. Build changed instances with copy or the constructor instead.
  @Deprecated("Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields are compared first. Two separators with identical known fields but different
  // preserved unknown bytes are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPDashSeparator) return false
    if (unknownFields != other.unknownFields) return false
    if (color != other.color) return false
    if (dashHeight != other.dashHeight) return false
    if (dashWidth != other.dashWidth) return false
    if (dashGap != other.dashGap) return false
    if (isRoundedEdge != other.isRoundedEdge) return false
    if (colorAnimation != other.colorAnimation) return false
    if (dashHeightAnimation != other.dashHeightAnimation) return false
    if (dashWidthAnimation != other.dashWidthAnimation) return false
    if (dashGapAnimation != other.dashGapAnimation) return false
    return true
  }

  // The hash is cached in the inherited hashCode slot, and 0 marks it as not yet computed. A hash
  // that really comes out as 0 is simply recomputed on every call. Each present field folds in as
  // result*37+hash and each null field as result*37+0. With every field null, the result is the
  // unknownFields hash times 37 nine times, wrapping on Int overflow.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (color?.hashCode() ?: 0)
      result = result * 37 + (dashHeight?.hashCode() ?: 0)
      result = result * 37 + (dashWidth?.hashCode() ?: 0)
      result = result * 37 + (dashGap?.hashCode() ?: 0)
      result = result * 37 + (isRoundedEdge?.hashCode() ?: 0)
      result = result * 37 + (colorAnimation?.hashCode() ?: 0)
      result = result * 37 + (dashHeightAnimation?.hashCode() ?: 0)
      result = result * 37 + (dashWidthAnimation?.hashCode() ?: 0)
      result = result * 37 + (dashGapAnimation?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Only non-null fields are listed and unknownFields are never printed. An all-null instance
  // prints as ZPDashSeparator{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (color != null) result += """color=$color"""
    if (dashHeight != null) result += """dashHeight=$dashHeight"""
    if (dashWidth != null) result += """dashWidth=$dashWidth"""
    if (dashGap != null) result += """dashGap=$dashGap"""
    if (isRoundedEdge != null) result += """isRoundedEdge=$isRoundedEdge"""
    if (colorAnimation != null) result += """colorAnimation=$colorAnimation"""
    if (dashHeightAnimation != null) result += """dashHeightAnimation=$dashHeightAnimation"""
    if (dashWidthAnimation != null) result += """dashWidthAnimation=$dashWidthAnimation"""
    if (dashGapAnimation != null) result += """dashGapAnimation=$dashGapAnimation"""
    return result.joinToString(prefix = "ZPDashSeparator{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps the current value, and the existing nested message references are
  // passed straight to the constructor. redact relies on this to replace only the fields it
  // rewrites.
  fun copy(
    color: ZPInputParam? = this.color,
    dashHeight: ZPInputParam? = this.dashHeight,
    dashWidth: ZPInputParam? = this.dashWidth,
    dashGap: ZPInputParam? = this.dashGap,
    isRoundedEdge: ZPInputParam? = this.isRoundedEdge,
    colorAnimation: ColorAnimation? = this.colorAnimation,
    dashHeightAnimation: ValueAnimation? = this.dashHeightAnimation,
    dashWidthAnimation: ValueAnimation? = this.dashWidthAnimation,
    dashGapAnimation: ValueAnimation? = this.dashGapAnimation,
    unknownFields: ByteString = this.unknownFields
  ): ZPDashSeparator = ZPDashSeparator(color, dashHeight, dashWidth, dashGap, isRoundedEdge,
      colorAnimation, dashHeightAnimation, dashWidthAnimation, dashGapAnimation, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    // LENGTH_DELIMITED is the encoding this message uses when it is nested as a field of another
    // message. The type URL, PROTO_3 syntax and UIItem.proto name describe the schema this adapter
    // serves.
    @JvmField
    val ADAPTER: ProtoAdapter<ZPDashSeparator> = object : ProtoAdapter<ZPDashSeparator>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPDashSeparator::class, 
      "type.googleapis.com/ZPDashSeparator", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // Adds the raw unknown bytes to the tag, length prefix and body of each present field. The
      // result must match exactly what encode writes, because an enclosing message uses it as this
      // message's length prefix. For example, if only color is set and its body is 3 bytes, the
      // size is 1 key byte + 1 length byte + 3 = 5.
      override fun encodedSize(`value`: ZPDashSeparator): Int {
        var size = value.unknownFields.size
        if (value.color != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.color)
        if (value.dashHeight != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2,
            value.dashHeight)
        if (value.dashWidth != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3,
            value.dashWidth)
        if (value.dashGap != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.dashGap)
        if (value.isRoundedEdge != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(5,
            value.isRoundedEdge)
        if (value.colorAnimation != null) size += ColorAnimation.ADAPTER.encodedSizeWithTag(6,
            value.colorAnimation)
        if (value.dashHeightAnimation != null) size +=
            ValueAnimation.ADAPTER.encodedSizeWithTag(7, value.dashHeightAnimation)
        if (value.dashWidthAnimation != null) size +=
            ValueAnimation.ADAPTER.encodedSizeWithTag(8, value.dashWidthAnimation)
        if (value.dashGapAnimation != null) size +=
            ValueAnimation.ADAPTER.encodedSizeWithTag(9, value.dashGapAnimation)
        return size
      }

      // Fields are written in ascending tag order, with unknown fields appended last. Null fields
      // write nothing.
      override fun encode(writer: ProtoWriter, `value`: ZPDashSeparator) {
        if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
        if (value.dashHeight != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.dashHeight)
        if (value.dashWidth != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.dashWidth)
        if (value.dashGap != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.dashGap)
        if (value.isRoundedEdge != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5,
            value.isRoundedEdge)
        if (value.colorAnimation != null) ColorAnimation.ADAPTER.encodeWithTag(writer, 6,
            value.colorAnimation)
        if (value.dashHeightAnimation != null)
            ValueAnimation.ADAPTER.encodeWithTag(writer, 7, value.dashHeightAnimation)
        if (value.dashWidthAnimation != null)
            ValueAnimation.ADAPTER.encodeWithTag(writer, 8, value.dashWidthAnimation)
        if (value.dashGapAnimation != null)
            ValueAnimation.ADAPTER.encodeWithTag(writer, 9, value.dashGapAnimation)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end toward the start. Writing the unknown bytes
      // first and the tags from 9 down to 1 therefore produces the same byte layout as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ZPDashSeparator) {
        writer.writeBytes(value.unknownFields)
        if (value.dashGapAnimation != null)
            ValueAnimation.ADAPTER.encodeWithTag(writer, 9, value.dashGapAnimation)
        if (value.dashWidthAnimation != null)
            ValueAnimation.ADAPTER.encodeWithTag(writer, 8, value.dashWidthAnimation)
        if (value.dashHeightAnimation != null)
            ValueAnimation.ADAPTER.encodeWithTag(writer, 7, value.dashHeightAnimation)
        if (value.colorAnimation != null) ColorAnimation.ADAPTER.encodeWithTag(writer, 6,
            value.colorAnimation)
        if (value.isRoundedEdge != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5,
            value.isRoundedEdge)
        if (value.dashGap != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.dashGap)
        if (value.dashWidth != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.dashWidth)
        if (value.dashHeight != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.dashHeight)
        if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
      }

      // Every local starts as null, so any tag missing from the input leaves its property null.
      override fun decode(reader: ProtoReader): ZPDashSeparator {
        var color: ZPInputParam? = null
        var dashHeight: ZPInputParam? = null
        var dashWidth: ZPInputParam? = null
        var dashGap: ZPInputParam? = null
        var isRoundedEdge: ZPInputParam? = null
        var colorAnimation: ColorAnimation? = null
        var dashHeightAnimation: ValueAnimation? = null
        var dashWidthAnimation: ValueAnimation? = null
        var dashGapAnimation: ValueAnimation? = null
        // forEachTag reads tags until this message's bytes are used up. It returns everything
        // passed to readUnknownField as a ByteString, which becomes unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the same tag appears more than once, the later decoded value replaces the earlier
            // one.
            1 -> color = ZPInputParam.ADAPTER.decode(reader)
            2 -> dashHeight = ZPInputParam.ADAPTER.decode(reader)
            3 -> dashWidth = ZPInputParam.ADAPTER.decode(reader)
            4 -> dashGap = ZPInputParam.ADAPTER.decode(reader)
            5 -> isRoundedEdge = ZPInputParam.ADAPTER.decode(reader)
            6 -> colorAnimation = ColorAnimation.ADAPTER.decode(reader)
            7 -> dashHeightAnimation = ValueAnimation.ADAPTER.decode(reader)
            8 -> dashWidthAnimation = ValueAnimation.ADAPTER.decode(reader)
            9 -> dashGapAnimation = ValueAnimation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded local bound to its own property regardless of
        // constructor order.
        return ZPDashSeparator(
          color = color,
          dashHeight = dashHeight,
          dashWidth = dashWidth,
          dashGap = dashGap,
          isRoundedEdge = isRoundedEdge,
          colorAnimation = colorAnimation,
          dashHeightAnimation = dashHeightAnimation,
          dashWidthAnimation = dashWidthAnimation,
          dashGapAnimation = dashGapAnimation,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is passed through its own adapter's redact, and null fields
      // stay null. unknownFields is cleared because their content cannot be inspected for
      // redaction.
      override fun redact(`value`: ZPDashSeparator): ZPDashSeparator = value.copy(
        color = value.color?.let(ZPInputParam.ADAPTER::redact),
        dashHeight = value.dashHeight?.let(ZPInputParam.ADAPTER::redact),
        dashWidth = value.dashWidth?.let(ZPInputParam.ADAPTER::redact),
        dashGap = value.dashGap?.let(ZPInputParam.ADAPTER::redact),
        isRoundedEdge = value.isRoundedEdge?.let(ZPInputParam.ADAPTER::redact),
        colorAnimation = value.colorAnimation?.let(ColorAnimation.ADAPTER::redact),
        dashHeightAnimation = value.dashHeightAnimation?.let(ValueAnimation.ADAPTER::redact),
        dashWidthAnimation = value.dashWidthAnimation?.let(ValueAnimation.ADAPTER::redact),
        dashGapAnimation = value.dashGapAnimation?.let(ValueAnimation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
