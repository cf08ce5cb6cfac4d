/*
 * Models a check with three arguments, an input string, a substring and an ignore-case flag, each
 * a nullable ZPInputParam, as a Wire proto3 message serialized through ContainsAdapter. The fields
 * are read-only constructor properties, and copy puts the chosen ones into a new instance. equals,
 * hashCode and toString all treat a null field as absent.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.ContainsAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Tags 1 to 3 fix the field numbers on the wire; ignoreCase is declared without the OMIT_IDENTITY
 * label that the first two fields carry, so it keeps Wire's default label.
 */
class Contains(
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
  public val substring: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 2,
  )
  public val ignoreCase: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Contains, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    inputString: ZPInputParam? = this.inputString,
    substring: ZPInputParam? = this.substring,
    ignoreCase: ZPInputParam? = this.ignoreCase,
    unknownFields: ByteString = this.unknownFields,
  ): Contains = Contains(inputString, substring, ignoreCase, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Contains) return false
    // Unknown fields count toward equality: two messages with the same three params but different
    // unknown bytes kept from decoding are unequal.
    if (unknownFields != other.unknownFields) return false
    if (inputString != other.inputString) return false
    if (substring != other.substring) return false
    if (ignoreCase != other.ignoreCase) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Each null field adds 0; e.g. with only substring set, the hash is ((u*37)*37 + s)*37, where
    // u and s are the unknownFields and substring hashes.
    result = result * 37 + (inputString?.hashCode() ?: 0)
    result = result * 37 + (substring?.hashCode() ?: 0)
    result = result * 37 + (ignoreCase?.hashCode() ?: 0)
    super.hashCode = result
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (inputString != null) result += """inputString=$inputString"""
    if (substring != null) result += """substring=$substring"""
    if (ignoreCase != null) result += """ignoreCase=$ignoreCase"""
    return result.joinToString(prefix = "Contains{", separator = ", ", postfix = "}")
  }

  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Contains> = ContainsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Contains::class,
      "type.googleapis.com/Contains",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
