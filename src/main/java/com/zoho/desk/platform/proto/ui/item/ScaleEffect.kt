/*
 * Holds a scale animation setting, made of an optional AnimationSpec plus start and end factors
 * for the X and Y axes, each a ZPInputParam, and moves it to and from protobuf bytes through the
 * companion ADAPTER. Values are immutable and are changed only by building new ones with copy or
 * redact. Serialization first sizes the message with encodedSize and then writes it with either
 * the forward or the reverse encoder. The two encoders produce the same byte order. Decoding reads
 * tags until the message ends, leaves any absent field null, and keeps unrecognized tags so they
 * survive a later re-encode.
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
public class ScaleEffect(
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
  public val fromX: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 2,
  )
  public val toX: ZPInputParam? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 3,
  )
  public val fromY: ZPInputParam? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 4,
  )
  public val toY: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ScaleEffect, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each argument defaults to this instance's current value, so copy(toX = x) replaces only toX
   * and keeps the other four fields and the unknown bytes.
   */
  public fun copy(
    spec: AnimationSpec? = this.spec,
    fromX: ZPInputParam? = this.fromX,
    toX: ZPInputParam? = this.toX,
    fromY: ZPInputParam? = this.fromY,
    toY: ZPInputParam? = this.toY,
    unknownFields: ByteString = this.unknownFields,
  ): ScaleEffect = ScaleEffect(spec, fromX, toX, fromY, toY, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ScaleEffect) return false
    // Unrecognized bytes count toward equality, so a message that came back from a peer carrying
    // extra tags differs from a locally built one.
    if (unknownFields != other.unknownFields) return false
    if (spec != other.spec) return false
    if (fromX != other.fromX) return false
    if (toX != other.toX) return false
    if (fromY != other.fromY) return false
    if (toY != other.toY) return false
    return true
  }

  public override fun hashCode(): Int {
    // A result of 0 is treated as not yet computed, so such a hash is rebuilt each time instead of
    // being cached.
    var result = hashCode
    if (result == 0) {
      // With every field null, each step multiplies by 37 and adds 0, giving the unknown-fields
      // hash times 69343957 (37 to the fifth), with Int overflow wrapping.
      result = unknownFields.hashCode()
      result = result * 37 + spec.hashCode()
      result = result * 37 + fromX.hashCode()
      result = result * 37 + toX.hashCode()
      result = result * 37 + fromY.hashCode()
      result = result * 37 + toY.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Null fields are skipped, so an effect with only fromX set prints as ScaleEffect{fromX=...}.
    val result = mutableListOf<String>()
    if (spec != null) result += """spec=$spec"""
    fromX?.let { result += """fromX=${it}""" }
    toX?.let { result += """toX=${it}""" }
    fromY?.let { result += """fromY=${it}""" }
    toY?.let { result += """toY=${it}""" }
    return result.joinToString(prefix = "ScaleEffect{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ScaleEffect> = object : ProtoAdapter<ScaleEffect>(
      FieldEncoding.LENGTH_DELIMITED, 
      ScaleEffect::class, 
      "type.googleapis.com/ScaleEffect", 
      Syntax.PROTO_3, 
      null, 
      "Animation.proto"
    )  {
      public override fun encodedSize(`value`: ScaleEffect): Int {
        // This has to agree byte for byte with encode. Like encode, it adds spec only when
        // non-null and passes the axis values to the adapter even when they are null.
        var size = value.unknownFields.size
        if (value.spec != null) size += AnimationSpec.ADAPTER.encodedSizeWithTag(1, value.spec)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.fromX)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.toX)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.fromY)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.toY)
        return size
      }

      // Every nested value is redacted by its own adapter and the unknown bytes are cleared, so
      // nothing unrecognized survives into logs built from the result.
      public override fun redact(`value`: ScaleEffect): ScaleEffect = value.copy(
        spec = value.spec?.let(AnimationSpec.ADAPTER::redact),
        fromX = value.fromX?.let(ZPInputParam.ADAPTER::redact),
        toX = value.toX?.let(ZPInputParam.ADAPTER::redact),
        fromY = value.fromY?.let(ZPInputParam.ADAPTER::redact),
        toY = value.toY?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )

      public override fun encode(writer: ProtoWriter, `value`: ScaleEffect) {
        if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.fromX)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.toX)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.fromY)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.toY)
        writer.writeBytes(value.unknownFields)
      }

      // This writer builds its output from the back, so the steps run in the mirror order of the
      // forward encoder: unknown bytes first, then tags 5 down to 1. The output ends up in the
      // same order as the forward encoder's.
      public override fun encode(writer: ReverseProtoWriter, `value`: ScaleEffect) {
        writer.writeBytes(value.unknownFields)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.toY)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.fromY)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.toX)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.fromX)
        if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
      }

      public override fun decode(reader: ProtoReader): ScaleEffect {
        var spec: AnimationSpec? = null
        var fromX: ZPInputParam? = null
        var toX: ZPInputParam? = null
        var fromY: ZPInputParam? = null
        var toY: ZPInputParam? = null
        // This token pairs with the endMessageAndGetUnknownFields call below and must not be
        // dropped.
        val unknownFields = reader.beginMessage()
        while (true) {
          // A result of -1 ends the message. A tag seen twice keeps only its last value, and any
          // tag above 5 is stored raw by readUnknownField.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> spec = AnimationSpec.ADAPTER.decode(reader)
            2 -> fromX = ZPInputParam.ADAPTER.decode(reader)
            3 -> toX = ZPInputParam.ADAPTER.decode(reader)
            4 -> fromY = ZPInputParam.ADAPTER.decode(reader)
            5 -> toY = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields that never appeared in the input stay null here instead of being filled with
        // defaults.
        return ScaleEffect(
          spec = spec,
          fromX = fromX,
          toX = toX,
          fromY = fromY,
          toY = toY,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Calling this always throws an AssertionError, so change values with copy instead.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
}
