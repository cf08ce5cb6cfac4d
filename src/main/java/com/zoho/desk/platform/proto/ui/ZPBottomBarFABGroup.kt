/*
 * Groups floating action buttons under a string key, with optional layout properties, as an
 * immutable proto3 message value. The constructor parameter fabList goes through Wire's
 * immutableCopyOf, and the body property holds the result, so the message keeps its own read-only
 * list. Equality, hashing and toString cover key, fabList, property_ and unknownFields. Encoding
 * and decoding are handed to ZPBottomBarFABGroupAdapter through the companion ADAPTER.
 */
package com.zoho.desk.platform.proto.ui

import proto.adapters.ZPBottomBarFABGroupAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

class ZPBottomBarFABGroup(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val key: String = "",
  fabList: List<ZPFloatingActionButton> = emptyList(),
  @field:WireField(
    tag = 3,
    declaredName = "property",
    adapter = "com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroupProperty#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val property_: ZPBottomBarFABGroupProperty? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPBottomBarFABGroup, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than the constructor because the stored list is derived from the
   * parameter. The REPEATED label with tag 2 and schemaIndex 1 places it between key and property_
   * in schema order.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.ZPFloatingActionButton#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  public val fabList: List<ZPFloatingActionButton> = immutableCopyOf("fabList", fabList)

  @Deprecated(
    message = "",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws. Use copy to change fields.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build;" +
      " see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPBottomBarFABGroup) return false
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (fabList != other.fabList) return false
    if (property_ != other.property_) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the message's hashCode field; 0 means not yet computed.
    var result = super.hashCode
    if (result == 0) {
      // This grouping gives the same value as the step-by-step form. For example, with hashes u,
      // k, f and p for the four parts, the result is ((u*37 + k)*37 + f)*37 + p, with p being 0
      // when property_ is null.
      result = ((unknownFields.hashCode() * 37 + key.hashCode()) * 37 + fabList.hashCode()) * 37
      result += property_?.hashCode() ?: 0
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = ArrayList<String>()
    // key is always printed, even when it is "", and it passes through sanitize first. An empty
    // fabList and a null property_ are left out.
    result += """key=${sanitize(key)}"""
    if (fabList.isNotEmpty()) result += """fabList=$fabList"""
    if (property_ != null) result += "property_=$property_"
    return result.joinToString(separator = ", ", prefix = "ZPBottomBarFABGroup{", postfix = "}")
  }

  /**
   * Passing a list here runs it through immutableCopyOf again in the constructor.
   */
  public fun copy(
    key: String = this.key,
    fabList: List<ZPFloatingActionButton> = this.fabList,
    property_: ZPBottomBarFABGroupProperty? = this.property_,
    unknownFields: ByteString = this.unknownFields
  ): ZPBottomBarFABGroup = ZPBottomBarFABGroup(key, fabList, property_, unknownFields)

  public companion object {
    // Besides encoding and proto3 syntax, this adapter receives a type URL and the schema file
    // name "UIBuilder.proto".
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPBottomBarFABGroup> = ZPBottomBarFABGroupAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        ZPBottomBarFABGroup::class,
        "type.googleapis.com/ZPBottomBarFABGroup",
        Syntax.PROTO_3,
        null,
        "UIBuilder.proto",
      )
  }
}
