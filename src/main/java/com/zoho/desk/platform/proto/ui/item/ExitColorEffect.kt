/*
 * Immutable proto3 message holding an AnimationSpec under tag 1 and a ZPInputParam under tag 2,
 * with the raw bytes of any unrecognized tags kept in unknownFields. The companion ADAPTER is the
 * path between instances and bytes: decode reads tags into locals and builds the message, while
 * encodedSize, both encode overloads and redact read the fields back. Equality, hashing and copy
 * all include unknownFields, so unrecognized fields survive a decode and re-encode.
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

import java.util.ArrayList
import okio.ByteString

class ExitColorEffect(
  spec: AnimationSpec? = null,
  toColor: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExitColorEffect, Nothing>(ADAPTER, unknownFields) {
  /**
   * With OMIT_IDENTITY, a null spec writes no bytes; the adapter checks for null before calling
   * the nested adapter.
   */
  @WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.AnimationSpec#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val spec: AnimationSpec? = spec

  @WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 1,
  )
  val toColor: ZPInputParam? = toColor

  /**
   * Always throws AssertionError; use copy to derive a changed instance.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see " +
      "https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    spec: AnimationSpec? = this.spec,
    toColor: ZPInputParam? = this.toColor,
    unknownFields: ByteString = this.unknownFields,
  ): ExitColorEffect = ExitColorEffect(spec, toColor, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExitColorEffect) return false
    // Messages whose known fields match but whose unrecognized bytes differ are not equal.
    if (unknownFields != other.unknownFields) return false
    if (this.spec != other.spec) return false
    if (this.toColor != other.toColor) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the value, with 0 meaning not yet computed, so a hash that works out
    // to 0 is recomputed on each call. Example: unknownFields hash 1, spec hash 2, toColor null
    // gives (1*37+2)*37+0 = 1443.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (this.spec?.hashCode() ?: 0)
      result = result * 37 + (this.toColor?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    // Null fields are left out, so a message with both fields null prints ExitColorEffect{}.
    if (this.spec != null) result += """spec=$spec"""
    if (this.toColor != null) result += """toColor=${this.toColor}"""
    return result.joinToString(prefix = "ExitColorEffect{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExitColorEffect> = object : ProtoAdapter<ExitColorEffect>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExitColorEffect::class, 
      "type.googleapis.com/ExitColorEffect", 
      Syntax.PROTO_3, 
      null, 
      "Animation.proto"
    ) {
      override fun encodedSize(value: ExitColorEffect): Int {
        var size = value.unknownFields.size
        if (value.spec != null) size += AnimationSpec.ADAPTER.encodedSizeWithTag(1, value.spec)
        // toColor is passed without a null check, so the null case is left to the ZPInputParam
        // adapter.
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.toColor)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ExitColorEffect) {
        if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.toColor)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so unknown bytes, then tag 2, then tag 1
      // yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ExitColorEffect) {
        writer.writeBytes(value.unknownFields)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.toColor)
        if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
      }

      override fun decode(reader: ProtoReader): ExitColorEffect {
        var spec: AnimationSpec? = null
        var toColor: ZPInputParam? = null
        val unknownFields = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of this message. A tag seen twice keeps its last value,
          // and tags other than 1 and 2 are buffered as unknown fields.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> spec = AnimationSpec.ADAPTER.decode(reader)
            2 -> toColor = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExitColorEffect(
          spec = spec,
          toColor = toColor,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Nested messages are redacted through their own adapters, and unknownFields is cleared
      // because its contents cannot be inspected.
      override fun redact(value: ExitColorEffect): ExitColorEffect = value.copy(
        spec = value.spec?.let(AnimationSpec.ADAPTER::redact),
        toColor = value.toColor?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
