/*
 * Holds a proto3 theme color: an optional name and separate ZPColor values for light and dark
 * appearance, plus unrecognized wire data in unknownFields. Instances are immutable, and copy
 * builds a new instance with chosen fields replaced. The companion ADAPTER, a ZPThemeColorAdapter,
 * is also handed to the Message base class and does all encoding and decoding. Equality and
 * hashing take unknownFields into account as well as the three fields.
 */
package com.zoho.desk.platform.proto.type

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import proto.adapters.ZPThemeColorAdapter

/**
 * The tag numbers in the WireField annotations fix each field's wire number; schemaIndex gives its
 * position in the schema.
 */
class ZPThemeColor(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  val colorName: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val lightColor: ZPColor? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val darkColor: ZPColor? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPThemeColor, Nothing>(ADAPTER, unknownFields) {
  /**
   * This method always throws AssertionError, so instances must be made through the constructor or
   * copy.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    colorName: String? = this.colorName,
    lightColor: ZPColor? = this.lightColor,
    darkColor: ZPColor? = this.darkColor,
    unknownFields: ByteString = this.unknownFields,
  ): ZPThemeColor = ZPThemeColor(colorName, lightColor, darkColor, unknownFields)

  /**
   * Two instances that differ only in unknownFields are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPThemeColor) return false
    if (unknownFields != other.unknownFields) return false
    if (colorName != other.colorName) return false
    if (lightColor != other.lightColor) return false
    if (darkColor != other.darkColor) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode field, where 0 means not yet computed. A
   * message whose hash really works out to 0 is therefore recomputed on each call. Null fields add
   * 0 before the next multiply by 37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (colorName?.hashCode() ?: 0)
      result = result * 37 + (lightColor?.hashCode() ?: 0)
      result = result * 37 + (darkColor?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and colorName goes through sanitize. With just lightColor
   * set, the result is "ZPThemeColor{lightColor=...}", and with no fields set it is
   * "ZPThemeColor{}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (colorName != null) result += """colorName=${sanitize(colorName)}"""
    if (lightColor != null) result += """lightColor=$lightColor"""
    if (darkColor != null) result += """darkColor=$darkColor"""
    return result.joinToString(prefix = "ZPThemeColor{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Encoding and decoding go through ZPThemeColorAdapter under this type URL and source file name.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPThemeColor> = ZPThemeColorAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPThemeColor::class, 
      "type.googleapis.com/ZPThemeColor", 
      PROTO_3, 
      null,
      "Type.proto"
    )
  }
}
