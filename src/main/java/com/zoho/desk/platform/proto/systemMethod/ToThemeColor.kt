/*
 * Describes a theme-dependent color as an immutable proto3 message from SystemMethods.proto. It
 * holds a light and a dark ZPInputParam at tags 1 and 2, plus a ZPColor.HexStringType at tag 3
 * saying how the hex strings are read. Equality, hashing and toString all cover the three fields
 * and the preserved unknown bytes. Serialization goes only through the companion
 * ToThemeColorAdapter, which is also passed to the Message superclass.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPColor
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.ToThemeColorAdapter
import kotlin.jvm.JvmField

class ToThemeColor(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val lightColorHexString: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val darkColorHexString: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPColor${'$'}HexStringType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val hexStringType: ZPColor.HexStringType = ZPColor.HexStringType.RGB,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToThemeColor, Nothing>(ADAPTER, unknownFields) {

  /**
   * This returns a new message and leaves the receiver unchanged. For example, copy(hexStringType
   * = x) keeps both color params and the unknown bytes.
   */
  fun copy(
    lightColorHexString: ZPInputParam? = this.lightColorHexString,
    darkColorHexString: ZPInputParam? = this.darkColorHexString,
    hexStringType: ZPColor.HexStringType = this.hexStringType,
    unknownFields: ByteString = this.unknownFields,
  ): ToThemeColor = ToThemeColor(lightColorHexString, darkColorHexString, hexStringType, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToThemeColor) return false
    // Fields are checked one by one, and the first mismatch, starting with unknownFields, returns
    // false.
    if (unknownFields != other.unknownFields) return false
    if (lightColorHexString != other.lightColorHexString) return false
    if (darkColorHexString != other.darkColorHexString) return false
    if (hexStringType != other.hexStringType) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in Message's hashCode field, so it is computed once unless it comes out
    // as 0. Example: with unknownFields hashing to 1, both params null and the enum hashing to 2,
    // the steps are 1 → 37 → 1369 → 1369 * 37 + 2 = 50655.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (lightColorHexString?.hashCode() ?: 0)
      result = result * 37 + (darkColorHexString?.hashCode() ?: 0)
      result = result * 37 + hexStringType.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (lightColorHexString != null) result += """lightColorHexString=${lightColorHexString}"""
    if (darkColorHexString != null) result += """darkColorHexString=${darkColorHexString}"""
    // Unlike the nullable params, hexStringType is always printed, so a default message prints
    // ToThemeColor{hexStringType=RGB}.
    result += """hexStringType=$hexStringType"""
    return result.joinToString(prefix = "ToThemeColor{", separator = ", ", postfix = "}")
  }

  @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://" +
      "square.github.io/wire/wire_compiler/#kotlin")
  /**
   * This always throws AssertionError, so callers use copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://" +
      "square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    // A static field for Java callers, through which all encoding and decoding of ToThemeColor
    // runs.
    @JvmField
    val ADAPTER: ProtoAdapter<ToThemeColor> = ToThemeColorAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ToThemeColor::class,
      "type.googleapis.com/ToThemeColor",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
