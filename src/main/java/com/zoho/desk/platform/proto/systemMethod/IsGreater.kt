/*
 * Carries the left and right ZPInputParam operands of a greater-than test as an immutable proto3
 * message and holds no comparison logic itself. The companion ADAPTER encodes and decodes it.
 * equals, hashCode, toString and copy all cover unknownFields plus both operands.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.IsGreaterAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Operand order matters: left is tag 1 and right is tag 2, so swapping two different operands
 * changes both equality and the encoded bytes.
 */
class IsGreater(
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
) : Message<IsGreater, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IsGreater) return false
    if (unknownFields != other.unknownFields) return false
    if (leftOperand != other.leftOperand) return false
    if (rightOperand != other.rightOperand) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field. A computed value of 0 looks uncached
    // and is worked out again on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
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
    // Null operands are skipped, so an instance with only rightOperand prints
    // IsGreater{rightOperand=...}.
    return result.joinToString(prefix = "IsGreater{", separator = ", ", postfix = "}")
  }

  fun copy(
    leftOperand: ZPInputParam? = this.leftOperand,
    rightOperand: ZPInputParam? = this.rightOperand,
    unknownFields: ByteString = this.unknownFields
  ): IsGreater = IsGreater(leftOperand, rightOperand, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IsGreater> = IsGreaterAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      IsGreater::class,
      "type.googleapis.com/IsGreater",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    // Fixed serialization version for the Serializable Message base class.
    private const val serialVersionUID: Long = 0L
  }
}
