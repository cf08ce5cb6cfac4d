/*
 * Pairs an optional AnimationSpec (tag 1) with a NavFlipAxis (tag 2) that defaults to
 * FLIP_HORIZONTAL. Because proto3 omits identity values, the horizontal axis is never written.
 * Decoding a message without tag 2 yields that same default, so round trips keep the field's
 * value. ADAPTER applies the same conditions in encodedSize and both encode overloads, and decode
 * keeps unrecognized axis numbers as unknown fields instead of failing.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.ui.item.NavFlipAxis.FLIP_HORIZONTAL

import kotlin.jvm.JvmField
import okio.ByteString

public class NavFlipEffect(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.AnimationSpec#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val spec: AnimationSpec? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.NavFlipAxis#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val axis: NavFlipAxis = FLIP_HORIZONTAL,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NavFlipEffect, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NavFlipEffect) return false
    if (unknownFields != other.unknownFields) return false
    if (spec != other.spec) return false
    if (axis != other.axis) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (spec?.hashCode() ?: 0)
      // axis is non-null, so unlike spec it needs no null fallback. A value of 0 in super.hashCode
      // means not yet computed, so a true hash of 0 is recomputed on each call.
      result = result * 37 + axis.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (spec != null) result += """spec=$spec"""
    // axis is always printed, even at its default, while a null spec is left out.
    result += """axis=$axis"""
    return result.joinToString(prefix = "NavFlipEffect{", separator = ", ", postfix = "}")
  }

  @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin", level =
      DeprecationLevel.ERROR)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    spec: AnimationSpec? = this.spec,
    axis: NavFlipAxis = this.axis,
    unknownFields: ByteString = this.unknownFields,
  ): NavFlipEffect = NavFlipEffect(spec, axis, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NavFlipEffect> = object : ProtoAdapter<NavFlipEffect>(
      FieldEncoding.LENGTH_DELIMITED, 
      NavFlipEffect::class, 
      "type.googleapis.com/NavFlipEffect", 
      PROTO_3, 
      null, 
      "Animation.proto"
    ) {
      override fun encodedSize(`value`: NavFlipEffect): Int {
        var size = value.unknownFields.size
        if (value.spec != null) size += AnimationSpec.ADAPTER.encodedSizeWithTag(1, value.spec)
        // FLIP_HORIZONTAL is the identity value (0), so it contributes no bytes, while
        // FLIP_VERTICAL adds a tag-2 varint.
        if (value.axis != FLIP_HORIZONTAL) size += NavFlipAxis.ADAPTER.encodedSizeWithTag(2, value.axis)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NavFlipEffect) {
        if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
        if (value.axis != FLIP_HORIZONTAL) NavFlipAxis.ADAPTER.encodeWithTag(writer, 2, value.axis)
        writer.writeBytes(value.unknownFields)
      }

      // The buffer is written back to front, so the order is reversed relative to the forward
      // encode, which yields identical bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: NavFlipEffect) {
        writer.writeBytes(value.unknownFields)
        if (value.axis != FLIP_HORIZONTAL) NavFlipAxis.ADAPTER.encodeWithTag(writer, 2, value.axis)
        if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
      }

      override fun decode(reader: ProtoReader): NavFlipEffect {
        var spec: AnimationSpec? = null
        var axis: NavFlipAxis = FLIP_HORIZONTAL
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> spec = AnimationSpec.ADAPTER.decode(reader)
            // An unknown axis number such as 5 makes the adapter throw. The number is stored as an
            // unknown varint under tag 2, and axis keeps its prior value, which is FLIP_HORIZONTAL
            // unless an earlier tag 2 set it. Re-encoding then writes 5 back out from
            // unknownFields.
            2 -> try {
              axis = NavFlipAxis.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return NavFlipEffect(
          spec = spec,
          axis = axis,
          unknownFields = unknownFields
        )
      }

      // Only spec is redacted and the unknown bytes are dropped. axis passes through unchanged via
      // copy's default.
      override fun redact(`value`: NavFlipEffect): NavFlipEffect = value.copy(
        spec = value.spec?.let(AnimationSpec.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
