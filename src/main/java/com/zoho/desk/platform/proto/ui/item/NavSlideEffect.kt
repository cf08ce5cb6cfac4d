/*
 * Holds a slide transition's settings as an immutable proto3 message: an optional
 * NavigationAnimationSpec, a NavSlideDirection and an optional ZPInputParam fraction, plus the raw
 * bytes of any fields it does not recognise. The companion ADAPTER turns instances into wire bytes
 * under tags 1 to 3 and back. A null spec or a FROM_START direction is left out of the output, and
 * decode restores those same defaults when the tag is absent. equals, hashCode and copy all
 * include unknownFields, so two messages that differ only in unknown bytes are not equal.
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

class NavSlideEffect(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.NavigationAnimationSpec#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val spec: NavigationAnimationSpec? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.NavSlideDirection#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val direction: NavSlideDirection = NavSlideDirection.FROM_START,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 2,
  )
  val fraction: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NavSlideEffect, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws AssertionError, so derive changed instances with copy instead.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    spec: NavigationAnimationSpec? = this.spec,
    direction: NavSlideDirection = this.direction,
    fraction: ZPInputParam? = this.fraction,
    unknownFields: ByteString = this.unknownFields
  ): NavSlideEffect = NavSlideEffect(spec, direction, fraction, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NavSlideEffect) return false
    if (unknownFields != other.unknownFields) return false
    if (spec != other.spec) return false
    if (direction != other.direction) return false
    if (fraction != other.fraction) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base class, and zero means not yet computed. A message
    // whose hash really is zero is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0. Each step multiplies by 37, so the same values in different fields
      // give different hashes.
      result = result * 37 + (spec?.hashCode() ?: 0)
      result = result * 37 + direction.hashCode()
      result = result * 37 + (fraction?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (spec != null) result += """spec=$spec"""
    // Direction is always printed, even at FROM_START, while a null spec or fraction is omitted.
    result += """direction=$direction"""
    if (fraction != null) result += """fraction=$fraction"""
    return result.joinToString(prefix = "NavSlideEffect{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NavSlideEffect> = object : ProtoAdapter<NavSlideEffect>(
      FieldEncoding.LENGTH_DELIMITED, 
      NavSlideEffect::class, 
      "type.googleapis.com/NavSlideEffect", 
      Syntax.PROTO_3, 
      null, 
      "Animation.proto"
    ) {
      override fun encodedSize(`value`: NavSlideEffect): Int {
        // The size must equal what encode writes: the unknown bytes plus each present tagged
        // field.
        var size = value.unknownFields.size
        if (value.spec != null) size += NavigationAnimationSpec.ADAPTER.encodedSizeWithTag(1, value.spec)
        if (value.direction != NavSlideDirection.FROM_START) size += NavSlideDirection.ADAPTER.encodedSizeWithTag(2, value.direction)
        // No null check is needed here because encodedSizeWithTag counts 0 for a null value.
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.fraction)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NavSlideEffect) {
        if (value.spec != null) NavigationAnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
        if (value.direction != NavSlideDirection.FROM_START) NavSlideDirection.ADAPTER.encodeWithTag(writer, 2, value.direction)
        // For a null fraction, encodeWithTag writes nothing.
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.fraction)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: NavSlideEffect) {
        // ReverseProtoWriter fills its buffer from the end, so the fields are written in reverse.
        // The finished bytes then match the forward encode: spec, direction, fraction, then
        // unknown fields.
        writer.writeBytes(value.unknownFields)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.fraction)
        if (value.direction != NavSlideDirection.FROM_START) NavSlideDirection.ADAPTER.encodeWithTag(writer, 2, value.direction)
        if (value.spec != null) NavigationAnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
      }

      override fun decode(reader: ProtoReader): NavSlideEffect {
        var spec: NavigationAnimationSpec? = null
        // These defaults match the identity values that encode skips, so a missing tag 2 decodes
        // as FROM_START.
        var direction: NavSlideDirection = NavSlideDirection.FROM_START
        var fraction: ZPInputParam? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> spec = NavigationAnimationSpec.ADAPTER.decode(reader)
            2 -> try {
              direction = NavSlideDirection.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised direction number, say 7, leaves direction at FROM_START and keeps
              // 7 as an unknown varint under tag 2. Re-encoding therefore still emits the 7.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> fraction = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NavSlideEffect(
          spec = spec,
          direction = direction,
          fraction = fraction,
          unknownFields = unknownFields
        )
      }

      // Redaction clears the unknown bytes and redacts the nested messages, but keeps direction
      // unchanged.
      override fun redact(`value`: NavSlideEffect): NavSlideEffect = value.copy(
        spec = value.spec?.let(NavigationAnimationSpec.ADAPTER::redact),
        fraction = value.fraction?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
