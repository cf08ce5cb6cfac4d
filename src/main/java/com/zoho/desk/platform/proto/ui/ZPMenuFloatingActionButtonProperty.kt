/*
 * Holds the settings of a menu floating action button: shared button settings, a ZPOpenMenuType
 * and an item spacing value. Instances are immutable, and copy is how a changed instance is made.
 * The constructor hands the companion ADAPTER and unknownFields to Message, and encoding and
 * decoding go through that adapter. equals, hashCode and toString all read the same four values.
 */
package com.zoho.desk.platform.proto.ui

import proto.adapters.ZPMenuFloatingActionButtonPropertyAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * verticalOpenType belongs to the ZPFabMenuOpenType oneof and has no OMIT_IDENTITY label, so its
 * presence is tracked as a oneof member. menuFabProperty and itemSpacing are left out of the
 * encoding while null.
 */
public class ZPMenuFloatingActionButtonProperty(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.ZPCommonFloatingActionButtonProperty#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val menuFabProperty: ZPCommonFloatingActionButtonProperty? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.ZPOpenMenuType#ADAPTER",
    oneofName = "ZPFabMenuOpenType",
    schemaIndex = 1,
  )
  public val verticalOpenType: ZPOpenMenuType? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val itemSpacing: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPMenuFloatingActionButtonProperty, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun `newBuilder`(): Nothing = throw
      /**
       * This always throws; copy takes the place of builders.
       */
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPMenuFloatingActionButtonProperty) return false
    if (unknownFields != other.unknownFields) return false
    if (menuFabProperty != other.menuFabProperty) return false
    if (verticalOpenType != other.verticalOpenType) return false
    if (itemSpacing != other.itemSpacing) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The result is cached in super.hashCode, and 0 means it has not been computed yet. Each step
    // multiplies by 37 and adds the next field, and a null field adds 0. For example,
    // unknownFields hashing to 1 with all three fields null gives 37, 1369 and 50653.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (menuFabProperty?.hashCode() ?: 0)
      result = result * 37 + (verticalOpenType?.hashCode() ?: 0)
      result = result * 37 + (itemSpacing?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (menuFabProperty != null) result += """menuFabProperty=$menuFabProperty"""
    // Only fields that are set are printed, so an instance with nothing set prints
    // ZPMenuFloatingActionButtonProperty{}.
    if (verticalOpenType != null) result += """verticalOpenType=$verticalOpenType"""
    if (itemSpacing != null) result += """itemSpacing=$itemSpacing"""
    return result.joinToString(prefix = "ZPMenuFloatingActionButtonProperty{", separator = ", ",
        postfix = "}")
  }

  /**
   * Each argument left out keeps this instance's value, unknownFields included, so bytes from
   * undeclared fields carry over into the copy.
   */
  public fun copy(
    menuFabProperty: ZPCommonFloatingActionButtonProperty? = this.menuFabProperty,
    verticalOpenType: ZPOpenMenuType? = this.verticalOpenType,
    itemSpacing: ZPInputParam? = this.itemSpacing,
    unknownFields: ByteString = this.unknownFields,
  ): ZPMenuFloatingActionButtonProperty = ZPMenuFloatingActionButtonProperty(menuFabProperty,
      verticalOpenType, itemSpacing, unknownFields)

  public companion object {
    // ADAPTER is passed to Message by every constructor call.
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPMenuFloatingActionButtonProperty> =
        ZPMenuFloatingActionButtonPropertyAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        ZPMenuFloatingActionButtonProperty::class,
        "type.googleapis.com/ZPMenuFloatingActionButtonProperty",
        Syntax.PROTO_3,
        null,
        "UIBuilder.proto"
    ) as ProtoAdapter<ZPMenuFloatingActionButtonProperty>

    private const val serialVersionUID: Long = 0L
  }
}
