/*
 * Describes a bottom navigation bar as an immutable proto3 message with two optional nested
 * messages, a ZPSegment and a ZPBottomBarFABGroupView. Each nested message is encoded through the
 * ADAPTER named in its WireField annotation. The companion's ADAPTER handles the outer message.
 * Changes go through copy, which builds a new instance, and both equality and the cached hash
 * cover both fields plus the unknown fields.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import proto.adapters.ZPBottomNavigationBarAdapter
import okio.ByteString

/**
 * Both fields are marked OMIT_IDENTITY, so a null value is left off the wire, and decoding a
 * message without that field leaves it null.
 */
class ZPBottomNavigationBar(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.ZPSegment#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val bottomNavigationSegment: ZPSegment? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroupView#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val fabGroupView: ZPBottomBarFABGroupView? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPBottomNavigationBar, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError, because builders are hidden from Kotlin and copy is the
   * supported way to change fields.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two bars are equal only when unknownFields, segment and FAB group view all match, and two
   * nulls in the same field count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPBottomNavigationBar) return false
    if (unknownFields != other.unknownFields) return false
    if (bottomNavigationSegment != other.bottomNavigationSegment) return false
    if (fabGroupView != other.fabGroupView) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (bottomNavigationSegment?.hashCode() ?: 0)
      // With unknownFields hash u, segment hash s and view hash v, the result is (u*37+s)*37+v,
      // and a null field counts as 0.
      result = result * 37 + (fabGroupView?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a bar with only a segment prints
    // ZPBottomNavigationBar{bottomNavigationSegment=...}.
    if (bottomNavigationSegment != null) result +=
        """bottomNavigationSegment=$bottomNavigationSegment"""
    if (fabGroupView != null) result += """fabGroupView=$fabGroupView"""
    return result.joinToString(prefix = "ZPBottomNavigationBar{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments you leave out keep their current values, so copy(fabGroupView = null) drops the FAB
   * group but keeps the segment and the unknown fields.
   */
  public fun copy(bottomNavigationSegment: ZPSegment? = this.bottomNavigationSegment,
      fabGroupView: ZPBottomBarFABGroupView? = this.fabGroupView, unknownFields: ByteString =
      this.unknownFields): ZPBottomNavigationBar =
      ZPBottomNavigationBar(bottomNavigationSegment, fabGroupView, unknownFields)

  public companion object {
    // The adapter gets the type URL, proto3 syntax and the source file name, and it is exposed to
    // Java as a static field through JvmField.
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPBottomNavigationBar> =
        ZPBottomNavigationBarAdapter(FieldEncoding.LENGTH_DELIMITED, ZPBottomNavigationBar::class,
        "type.googleapis.com/ZPBottomNavigationBar", Syntax.PROTO_3, null, "UIBuilder.proto")
  }
}
