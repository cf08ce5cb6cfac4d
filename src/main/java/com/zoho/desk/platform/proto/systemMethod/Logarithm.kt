/*
 * Defines an immutable proto3 message with two optional ZPInputParam fields, value_ at tag 1 and
 * base at tag 2, serialized by LogarithmAdapter. Equality, a cached hash, toString and copy treat
 * the two fields and the unknown-field bytes as the message's value.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.LogarithmAdapter
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Either field may be null, meaning it is not set; unknownFields keeps unrecognised tags.
 */
public class Logarithm(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val value_: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val base: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Logarithm, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError; unavailable from Kotlin.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Logarithm) return false
    // All three of unknownFields, value_ and base must match.
    if (unknownFields != other.unknownFields) return false
    if (value_ != other.value_) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    // With both fields null the result is unknownFields.hashCode() * 1369 (37 * 37); 0 in the
    // cache means recompute.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (value_?.hashCode() ?: 0)
      result = result * 37 + (base?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (value_ != null) result += """value_=$value_"""
    if (base != null) result += """base=$base"""
    // Prints only the fields that are set, value_ before base.
    return result.joinToString(prefix = "Logarithm{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to this message's value, so copy(base = b) changes only base.
   */
  public fun copy(
    value_: ZPInputParam? = this.value_,
    base: ZPInputParam? = this.base,
    unknownFields: ByteString = this.unknownFields,
  ): Logarithm = Logarithm(value_, base, unknownFields)

  public companion object {
    // Custom adapter configured with a type URL, proto3 syntax and SystemMethods.proto as the
    // source.
    @JvmField
    public val ADAPTER: ProtoAdapter<Logarithm> = LogarithmAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Logarithm::class,
      "type.googleapis.com/Logarithm",
      PROTO_3,
      null,
      "SystemMethods.proto",
    )

    private const val serialVersionUID: Long = 0L
  }
}
