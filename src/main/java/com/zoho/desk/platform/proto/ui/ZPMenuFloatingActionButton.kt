/*
 * Models a floating action button that opens into a menu, holding a closed-state icon, an
 * open-state icon, a list of ZPMenuItem entries and a ZPMenuFloatingActionButtonProperty block.
 * Instances are immutable, and copy is how a changed instance is made. The constructor hands the
 * companion ADAPTER and any retained unknownFields to Message, and encoding and decoding go
 * through that adapter. equals, hashCode and toString all read the same five values.
 */
package com.zoho.desk.platform.proto.ui

import proto.adapters.MenuFloatingActionButtonAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

/**
 * Optional message fields default to null and are left out of the encoding while null; property_
 * is written under the schema name property.
 */
public class ZPMenuFloatingActionButton(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonIcon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val iconContent: ZPFloatingActionButtonIcon? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonIcon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val openIconContent: ZPFloatingActionButtonIcon? = null,
  menu: List<ZPMenuItem> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.ui.ZPMenuFloatingActionButtonProperty#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "property",
    schemaIndex = 3,
  )
  public val property_: ZPMenuFloatingActionButtonProperty? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPMenuFloatingActionButton, Nothing>(ADAPTER, unknownFields) {
  /**
   * The annotation sits on the body property because the stored list must be the copy made below.
   * schemaIndex 2 keeps menu in its schema position between tags 2 and 4.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.ZPMenuItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * Keeps an immutable copy of the passed list, so later edits to the caller's list do not reach
   * this message.
   */
  public val menu: List<ZPMenuItem> = immutableCopyOf("menu", menu)

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun `newBuilder`(): Nothing = throw
      /**
       * This always throws; use copy to derive a changed instance.
       */
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPMenuFloatingActionButton) return false
    if (unknownFields != other.unknownFields) return false
    if (iconContent != other.iconContent) return false
    if (openIconContent != other.openIconContent) return false
    if (menu != other.menu) return false
    if (property_ != other.property_) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // super.hashCode caches the result, and 0 means it has not been computed yet; a value that
    // really hashes to 0 is just recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: if unknownFields hashes to 1, both icons are null, menu is empty (list hash 1)
      // and property_ is null, the steps give 37, 1369, 50654 and finally 1874198.
      result = result * 37 + (iconContent?.hashCode() ?: 0)
      result = result * 37 + (openIconContent?.hashCode() ?: 0)
      result = result * 37 + menu.hashCode()
      result = result * 37 + (property_?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (iconContent != null) result += """iconContent=$iconContent"""
    if (openIconContent != null) result += """openIconContent=$openIconContent"""
    // Null fields and an empty menu are skipped, so a default instance prints as
    // ZPMenuFloatingActionButton{}.
    if (menu.isNotEmpty()) result += """menu=$menu"""
    if (property_ != null) result += """property_=$property_"""
    return result.joinToString(prefix = "ZPMenuFloatingActionButton{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    iconContent: ZPFloatingActionButtonIcon? = this.iconContent,
    openIconContent: ZPFloatingActionButtonIcon? = this.openIconContent,
    menu: List<ZPMenuItem> = this.menu,
    property_: ZPMenuFloatingActionButtonProperty? = this.property_,
    unknownFields: ByteString = this.unknownFields,
  ): ZPMenuFloatingActionButton = ZPMenuFloatingActionButton(iconContent, openIconContent, menu,
      property_, unknownFields)

  public companion object {
    // Every constructor call passes ADAPTER to Message.
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPMenuFloatingActionButton> = MenuFloatingActionButtonAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        ZPMenuFloatingActionButton::class,
        "type.googleapis.com/ZPMenuFloatingActionButton",
        Syntax.PROTO_3,
        null,
        "UIBuilder.proto"
    )

    // Fixes the Java serialization version id.
    private const val serialVersionUID: Long = 0L
  }
}
