/*
 * Immutable proto3 message with two optional ZPInputParam values, base at tag 1 and exponent at
 * tag 2, plus unrecognised wire bytes in unknownFields. The companion ADAPTER is given to the
 * Message base class and performs encoding and decoding. equals, hashCode and toString each read
 * both fields and unknownFields, and copy is the way to derive a changed instance.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.PowerAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

public class Power(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val base: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val exponent: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Power, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so Power instances come only from the constructor or copy.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unspecified arguments keep their current values, so copy(exponent = e) keeps base and
   * unknownFields.
   */
  public fun copy(
    base: ZPInputParam? = this.base,
    exponent: ZPInputParam? = this.exponent,
    unknownFields: ByteString = this.unknownFields
  ): Power = Power(base, exponent, unknownFields)

  /**
   * The fields are compared as unknownFields, then base, then exponent. Two nulls in a slot count
   * as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Power) return false
    if (unknownFields != other.unknownFields) return false
    if (base != other.base) return false
    if (exponent != other.exponent) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field once it is non-zero. A zero result is
   * recomputed on every call. With both fields null, the result is unknownFields.hashCode() * 1369
   * (37 squared), wrapping on overflow.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + base.hashCode()
      result = result * 37 + exponent.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are dropped, so an unset message prints Power{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (base != null) result += """base=$base"""
    if (exponent != null) result += """exponent=$exponent"""
    return result.joinToString(prefix = "Power{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * The explicit cast gives ADAPTER the ProtoAdapter<Power> type that the Message constructor
     * receives. The null argument is the identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Power> = PowerAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Power::class,
      "type.googleapis.com/Power",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    ) as ProtoAdapter<Power>}
  }
