/*
 * Describes a color as a hex string plus a HexStringType tag: RGB, RGBA or ARGB. Both fields use
 * identity omission, so an empty string and RGB, whose wire value is 0, are left out when
 * encoding. The nested enum maps wire integers to constants through fromValue, and the companion
 * adapters connect both types to the Message base class.
 */
package com.zoho.desk.platform.proto.type

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString
import com.squareup.wire.internal.sanitize

class ZPColor(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val hexString: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPColor${'$'}HexStringType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val hexStringType: HexStringType = com.zoho.desk.platform.proto.type.ZPColor.HexStringType.RGB,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPColor, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    hexString: String = this.hexString,
    hexStringType: HexStringType = this.hexStringType,
    unknownFields: ByteString = this.unknownFields,
  ): ZPColor = ZPColor(hexString, hexStringType, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPColor) return false
    if (unknownFields != other.unknownFields) return false
    if (hexString != other.hexString) return false
    if (hexStringType != other.hexStringType) return false
    return true
  }

  /**
   * hexStringType contributes its enum constant's hash, which is an identity hash, so the cached
   * value is only meaningful within one running process.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + hexString.hashCode()
      result = result * 37 + hexStringType.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Both fields are always printed, e.g. ZPColor("FF0000") gives ZPColor{hexString=FF0000,
   * hexStringType=RGB}.
   */
  override fun toString(): String {
    val result = ArrayList<String>()
    result += """hexString=${sanitize(hexString)}"""
    result += """hexStringType=$hexStringType"""
    return result.joinToString(prefix = "ZPColor{", separator = ", ", postfix = "}")
  }

  /**
   * Always throws AssertionError; use the constructor or copy.
   */
  @Deprecated(message = "Builders are not available in this build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPColor> = ZPColorAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ZPColor::class,
      Syntax.PROTO_3,
    )

    // Fixed serial version for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }

  /**
   * value is the integer written on the wire; RGB's 0 is the proto3 identity value and matches the
   * constructor default.
   */
  public enum class HexStringType(
    override val value: Int,
  ) : WireEnum {
    RGB(0),
    RGBA(1),
    ARGB(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<HexStringType> = HexStringTypeAdapter(
        HexStringType::class,
        Syntax.PROTO_3,
        RGB,
      ) as ProtoAdapter<ZPColor.HexStringType>

      /**
       * Maps a wire integer back to its constant, e.g. 1 gives RGBA; anything outside 0 to 2, such
       * as 3 or -1, gives null rather than throwing.
       */
      @JvmStatic
      public fun fromValue(value: Int): HexStringType? = when (value) {
        0 -> RGB
        1 -> RGBA
        2 -> ARGB
        else -> null
      }
    }
  }
}
