/*
 * Carries an optional NavigationAnimationSpec at tag 1 and an optional ZPInputParam alpha at tag
 * 2, plus any unknown fields. ADAPTER writes only the non-null fields. encodedSize checks the same
 * conditions, so the lengths it reports agree with what encode emits. decode rebuilds an instance
 * from the tags it reads, and redact redacts both nested messages. hashCode caches its result in
 * the base message after the first call.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam

import kotlin.jvm.JvmField
import okio.ByteString

public class NavFadeEffect(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.NavigationAnimationSpec#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val spec: NavigationAnimationSpec? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val alpha: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NavFadeEffect, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NavFadeEffect) return false
    if (unknownFields != other.unknownFields) return false
    if (spec != other.spec) return false
    if (alpha != other.alpha) return false
    return true
  }

  /**
   * The cached value lives in super.hashCode, where 0 means not yet computed, so a hash that
   * really works out to 0 is recomputed on every call. For example, with an unknownFields hash of
   * 1, a spec hash of 2 and an alpha hash of 3, the result is 1*37+2 = 39, then 39*37+3 = 1446.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (spec?.hashCode() ?: 0)
      result = result * 37 + (alpha?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are skipped, so an instance with neither field prints as NavFadeEffect{}, and
    // unknown fields never appear in the text.
    if (spec != null) result += """spec=$spec"""
    if (alpha != null) result += """alpha=$alpha"""
    return result.joinToString(prefix = "NavFadeEffect{", separator = ", ", postfix = "}")
  }

  @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin", level =
      DeprecationLevel.ERROR)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    spec: NavigationAnimationSpec? = this.spec,
    alpha: ZPInputParam? = this.alpha,
    unknownFields: ByteString = this.unknownFields,
  ): NavFadeEffect = NavFadeEffect(spec, alpha, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NavFadeEffect> = object : ProtoAdapter<NavFadeEffect>(
      FieldEncoding.LENGTH_DELIMITED, 
      NavFadeEffect::class, 
      "type.googleapis.com/NavFadeEffect", 
      PROTO_3, 
      null, 
      "Animation.proto"
    ) {
      override fun encodedSize(`value`: NavFadeEffect): Int {
        var size = value.unknownFields.size
        // A null field adds nothing, in line with proto3 presence rules, so absent fields cost
        // zero bytes.
        if (value.spec != null) size += NavigationAnimationSpec.ADAPTER.encodedSizeWithTag(1, value.spec)
        if (value.alpha != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.alpha)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NavFadeEffect) {
        if (value.spec != null) NavigationAnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
        if (value.alpha != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.alpha)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in the opposite order
      // (unknown bytes first, tag 1 last). This produces the same byte sequence as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, `value`: NavFadeEffect) {
        writer.writeBytes(value.unknownFields)
        if (value.alpha != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.alpha)
        if (value.spec != null) NavigationAnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
      }

      override fun decode(reader: ProtoReader): NavFadeEffect {
        var spec: NavigationAnimationSpec? = null
        var alpha: ZPInputParam? = null
        // Each matching tag overwrites the variable, so if a tag repeats in the input only its
        // last value is kept. Unrecognized tags are collected into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> spec = NavigationAnimationSpec.ADAPTER.decode(reader)
            2 -> alpha = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NavFadeEffect(
          spec = spec,
          alpha = alpha,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters and the unknown bytes are
      // discarded, so redaction reaches the nested values as well.
      override fun redact(`value`: NavFadeEffect): NavFadeEffect = value.copy(
        spec = value.spec?.let(NavigationAnimationSpec.ADAPTER::redact),
        alpha = value.alpha?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
