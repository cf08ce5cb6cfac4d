/*
 * Stores the two ZPInputParam operands of a greater-or-equal test as an immutable proto3 message,
 * with no comparison logic of its own. The companion ADAPTER, an IsGreaterOrEqualAdapter given
 * LENGTH_DELIMITED encoding, handles the wire format. equals, hashCode, toString and copy each
 * cover unknownFields and both operands in the same order.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.IsGreaterOrEqualAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

class IsGreaterOrEqual(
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
) : Message<IsGreaterOrEqual, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws AssertionError, since the builder type parameter is Nothing and there is no
   * builder.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IsGreaterOrEqual) return false
    // The cheap identity and type checks run first, and unknownFields is compared before the
    // operands.
    if (unknownFields != other.unknownFields) return false
    if (leftOperand != other.leftOperand) return false
    if (rightOperand != other.rightOperand) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (leftOperand?.hashCode() ?: 0)
      result = result * 37 + (rightOperand?.hashCode() ?: 0)
      // Storing the hash lets later calls skip the work, and because the message is immutable the
      // cached value stays valid.
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (leftOperand != null) result += """leftOperand=$leftOperand"""
    if (rightOperand != null) result += """rightOperand=$rightOperand"""
    return result.joinToString(prefix = "IsGreaterOrEqual{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(rightOperand = x) keeps leftOperand and
   * unknownFields and replaces only the right operand.
   */
  fun copy(
    leftOperand: ZPInputParam? = this.leftOperand,
    rightOperand: ZPInputParam? = this.rightOperand,
    unknownFields: ByteString = this.unknownFields
  ): IsGreaterOrEqual = IsGreaterOrEqual(leftOperand, rightOperand, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IsGreaterOrEqual> = IsGreaterOrEqualAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      IsGreaterOrEqual::class,
      "type.googleapis.com/IsGreaterOrEqual",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
