/*
 * Immutable proto3 message with an AnimationSpec at tag 1 and two ZPInputParam values, fromAlpha
 * at tag 2 and toAlpha at tag 3, plus the raw bytes of any unrecognized tags. Its companion
 * ADAPTER measures, writes (forward or reverse), reads and redacts these values, and both writers
 * produce tags in the order 1, 2, 3 followed by unknown bytes. Because unknownFields is part of
 * equals, hashCode and copy, re-encoding a decoded message keeps fields this schema does not
 * define.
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

class FadeEffect(
  spec: AnimationSpec? = null,
  fromAlpha: ZPInputParam? = null,
  toAlpha: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FadeEffect, Nothing>(ADAPTER, unknownFields) {
  /**
   * Marked OMIT_IDENTITY, so when spec is null nothing is written for tag 1 and encodedSize adds
   * nothing for it.
   */
  @WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.AnimationSpec#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val spec: AnimationSpec? = spec

  /**
   * Unlike spec, fromAlpha and toAlpha carry no label and are handed to the ZPInputParam adapter
   * even when null.
   */
  @WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 1,
  )
  val fromAlpha: ZPInputParam? = fromAlpha

  @WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 2,
  )
  val toAlpha: ZPInputParam? = toAlpha

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see " +
      "https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps its current value. Passing ByteString.EMPTY for unknownFields
   * drops the preserved bytes, as redact does.
   */
  public fun copy(
    spec: AnimationSpec? = this.spec,
    fromAlpha: ZPInputParam? = this.fromAlpha,
    toAlpha: ZPInputParam? = this.toAlpha,
    unknownFields: ByteString = this.unknownFields,
  ): FadeEffect = FadeEffect(spec, fromAlpha, toAlpha, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FadeEffect) return false
    // Unknown bytes are compared before the known fields, so differing unrecognized data alone
    // makes two messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (this.spec != other.spec) return false
    if (this.fromAlpha != other.fromAlpha) return false
    if (this.toAlpha != other.toAlpha) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in super.hashCode; a result of 0 is never stored as computed. Example: unknownFields
    // hash 1, spec null, fromAlpha hash 3, toAlpha hash 4 gives 37, then 37*37+3 = 1372, then
    // 1372*37+4 = 50768.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (this.spec?.hashCode() ?: 0)
      result = result * 37 + (this.fromAlpha?.hashCode() ?: 0)
      result = result * 37 + (this.toAlpha?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    if (this.spec != null) result += """spec=$spec"""
    if (this.fromAlpha != null) result += """fromAlpha=${this.fromAlpha}"""
    if (this.toAlpha != null) result += """toAlpha=${this.toAlpha}"""
    return result.joinToString(prefix = "FadeEffect{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FadeEffect> = object : ProtoAdapter<FadeEffect>(
      FieldEncoding.LENGTH_DELIMITED, 
      FadeEffect::class, 
      "type.googleapis.com/FadeEffect", 
      Syntax.PROTO_3, 
      null, 
      "Animation.proto"
    ) {
      override fun encodedSize(value: FadeEffect): Int {
        // Counts the same parts encode writes: the unknown bytes plus each field with its tag,
        // where spec adds 0 when null.
        var size = value.unknownFields.size
        if (value.spec != null) size += AnimationSpec.ADAPTER.encodedSizeWithTag(1, value.spec)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.fromAlpha)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.toAlpha)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FadeEffect) {
        if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.fromAlpha)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.toAlpha)
        writer.writeBytes(value.unknownFields)
      }

      // Writes happen back to front (unknown bytes, tag 3, tag 2, tag 1), so the finished buffer
      // reads tag 1, 2, 3 then unknown bytes, matching the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: FadeEffect) {
        writer.writeBytes(value.unknownFields)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.toAlpha)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.fromAlpha)
        if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
      }

      override fun decode(reader: ProtoReader): FadeEffect {
        var spec: AnimationSpec? = null
        var fromAlpha: ZPInputParam? = null
        var toAlpha: ZPInputParam? = null
        val unknownFields = reader.beginMessage()
        while (true) {
          // A -1 tag ends the message. A repeated tag overwrites the earlier value, and any tag
          // other than 1 to 3 is kept through readUnknownField for endMessageAndGetUnknownFields.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> spec = AnimationSpec.ADAPTER.decode(reader)
            2 -> fromAlpha = ZPInputParam.ADAPTER.decode(reader)
            3 -> toAlpha = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FadeEffect(
          spec = spec,
          fromAlpha = fromAlpha,
          toAlpha = toAlpha,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Each non-null nested value is redacted by its own adapter, null ones stay null, and
      // unknown bytes are discarded.
      override fun redact(value: FadeEffect): FadeEffect = value.copy(
        spec = value.spec?.let(AnimationSpec.ADAPTER::redact),
        fromAlpha = value.fromAlpha?.let(ZPInputParam.ADAPTER::redact),
        toAlpha = value.toAlpha?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version for Java serialization of FadeEffect instances.
     */
    private const val serialVersionUID: Long = 0L
  }
}
