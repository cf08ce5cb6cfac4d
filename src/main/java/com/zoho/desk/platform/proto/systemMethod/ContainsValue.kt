/*
 * Holds the two ZPInputParam operands of a ContainsValue system method, jsonObject and value_, as
 * an immutable proto3 message. Callers create values through the constructor or copy. ADAPTER,
 * which is handed to the Message base, encodes and decodes them. Bytes kept in unknownFields take
 * part in equality, hashing and copies.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.ContainsValueAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Both fields default to null, and OMIT_IDENTITY leaves a null field out of the encoding.
 * declaredName gives the second field the schema name value, while the Kotlin property stays
 * value_.
 */
class ContainsValue(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val jsonObject: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "value",
  )
  val value_: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ContainsValue, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ContainsValue) return false
    // unknownFields is compared first, so two messages with equal operands but different retained
    // unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (jsonObject != other.jsonObject) return false
    if (value_ != other.value_) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base field hashCode, where 0 means not yet computed. A hash that
    // truly comes out as 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null operand hashes as 0, so with both fields null the result is the unknownFields hash
      // times 1369 (37*37), wrapping on Int overflow.
      result = result * 37 + jsonObject.hashCode()
      result = result * 37 + value_.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
	  val result = ArrayList<String>()
    // Null fields are skipped, so a message with no operands prints as ContainsValue{}.
    if (jsonObject != null) result += """jsonObject=$jsonObject"""
    if (value_ != null) result += """value_=$value_"""
    return result.joinToString(prefix = "ContainsValue{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(value_ = x) replaces one operand and
   * keeps the other along with unknownFields.
   */
  fun copy(
    jsonObject: ZPInputParam? = this.jsonObject,
    value_: ZPInputParam? = this.value_,
    unknownFields: ByteString = this.unknownFields
  ): ContainsValue = ContainsValue(jsonObject, value_, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ContainsValue> = ContainsValueAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ContainsValue::class,
      "type.googleapis.com/ContainsValue",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
