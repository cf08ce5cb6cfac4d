/*
 * Describes a collapsing header as an immutable proto3 message holding an optional ZPSegment under
 * tag 1 and an optional ZPScrollViewAction under tag 2. Any unrecognized field bytes are kept in
 * unknownFields. Encoding, decoding and redaction go through ZPCollapsingHeaderAdapter, which the
 * companion builds with this message's type URL and schema file name.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.ui.item.ZPScrollViewAction
import okio.ByteString
import proto.adapters.ZPCollapsingHeaderAdapter

class ZPCollapsingHeader(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.ZPSegment#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val collapsingHeaderSegment: ZPSegment? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPScrollViewAction#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val action: ZPScrollViewAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPCollapsingHeader, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    collapsingHeaderSegment: ZPSegment? = this.collapsingHeaderSegment,
    action: ZPScrollViewAction? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): ZPCollapsingHeader = ZPCollapsingHeader(collapsingHeaderSegment, action, unknownFields)

  /**
   * Unknown bytes must match as well as both fields, so copies that differ only in retained
   * unknown bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPCollapsingHeader) return false
    if (unknownFields != other.unknownFields) return false
    if (collapsingHeaderSegment != other.collapsingHeaderSegment) return false
    if (action != other.action) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field. With segment hash S, action hash A and unknown hash U,
   * the result is (U*37+S)*37+A, with a null field counting as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (collapsingHeaderSegment?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Prints only non-null fields and never shows unknownFields; with both fields null the text is
   * ZPCollapsingHeader{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (collapsingHeaderSegment != null) result += """collapsingHeaderSegment=$collapsingHeaderSegment"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "ZPCollapsingHeader{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPCollapsingHeader> = ZPCollapsingHeaderAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ZPCollapsingHeader::class,
      "type.googleapis.com/ZPCollapsingHeader",
      Syntax.PROTO_3,
      null,
      "UIBuilder.proto",
    )

    private const val serialVersionUID: Long = 0L
  }
}
