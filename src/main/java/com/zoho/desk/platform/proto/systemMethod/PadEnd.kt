/*
 * Immutable proto3 message that carries three optional ZPInputParam values under tags 1 to 3, with
 * any wire bytes it does not recognise kept in unknownFields. The companion ADAPTER is passed to
 * the Message base class, which uses it to encode and decode. equals, hashCode and toString all
 * read those same three fields. A changed value is made only through copy or the constructor,
 * because the builder always throws.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.PadEndAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

public class PadEnd(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val inputString: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val length: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val padString: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PadEnd, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so this type cannot be built through a builder.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    inputString: ZPInputParam? = this.inputString,
    length: ZPInputParam? = this.length,
    padString: ZPInputParam? = this.padString,
    unknownFields: ByteString = this.unknownFields
  ): PadEnd = PadEnd(inputString, length, padString, unknownFields)

  /**
   * unknownFields is compared first, then the three fields in tag order. Two nulls in the same
   * slot compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PadEnd) return false
    if (unknownFields != other.unknownFields) return false
    if (inputString != other.inputString) return false
    if (length != other.length) return false
    if (padString != other.padString) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field. A computed value of 0 looks unset, so it
   * is recomputed on every call. With all fields null, each step adds 0, which gives
   * unknownFields.hashCode() times 37 cubed (50653), wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + inputString.hashCode()
      result = result * 37 + length.hashCode()
      result = result * 37 + padString.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped, so an empty message prints as PadEnd{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (inputString != null) result += """inputString=$inputString"""
    if (length != null) result += """length=$length"""
    if (padString != null) result += """padString=$padString"""
    return result.joinToString(prefix = "PadEnd{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * The null argument is the adapter's identity value. SystemMethods.proto names the schema the
     * type belongs to.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<PadEnd> = PadEndAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      PadEnd::class,
      "type.googleapis.com/PadEnd",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )}
  }
