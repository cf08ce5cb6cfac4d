/*
 * Holds one optional ZPInputParam, input, as an immutable proto3 message from SystemMethods.proto,
 * together with any unknown field bytes kept from decoding. Instances come from the constructor or
 * copy and are compared and hashed by value. They are encoded and decoded only through the
 * companion ADAPTER, which the Message superclass constructor also receives.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.ToStringAdapter
import kotlin.jvm.JvmField

class ToString(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val input: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToString, Nothing>(ADAPTER, unknownFields) {

  fun copy(input: ZPInputParam? = this.input, unknownFields: ByteString = this.unknownFields): ToString =
      ToString(input, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToString) return false
    // Unknown bytes count toward equality, so two messages with the same input but different
    // preserved unknown fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in Message's hashCode field, and a computed hash of 0 is recomputed on
    // every call. Example: if unknownFields hashes to 5 and input is null, the result is 5 * 37 +
    // 0 = 185.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (input?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null input is left out, so an empty message prints ToString{}.
    if (input != null) result += """input=${input}"""
    return result.joinToString(prefix = "ToString{", separator = ", ", postfix = "}")
  }

  @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://" +
      "square.github.io/wire/wire_compiler/#kotlin")
  /**
   * This always throws, so changed instances must come from copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://" +
      "square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    // @JvmField exposes ADAPTER to Java as a static field, and every ToString is serialized
    // through this ToStringAdapter.
    @JvmField
    val ADAPTER: ProtoAdapter<ToString> = ToStringAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ToString::class,
      "type.googleapis.com/ToString",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
