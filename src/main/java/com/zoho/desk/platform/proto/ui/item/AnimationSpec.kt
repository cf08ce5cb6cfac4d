/*
 * Describes one animation as a proto3 message: an optional duration, delay and curve, nested
 * AnimationOptions, and any unrecognized bytes read from the wire. The companion ADAPTER converts
 * between this class and protobuf bytes and hands each field to the adapter of its own type, so
 * decoding a spec also decodes its Curve and AnimationOptions. Equality, hashing and copy include
 * the unknown bytes, which lets a decoded spec be encoded again without losing fields it did not
 * recognize. Only duration is marked OMIT_IDENTITY, and both encode paths test it for null before
 * writing it.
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
 * Every argument defaults to null or empty bytes, so AnimationSpec() is a valid spec with no
 * fields set.
 */
class AnimationSpec(
  duration: ZPInputParam? = null,
  delay: ZPInputParam? = null,
  curve: Curve? = null,
  options: AnimationOptions? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AnimationSpec, Nothing>(ADAPTER, unknownFields) {
  /**
   * Specifies the base duration for an animation.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val duration: ZPInputParam? = duration

  /**
   * Defines the start point of the animation.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 1,
  )
  val delay: ZPInputParam? = delay

  /**
   * Determines the curve used for the animation
   */
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.Curve#ADAPTER",
    schemaIndex = 2,
  )
  val curve: Curve? = curve

  /**
   * Specifies an additional options for an animation
   */
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.ui.item.AnimationOptions#ADAPTER",
    schemaIndex = 3,
  )
  val options: AnimationOptions? = options

  override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields first and then each known field by its own equals, so nested
   * AnimationOptions are compared by content.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnimationSpec) return false
    if (unknownFields != other.unknownFields) return false
    if (duration != other.duration) return false
    if (delay != other.delay) return false
    if (curve != other.curve) return false
    if (options != other.options) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field and recomputed while it is 0. The four
    // fields fold in with a factor of 37 and a null field adds 0, so with all four null the value
    // is the unknown-field hash times 37 to the fourth power, 1874161, with Int overflow wrapping.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (duration?.hashCode() ?: 0)
      result = result * 37 + (delay?.hashCode() ?: 0)
      result = result * 37 + (curve?.hashCode() ?: 0)
      result = result * 37 + (options?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields are listed, so a spec with nothing set prints AnimationSpec{}.
    val result = mutableListOf<String>()
    if (duration != null) result += """duration=$duration"""
    if (delay != null) result += """delay=$delay"""
    if (curve != null) result += """curve=$curve"""
    if (options != null) result += """options=$options"""
    return result.joinToString(prefix = "AnimationSpec{", separator = ", ", postfix = "}")
  }

  fun copy(
    duration: ZPInputParam? = this.duration,
    delay: ZPInputParam? = this.delay,
    curve: Curve? = this.curve,
    options: AnimationOptions? = this.options,
    unknownFields: ByteString = this.unknownFields,
  ): AnimationSpec = AnimationSpec(duration, delay, curve, options, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AnimationSpec> = object : ProtoAdapter<AnimationSpec>(
      FieldEncoding.LENGTH_DELIMITED, 
      AnimationSpec::class, 
      "type.googleapis.com/AnimationSpec", 
      Syntax.PROTO_3, 
      null, 
      "Animation.proto"
    ) {
      // Duration adds its tagged size only when it is non-null. For example, a spec that holds
      // just a delay sizes to that delay's tagged size plus any unknown bytes.
      override fun encodedSize(`value`: AnimationSpec): Int = value.unknownFields.size +
          (if (value.duration != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.duration)
              else 0) +
          ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.delay) +
          Curve.ADAPTER.encodedSizeWithTag(3, value.curve) +
          AnimationOptions.ADAPTER.encodedSizeWithTag(4, value.options)

      // Writes the fields in ascending tag order, 1 to 4, and appends the preserved unknown bytes
      // last; the ReverseProtoWriter overload below must keep the mirrored order.
      override fun encode(writer: ProtoWriter, `value`: AnimationSpec) {
        if (value.duration != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.duration)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.delay)
        Curve.ADAPTER.encodeWithTag(writer, 3, value.curve)
        AnimationOptions.ADAPTER.encodeWithTag(writer, 4, value.options)
        writer.writeBytes(value.unknownFields)
      }

      // Fills from the end of the buffer, so it writes the unknown bytes first and tag 1 last to
      // produce the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: AnimationSpec) {
        writer.writeBytes(value.unknownFields)
        AnimationOptions.ADAPTER.encodeWithTag(writer, 4, value.options)
        Curve.ADAPTER.encodeWithTag(writer, 3, value.curve)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.delay)
        if (value.duration != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.duration)
      }

      override fun decode(reader: ProtoReader): AnimationSpec {
        var duration: ZPInputParam? = null
        var delay: ZPInputParam? = null
        var curve: Curve? = null
        var options: AnimationOptions? = null
        // Fields may arrive in any order. A repeated tag overwrites the earlier value, and
        // unrecognized tags are captured into unknownFields rather than dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> duration = ZPInputParam.ADAPTER.decode(reader)
            2 -> delay = ZPInputParam.ADAPTER.decode(reader)
            3 -> curve = Curve.ADAPTER.decode(reader)
            4 -> options = AnimationOptions.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AnimationSpec(
          duration = duration,
          delay = delay,
          curve = curve,
          options = options,
          unknownFields = unknownFields
        )
      }

      // Redacts each present field through its own adapter, including the nested options, and
      // clears the unknown bytes; absent fields stay null.
      override fun redact(`value`: AnimationSpec): AnimationSpec = value.copy(
        duration = value.duration?.let(ZPInputParam.ADAPTER::redact),
        delay = value.delay?.let(ZPInputParam.ADAPTER::redact),
        curve = value.curve?.let(Curve.ADAPTER::redact),
        options = value.options?.let(AnimationOptions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
