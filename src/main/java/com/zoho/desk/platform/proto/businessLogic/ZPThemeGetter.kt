/*
 * Describes a theme lookup as an immutable proto3 message: an optional ZPOutput for the current
 * theme id and a repeated list of ZPThemeArgument entries for colours read from that theme.
 * Encoding goes through ThemeGetterAdapter in ADAPTER, and the field annotation names
 * ZPThemeArgument.ADAPTER for each list element. The constructor stores the id directly and passes
 * the list through immutableCopyOf. equals, hashCode and toString read the id, the list and the
 * unknown bytes, and changed instances are made with copy().
 */
package com.zoho.desk.platform.proto.businessLogic

import proto.adapters.ThemeGetterAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.zoho.desk.platform.proto.type.ZPOutput
import okio.ByteString

class ZPThemeGetter(
  currentThemeId: ZPOutput? = null,
  colorsFromCurrentTheme: List<ZPThemeArgument> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPThemeGetter, Nothing>(ADAPTER, unknownFields) {

  @WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val currentThemeId: ZPOutput? = currentThemeId

  @WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPThemeArgument#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.REPEATED,
  )
  val colorsFromCurrentTheme: List<ZPThemeArgument> = immutableCopyOf("colorsFromCurrentTheme", colorsFromCurrentTheme)

  @Deprecated("Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPThemeGetter) return false
    if (unknownFields != other.unknownFields) return false
    if (currentThemeId != other.currentThemeId) return false
    // List equality compares element by element and depends on order, so the same colours in
    // another order make two getters unequal.
    if (colorsFromCurrentTheme != other.colorsFromCurrentTheme) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (currentThemeId?.hashCode() ?: 0)
      // List hashCode also depends on order; with a null currentThemeId and an empty list, the
      // cached value is (h*37+0)*37+1, where h is the unknown-field hash.
      result = result * 37 + colorsFromCurrentTheme.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    currentThemeId?.let { result += """currentThemeId=${it}""" }
    // A null id and an empty list are both left out, so a default ZPThemeGetter prints as
    // ZPThemeGetter{}.
    if (colorsFromCurrentTheme.isNotEmpty()) result += """colorsFromCurrentTheme=$colorsFromCurrentTheme"""
    return result.joinToString(prefix = "ZPThemeGetter{", separator = ", ", postfix = "}")
  }

  fun copy(
    currentThemeId: ZPOutput? = this.currentThemeId,
    colorsFromCurrentTheme: List<ZPThemeArgument> = this.colorsFromCurrentTheme,
    unknownFields: ByteString = this.unknownFields
  ): ZPThemeGetter = ZPThemeGetter(currentThemeId, colorsFromCurrentTheme, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPThemeGetter> = ThemeGetterAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ZPThemeGetter::class,
      "type.googleapis.com/ZPThemeGetter",
      Syntax.PROTO_3,
      null,
      "BusinessLogic.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
