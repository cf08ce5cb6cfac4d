/*
 * Describes where a bottom bar's floating action button group sits and how it is spaced, as an
 * immutable proto3 message. The only non-null setting is position, which defaults to
 * ZPHorizontalAlignment.start. The intersection type, margin and spacing are nullable, and null
 * means not set. As in the sibling messages, unknownFields take part in equality and hashing, copy
 * replaces builders, and BottomBarFabGroupPropertyAdapter does the wire work through the companion
 * ADAPTER.
 */
package com.zoho.desk.platform.proto.ui

import proto.adapters.BottomBarFabGroupPropertyAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment
import okio.ByteString

/**
 * position cannot be null. Under OMIT_IDENTITY, a value equal to its default is left out when
 * encoded, so a decoded message without the field reads back as start.
 */
class ZPBottomBarFABGroupProperty(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val position: ZPHorizontalAlignment = ZPHorizontalAlignment.start,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.ZPBottomFABIntersectionType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val intersectionType: ZPBottomFABIntersectionType? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val fabMargin: ZPInputParam? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val fabSpacing: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPBottomBarFABGroupProperty, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build;" +
      " see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPBottomBarFABGroupProperty) return false
    if (unknownFields != other.unknownFields) return false
    if (position != other.position) return false
    // intersectionType is compared by reference-free equality, and null is equal only to null.
    if (intersectionType != other.intersectionType) return false
    if (fabMargin != other.fabMargin) return false
    if (fabSpacing != other.fabSpacing) return false
    return true
  }

  /**
   * Folds unknownFields, position, intersectionType, fabMargin and fabSpacing in that order,
   * multiplying by 37 each time. A computed 0 is not cached.
   */
  public override fun hashCode(): Int {
    // Cached in the message's hashCode field; 0 means not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // No null check is needed here because position is non-null.
      result = result * 37 + position.hashCode()
      result = result * 37 + (intersectionType?.hashCode() ?: 0)
      result = result * 37 + (fabMargin?.hashCode() ?: 0)
      result = result * 37 + (fabSpacing?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = ArrayList<String>()
    // position is always listed, even when it is the default start. The other three appear only
    // when non-null, so a default instance prints as
    // "ZPBottomBarFABGroupProperty{position=start}".
    result += "position=$position"
    if (intersectionType != null) result += "intersectionType=$intersectionType"
    if (fabMargin != null) result += """fabMargin=$fabMargin"""
    if (fabSpacing != null) result += """fabSpacing=$fabSpacing"""
    return result.joinToString(separator = ", ", prefix = "ZPBottomBarFABGroupProperty{",
        postfix = "}")
  }

  /**
   * For example, copy(fabSpacing = null) keeps position, intersectionType, fabMargin and
   * unknownFields and clears only the spacing.
   */
  public fun copy(
    position: ZPHorizontalAlignment = this.position,
    intersectionType: ZPBottomFABIntersectionType? = this.intersectionType,
    fabMargin: ZPInputParam? = this.fabMargin,
    fabSpacing: ZPInputParam? = this.fabSpacing,
    unknownFields: ByteString = this.unknownFields
  ): ZPBottomBarFABGroupProperty = ZPBottomBarFABGroupProperty(position, intersectionType,
      fabMargin, fabSpacing, unknownFields)

  public companion object {
    // This is the adapter each instance hands to Message. It is created with a type URL and the
    // schema file name "UIBuilder.proto", alongside length-delimited encoding and proto3 syntax.
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPBottomBarFABGroupProperty> =
        BottomBarFabGroupPropertyAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        ZPBottomBarFABGroupProperty::class,
        "type.googleapis.com/ZPBottomBarFABGroupProperty",
        Syntax.PROTO_3,
        null,
        "UIBuilder.proto",
      )
  }
}
