/*
 * Defines the Add protobuf message with two optional ZPInputParam operands, first at tag 1 and
 * second at tag 2, plus unknown fields, with AddAdapter as its ADAPTER. The message is immutable:
 * copy replaces the chosen fields and keeps the rest. equals and hashCode cover both operands and
 * unknownFields, and toString lists only the operands that are not null.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.AddAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

class Add(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val first: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val second: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Add, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message =
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    first: ZPInputParam? = this.first,
    second: ZPInputParam? = this.second,
    unknownFields: ByteString = this.unknownFields
  ): Add = Add(first, second, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Add) return false
    // Unknown fields count toward equality, so two messages with the same operands but different
    // unknown bytes are not equal.
    if (unknownFields !=
        other.unknownFields) return false
    if (first != other.first) return false
    if (second != other.second) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // Fields are folded in a fixed order with multiplier 37, so swapping first and second
      // generally changes the hash. The value is cached in super.hashCode, where 0 means not yet
      // computed.
      result = unknownFields.hashCode()
      result = result * 37 + (first?.hashCode() ?: 0)
      result = result * 37 + (second?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (first != null) result += """first=$first"""
    if (second != null) result += """second=$second"""
    // With only second set this prints Add{second=...}, and with neither operand set it prints
    // Add{}.
    return result.joinToString(prefix = "Add{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Add> = AddAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Add::class,
      "type.googleapis.com/Add",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    ) as ProtoAdapter<Add>

    private const val serialVersionUID: Long = 0L
  }
}
