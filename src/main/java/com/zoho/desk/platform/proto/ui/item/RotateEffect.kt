/*
 * Holds a rotation animation setting, made of an optional AnimationSpec plus start and end angles
 * given as ZPInputParam values, and converts it to and from protobuf bytes through the ADAPTER in
 * its companion object. Instances are immutable: copy builds changed versions and redact builds a
 * scrubbed one. On decode, any tags that are not recognized are kept in unknownFields, so they are
 * written back out unchanged on the next encode.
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

@Suppress("NAME_SHADOWING")
public class RotateEffect(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.AnimationSpec#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val spec: AnimationSpec? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 1,
  )
  public val fromAngle: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 2,
  )
  public val toAngle: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RotateEffect, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    spec: AnimationSpec? = this.spec,
    fromAngle: ZPInputParam? = this.fromAngle,
    toAngle: ZPInputParam? = this.toAngle,
    unknownFields: ByteString = this.unknownFields,
  ): RotateEffect = RotateEffect(spec, fromAngle, toAngle, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RotateEffect) return false
    // Unknown fields take part in equality, so two effects with the same angles but different
    // unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (spec != other.spec) return false
    if (fromAngle != other.fromAngle) return false
    if (toAngle != other.toAngle) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cache is the inherited hashCode field, where 0 means not yet computed, so a result that
    // happens to be 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      // Null fields add 0, so with all three fields null the result is the unknown-fields hash
      // times 50653 (37 cubed), wrapping on Int overflow.
      result = unknownFields.hashCode()
      result = result * 37 + spec.hashCode()
      result = result * 37 + fromAngle.hashCode()
      result = result * 37 + toAngle.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only non-null fields are listed, so an empty instance prints as RotateEffect{}.
    val result = mutableListOf<String>()
    if (spec != null) result += """spec=$spec"""
    fromAngle?.let { result += """fromAngle=${it}""" }
    toAngle?.let { result += """toAngle=${it}""" }
    return result.joinToString(prefix = "RotateEffect{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RotateEffect> = object : ProtoAdapter<RotateEffect>(
      FieldEncoding.LENGTH_DELIMITED, 
      RotateEffect::class, 
      "type.googleapis.com/RotateEffect", 
      Syntax.PROTO_3, 
      null, 
      "Animation.proto"
    )  {
      public override fun encodedSize(`value`: RotateEffect): Int {
        // This must equal exactly what the encode methods write: spec counts only when present,
        // and unknown fields add their raw length.
        var size = value.unknownFields.size
        if (value.spec != null) size += AnimationSpec.ADAPTER.encodedSizeWithTag(1, value.spec)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.fromAngle)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.toAngle)
        return size
      }

      // Nested values go through their own adapters' redact, null fields stay null, and unknown
      // bytes are dropped.
      public override fun redact(`value`: RotateEffect): RotateEffect = value.copy(
        spec = value.spec?.let(AnimationSpec.ADAPTER::redact),
        fromAngle = value.fromAngle?.let(ZPInputParam.ADAPTER::redact),
        toAngle = value.toAngle?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )

      public override fun encode(writer: ProtoWriter, `value`: RotateEffect) {
        if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.fromAngle)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.toAngle)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written here in descending
      // tag order with unknown fields first. The finished bytes therefore match the forward
      // encoder, which writes tags 1, 2 and 3 and then the unknown fields. When adding a field,
      // change both methods together.
      public override fun encode(writer: ReverseProtoWriter, `value`: RotateEffect) {
        writer.writeBytes(value.unknownFields)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.toAngle)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.fromAngle)
        if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
      }

      public override fun decode(reader: ProtoReader): RotateEffect {
        var spec: AnimationSpec? = null
        var fromAngle: ZPInputParam? = null
        var toAngle: ZPInputParam? = null
        // The token from beginMessage must be handed to endMessageAndGetUnknownFields after the
        // loop, and that call returns the bytes gathered by readUnknownField.
        val unknownFields = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of this message. A repeated tag overwrites the earlier
          // value, so the last occurrence wins.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> spec = AnimationSpec.ADAPTER.decode(reader)
            2 -> fromAngle = ZPInputParam.ADAPTER.decode(reader)
            3 -> toAngle = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RotateEffect(
          spec = spec,
          fromAngle = fromAngle,
          toAngle = toAngle,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Always throws, so instances are built with the constructor or copy.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
}
