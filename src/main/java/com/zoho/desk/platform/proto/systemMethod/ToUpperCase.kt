/*
 * Carries a single optional string input, inputString at tag 1, as an immutable proto3 message
 * from SystemMethods.proto, along with unknown field bytes retained from decoding. Callers create
 * or derive instances with the constructor or copy. Value equality and the cached hash both cover
 * unknownFields and inputString. The companion ToUpperCaseAdapter is the only serializer and is
 * also passed to the Message superclass.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.ToUpperCaseAdapter
import kotlin.jvm.JvmField

class ToUpperCase(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val inputString: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToUpperCase, Nothing>(ADAPTER, unknownFields) {

  /**
   * Omitted arguments fall back to the current values, so copy() with no arguments yields an equal
   * but distinct instance.
   */
  fun copy(inputString: ZPInputParam? = this.inputString, unknownFields: ByteString = this.unknownFields):
      ToUpperCase = ToUpperCase(inputString, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToUpperCase) return false
    // Differences in preserved unknown bytes alone make two messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (inputString != other.inputString) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is stored in Message's hashCode field, and a result of 0 triggers recomputation
    // each time. Example: unknownFields hash 3 and inputString hash 4 give 3 * 37 + 4 = 115.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (inputString?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null inputString is not printed, so an empty message prints ToUpperCase{}.
    if (inputString != null) result += """inputString=${inputString}"""
    return result.joinToString(prefix = "ToUpperCase{", separator = ", ", postfix = "}")
  }

  @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://" +
      "square.github.io/wire/wire_compiler/#kotlin")
  /**
   * This always throws AssertionError because builders are unavailable here.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://" +
      "square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    // Every ToUpperCase is serialized through this static adapter instance.
    @JvmField
    val ADAPTER: ProtoAdapter<ToUpperCase> = ToUpperCaseAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ToUpperCase::class,
      "type.googleapis.com/ToUpperCase",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
