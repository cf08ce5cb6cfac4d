/*
 * Describes how long a navigation animation lasts, how long it waits before starting and which
 * easing curve it follows, and converts that to and from protobuf bytes. Duration and delay are
 * ZPInputParam values and curve is a Curve, each sized, written, read and redacted by its own
 * type's ADAPTER under tags 1 to 3. Unrecognised tags are kept in unknownFields across a round
 * trip, and copy, equals and hashCode treat those bytes as part of the value.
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
 * Timing and easing of a navigation animation.
 *
 * @property duration Animation duration
 * @property delay Animation delay
 * @property curve Easing curve for animation timing
 */
public class NavigationAnimationSpec(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val duration: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 1,
  )
  public val delay: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.Curve#ADAPTER",
    schemaIndex = 2,
  )
  public val curve: Curve? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NavigationAnimationSpec, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin and throwing AssertionError if reached, so specs come only from the
   * constructor or copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Requires the same unknown bytes plus equal duration, delay and curve.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NavigationAnimationSpec) return false
    if (unknownFields != other.unknownFields) return false
    if (duration != other.duration) return false
    if (delay != other.delay) return false
    if (curve != other.curve) return false
    return true
  }

  /**
   * Computed once and cached in the base Message field, with 0 meaning unset. With unknown-bytes
   * hash h and only curve set to hash c, the nulls add 0 and the result is h*37*37*37 + c.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (duration?.hashCode() ?: 0)
      result = result * 37 + (delay?.hashCode() ?: 0)
      result = result * 37 + (curve?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are omitted, so a spec with only delay set prints as
   * NavigationAnimationSpec{delay=...}; unknown bytes never appear.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (duration != null) result += """duration=${duration}"""
    if (delay != null) result += """delay=${delay}"""
    if (curve != null) result += """curve=$curve"""
    return result.joinToString(prefix = "NavigationAnimationSpec{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep this spec's values, including unknownFields, which redact sets to
   * empty.
   */
  public fun copy(
    duration: ZPInputParam? = this.duration,
    delay: ZPInputParam? = this.delay,
    curve: Curve? = this.curve,
    unknownFields: ByteString = this.unknownFields,
  ): NavigationAnimationSpec = NavigationAnimationSpec(duration, delay, curve, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NavigationAnimationSpec> = object :
        ProtoAdapter<NavigationAnimationSpec>(
      FieldEncoding.LENGTH_DELIMITED, 
      NavigationAnimationSpec::class, 
      "type.googleapis.com/NavigationAnimationSpec", 
      Syntax.PROTO_3, 
      null, 
      "Animation.proto"
    ) {
      // duration is counted only when non-null, in line with its OMIT_IDENTITY label, while delay
      // and curve rely on encodedSizeWithTag returning 0 for null. The total must match what
      // encode writes.
      public override fun encodedSize(`value`: NavigationAnimationSpec): Int {
        var size = value.unknownFields.size
        if (value.duration != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.duration)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.delay)
        size += Curve.ADAPTER.encodedSizeWithTag(3, value.curve)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: NavigationAnimationSpec) {
        if (value.duration != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.duration)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.delay)
        Curve.ADAPTER.encodeWithTag(writer, 3, value.curve)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so unknown bytes and tags are written in reverse;
      // the result matches the forward encode, with tag 1 first.
      public override fun encode(writer: ReverseProtoWriter, `value`: NavigationAnimationSpec) {
        writer.writeBytes(value.unknownFields)
        Curve.ADAPTER.encodeWithTag(writer, 3, value.curve)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.delay)
        if (value.duration != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.duration)
      }

      public override fun decode(reader: ProtoReader): NavigationAnimationSpec {
        var duration: ZPInputParam? = null
        var delay: ZPInputParam? = null
        var curve: Curve? = null
        // Tags 1 to 3 fill their field and a repeated tag keeps the last value read. Any other tag
        // is read as unknown and returned by forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> duration = ZPInputParam.ADAPTER.decode(reader)
            2 -> delay = ZPInputParam.ADAPTER.decode(reader)
            3 -> curve = Curve.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NavigationAnimationSpec(
          duration = duration,
          delay = delay,
          curve = curve,
          unknownFields = unknownFields
        )
      }

      // Each present field is redacted by its own adapter and the unknown bytes are dropped;
      // absent fields stay null.
      public override fun redact(`value`: NavigationAnimationSpec): NavigationAnimationSpec =
          value.copy(
        duration = value.duration?.let(ZPInputParam.ADAPTER::redact),
        delay = value.delay?.let(ZPInputParam.ADAPTER::redact),
        curve = value.curve?.let(Curve.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
