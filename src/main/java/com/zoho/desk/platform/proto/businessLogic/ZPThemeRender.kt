/*
 * Requests a theme render as an immutable proto3 message: an optional ZPInputParam naming the
 * theme and a repeated list of ZPArgument colour overrides. ZPThemeRenderAdapter, stored in
 * ADAPTER and handed to Message at construction, does the encoding, while the field annotations
 * point each value at its own type's ADAPTER. Equality, hashing and printing cover the id, the
 * override list and the unknown bytes kept from decoding. New variants are made with copy().
 */
package com.zoho.desk.platform.proto.businessLogic

import proto.adapters.ZPThemeRenderAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class ZPThemeRender(
  themeId: ZPInputParam? = null,
  colorsToOverride: List<ZPArgument> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPThemeRender, Nothing>(ADAPTER, unknownFields) {

  @WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  /**
   * This is null when the message carries no theme id, and OMIT_IDENTITY keeps a null id out of
   * the encoding.
   */
  val themeId: ZPInputParam? = themeId

  @WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.REPEATED,
  )
  val colorsToOverride: List<ZPArgument> = immutableCopyOf("colorsToOverride", colorsToOverride)

  @Deprecated("Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPThemeRender) return false
    if (unknownFields != other.unknownFields) return false
    if (themeId != other.themeId) return false
    // The override lists must match in both content and order for two renders to be equal.
    if (colorsToOverride != other.colorsToOverride) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null themeId contributes 0 to the hash, which matches equals treating two absent ids as
      // equal.
      result = result * 37 + (themeId?.hashCode() ?: 0)
      result = result * 37 + colorsToOverride.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    themeId?.let { result += """themeId=${it}""" }
    // Overrides are printed only when there is at least one, so a message with just an id prints
    // as ZPThemeRender{themeId=...}.
    if (colorsToOverride.isNotEmpty()) result += """colorsToOverride=$colorsToOverride"""
    return result.joinToString(prefix = "ZPThemeRender{", separator = ", ", postfix = "}")
  }

  fun copy(
    themeId: ZPInputParam? = this.themeId,
    colorsToOverride: List<ZPArgument> = this.colorsToOverride,
    unknownFields: ByteString = this.unknownFields
  ): ZPThemeRender = ZPThemeRender(themeId, colorsToOverride, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPThemeRender> = ZPThemeRenderAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ZPThemeRender::class,
      "type.googleapis.com/ZPThemeRender",
      Syntax.PROTO_3,
      null,
      "BusinessLogic.proto"
    )

    private const val serialVersionUID: Long = 0L
  }

}
