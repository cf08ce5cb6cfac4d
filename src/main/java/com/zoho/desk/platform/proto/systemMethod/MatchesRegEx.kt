/*
 * Holds a MatchesRegEx message whose three parameters, inputString, regEx and ignoreCase, are each
 * a ZPInputParam rather than a plain value, with unrecognised bytes kept in unknownFields. All
 * three are nullable and are left out of the encoding while at their default. No matching happens
 * in this class. copy, equals, hashCode and toString each cover the same three parameters plus
 * unknownFields.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.MatchesRegExAdapter
import kotlin.jvm.JvmField

class MatchesRegEx(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val inputString: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val regEx: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val ignoreCase: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MatchesRegEx, Nothing>(ADAPTER, unknownFields) {

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MatchesRegEx> = MatchesRegExAdapter(
        encoding = FieldEncoding.LENGTH_DELIMITED,
        type = MatchesRegEx::class,
        typeUrl = "type.googleapis.com/MatchesRegEx",
        syntax = Syntax.PROTO_3,
        identity = null,
        sourceFile = "SystemMethods.proto"
    )
    /**
     * Message is Serializable, and this fixed id keeps serialized instances readable across
     * rebuilds of the class.
     */
    private const val serialVersionUID: Long = 0L
  }

  fun copy(
    inputString: ZPInputParam? = this.inputString,
    regEx: ZPInputParam? = this.regEx,
    ignoreCase: ZPInputParam? = this.ignoreCase,
    unknownFields: ByteString = this.unknownFields
  ): MatchesRegEx = MatchesRegEx(inputString, regEx, ignoreCase, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MatchesRegEx) return false
    // unknownFields is compared before the parameters, so instances decoded from bytes with
    // different extra fields are unequal even when all three parameters match.
    if (unknownFields != other.unknownFields) return false
    if (inputString != other.inputString) return false
    if (regEx != other.regEx) return false
    if (ignoreCase != other.ignoreCase) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // With only regEx set, the hash is ((u*37)*37+r)*37, where u is the hash of unknownFields and
    // r is the hash of regEx. The value is cached unless it comes out as 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + inputString.hashCode()
      result = result * 37 + regEx.hashCode()
      result = result * 37 + ignoreCase.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each null parameter is skipped, so MatchesRegEx(regEx = r) prints only regEx, using the
    // toString of r.
    if (inputString != null) result += """inputString=$inputString"""
    if (regEx != null) result += """regEx=$regEx"""
    if (ignoreCase != null) result += """ignoreCase=$ignoreCase"""
    return result.joinToString(prefix = "MatchesRegEx{", separator = ", ", postfix = "}")
  }

  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing =
    throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin"
    )
}
