/*
 * Holds a repeated list of bottom-bar FAB groups as an immutable proto3 message, with value
 * equality, a cached hash and a copy method in place of builders. Encoding and decoding go through
 * the shared ADAPTER in the companion object, which the Message base class receives at
 * construction together with any unknown fields.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import proto.adapters.BottomBarFABGroupViewAdapter
import okio.ByteString
import com.squareup.wire.internal.immutableCopyOf

class ZPBottomBarFABGroupView(
  fabGroupList: List<ZPBottomBarFABGroup> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPBottomBarFABGroupView, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is repeated, so an empty list means no groups and nothing is written for this field.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroup#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * immutableCopyOf gets the field name as well as the list, and the resulting list can't be
   * changed through this property.
   */
  public val fabGroupList: List<ZPBottomBarFABGroup> = immutableCopyOf("fabGroupList", fabGroupList)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Builders are hidden from Kotlin, and calling this always throws AssertionError, so changes
   * must go through copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPBottomBarFABGroupView) return false
    if (unknownFields != other.unknownFields) return false
    if (fabGroupList != other.fabGroupList) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode field comes from Message and 0 means not yet computed, so a message whose hash
    // works out to 0 is recomputed on every call but still returns the same value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With unknownFields hash u and list hash L the result is u*37+L, and Int overflow simply
      // wraps.
      result = result * 37 + fabGroupList.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = arrayListOf<String>()
    // An empty list is left out, so an empty message prints as ZPBottomBarFABGroupView{}.
    if (fabGroupList.isNotEmpty()) result += """fabGroupList=$fabGroupList"""
    return result.joinToString(prefix = "ZPBottomBarFABGroupView{", separator = ", ", postfix =
        "}")
  }

  public fun copy(fabGroupList: List<ZPBottomBarFABGroup> = this.fabGroupList,
      unknownFields: ByteString = this.unknownFields): ZPBottomBarFABGroupView =
      ZPBottomBarFABGroupView(fabGroupList, unknownFields)

  public companion object {
    // JvmField exposes ADAPTER as a static field for Java callers, and the adapter is given the
    // type URL, proto3 syntax and source file name.
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPBottomBarFABGroupView> =
        BottomBarFABGroupViewAdapter(FieldEncoding.LENGTH_DELIMITED, ZPBottomBarFABGroupView::class,
        "type.googleapis.com/ZPBottomBarFABGroupView", Syntax.PROTO_3, null, "UIBuilder.proto") as ProtoAdapter<ZPBottomBarFABGroupView>
  }
}
