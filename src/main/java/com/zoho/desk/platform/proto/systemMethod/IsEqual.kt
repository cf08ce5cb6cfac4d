/*
 * Holds the two optional ZPInputParam operands of an equality check as an immutable proto3 message
 * with tags 1 and 2, serialized by the companion ADAPTER. equals, hashCode and toString each go
 * through unknownFields, leftOperand and rightOperand in that order, and copy puts any of them
 * into a fresh instance.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.IsEqualAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

class IsEqual(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val leftOperand: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val rightOperand: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IsEqual, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling newBuilder always throws AssertionError, so instances are made with the constructor or
   * with copy.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IsEqual) return false
    // Unknown fields count toward equality, so two messages with equal operands still differ if
    // one kept extra bytes from decoding.
    if (unknownFields != other.unknownFields) return false
    if (leftOperand != other.leftOperand) return false
    if (rightOperand != other.rightOperand) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next part. With hashes u, l and r the result
      // is (u*37 + l)*37 + r = 1369u + 37l + r, and a null operand adds 0.
      result = result * 37 + (leftOperand?.hashCode() ?: 0)
      result = result * 37 + (rightOperand?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (leftOperand != null) result += """leftOperand=$leftOperand"""
    if (rightOperand != null) result += """rightOperand=$rightOperand"""
    return result.joinToString(prefix = "IsEqual{", separator = ", ", postfix = "}")
  }

  fun copy(
    leftOperand: ZPInputParam? = this.leftOperand,
    rightOperand: ZPInputParam? = this.rightOperand,
    unknownFields: ByteString = this.unknownFields
  ): IsEqual = IsEqual(leftOperand, rightOperand, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IsEqual> = IsEqualAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      IsEqual::class,
      "type.googleapis.com/IsEqual",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
