/*
 * VisibilityAnimation is an immutable protobuf (proto3) message holding two ordered lists of
 * AppearanceEffect, one named enter and one named exit. Its companion ADAPTER encodes each list as
 * a repeated field, tag 1 for enter and tag 2 for exit. Every element goes out as its own tagged
 * record through AppearanceEffect.ADAPTER. Unknown tags read during decode are kept in
 * unknownFields and written back out when the message is encoded. The equals, hashCode, toString
 * and redact members all work over the two lists together with those unknown bytes.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The enter and exit parameters are plain constructor arguments, not properties. The stored lists
 * are the enter and exit properties declared below, which are built from these arguments through
 * immutableCopyOf.
 */
class VisibilityAnimation(
  enter: List<AppearanceEffect> = emptyList(),
  exit: List<AppearanceEffect> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VisibilityAnimation, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.AppearanceEffect#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * An empty list, which is the default, writes nothing for tag 1.
   */
  val enter: List<AppearanceEffect> = immutableCopyOf("enter", enter)

  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.AppearanceEffect#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Same handling as enter, but for tag 2.
   */
  val exit: List<AppearanceEffect> = immutableCopyOf("exit", exit)

  /**
   * This always throws, so use the constructor or copy to build new instances.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    enter: List<AppearanceEffect> = this.enter,
    exit: List<AppearanceEffect> = this.exit,
    unknownFields: ByteString = this.unknownFields
  ): VisibilityAnimation = VisibilityAnimation(enter, exit, unknownFields)

  /**
   * List equality compares elements pairwise in order. Identical effects in a different order, or
   * different retained unknown bytes, make two messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VisibilityAnimation) return false
    if (unknownFields != other.unknownFields) return false
    if (enter != other.enter) return false
    if (exit != other.exit) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning "not yet computed". A real hash of 0 is
   * recomputed on every call. Unlike nullable fields, an empty list still adds its own hash to the
   * result rather than 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + enter.hashCode()
      result = result * 37 + exit.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Empty lists are left out of the output, so two empty lists print "VisibilityAnimation{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (enter.isNotEmpty()) result += """enter=$enter"""
    if (exit.isNotEmpty()) result += """exit=$exit"""
    return result.joinToString(prefix = "VisibilityAnimation{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VisibilityAnimation> = object : ProtoAdapter<VisibilityAnimation>(
      FieldEncoding.LENGTH_DELIMITED, 
      VisibilityAnimation::class, 
      "type.googleapis.com/VisibilityAnimation", 
      Syntax.PROTO_3, 
      null, 
      "Animation.proto"
    ) {
      // asRepeated sizes every element as a separate tagged record. For example, two enter effects
      // count as two tag-1 records, and an empty list adds 0.
      override fun encodedSize(value: VisibilityAnimation): Int {
        var size = value.unknownFields.size
        size += AppearanceEffect.ADAPTER.asRepeated().encodedSizeWithTag(1, value.enter)
        size += AppearanceEffect.ADAPTER.asRepeated().encodedSizeWithTag(2, value.exit)
        return size
      }

      // All enter records are written, then all exit records, then the retained unknown bytes.
      override fun encode(writer: ProtoWriter, value: VisibilityAnimation) {
        AppearanceEffect.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.enter)
        AppearanceEffect.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.exit)
        writer.writeBytes(value.unknownFields)
      }

      // The order is reversed because ReverseProtoWriter builds from the end. This keeps the same
      // final layout as the forward encode, including the order of elements within each list.
      override fun encode(writer: ReverseProtoWriter, value: VisibilityAnimation) {
        writer.writeBytes(value.unknownFields)
        AppearanceEffect.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.exit)
        AppearanceEffect.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.enter)
      }

      // Each tag-1 or tag-2 occurrence appends one decoded element, so stream order is kept even
      // when the tags interleave. For example, tags 1, 2, 1 give two enter effects and one exit
      // effect. A list whose tag never appears stays empty.
      override fun decode(reader: ProtoReader): VisibilityAnimation {
        val enter = mutableListOf<AppearanceEffect>()
        val exit = mutableListOf<AppearanceEffect>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> enter.add(AppearanceEffect.ADAPTER.decode(reader))
            2 -> exit.add(AppearanceEffect.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return VisibilityAnimation(
          enter = enter,
          exit = exit,
          unknownFields = unknownFields
        )
      }

      // Every element of both lists is redacted through AppearanceEffect.ADAPTER, and
      // unknownFields is cleared.
      override fun redact(value: VisibilityAnimation): VisibilityAnimation = value.copy(
        enter = value.enter.redactElements(AppearanceEffect.ADAPTER),
        exit = value.exit.redactElements(AppearanceEffect.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
