/*
 * Describes one entry of a floating action button menu: a string key, button content, text content
 * and button settings. Instances are immutable, and copy is how a changed instance is made.
 * Encoding and decoding go through the companion ADAPTER. unknownFields keeps bytes from fields
 * that are not declared here. equals, hashCode and toString read the same five values.
 */
package com.zoho.desk.platform.proto.ui

import proto.adapters.MenuItemAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * key is never null and defaults to the empty string. Under OMIT_IDENTITY, a key at that default
 * is left out of the encoding, just like the message fields while they are null.
 */
public class ZPMenuItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val key: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.ZPDefaultFloatingActionButton#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val fabContent: ZPDefaultFloatingActionButton? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val textContent: ZPFloatingActionButtonText? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonProperty#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "property",
    schemaIndex = 3,
  )
  public val property_: ZPFloatingActionButtonProperty? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPMenuItem, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun `newBuilder`(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPMenuItem) return false
    // unknownFields is compared first, so two entries that differ only in unrecognised bytes are
    // not equal.
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (fabContent != other.fabContent) return false
    if (textContent != other.textContent) return false
    if (property_ != other.property_) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // key is never null, so its hash is added directly, while each null field adds 0. If
      // unknownFields hashes to 1, key hashes to h and the other fields are null, the result is
      // (37+h)*37*37*37.
      result = result * 37 + key.hashCode()
      result = result * 37 + (fabContent?.hashCode() ?: 0)
      result = result * 37 + (textContent?.hashCode() ?: 0)
      result = result * 37 + (property_?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // key is always printed, even at its default, and passes through sanitize first; the other
    // fields appear only when set.
    result += """key=${sanitize(key)}"""
    if (fabContent != null) result += """fabContent=$fabContent"""
    if (textContent != null) result += """textContent=$textContent"""
    if (property_ != null) result += """property_=$property_"""
    return result.joinToString(prefix = "ZPMenuItem{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument left out keeps the current value, unknownFields included.
   */
  public fun copy(
    key: String = this.key,
    fabContent: ZPDefaultFloatingActionButton? = this.fabContent,
    textContent: ZPFloatingActionButtonText? = this.textContent,
    property_: ZPFloatingActionButtonProperty? = this.property_,
    unknownFields: ByteString = this.unknownFields,
  ): ZPMenuItem = ZPMenuItem(key, fabContent, textContent, property_, unknownFields)

  public companion object {
    // ZPMenuFloatingActionButton names this adapter for its repeated menu field.
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPMenuItem> = MenuItemAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        ZPMenuItem::class,
        "type.googleapis.com/ZPMenuItem",
        Syntax.PROTO_3,
        null,
        "UIBuilder.proto"
    ) as ProtoAdapter<ZPMenuItem>

    private const val serialVersionUID: Long = 0L
  }
}
