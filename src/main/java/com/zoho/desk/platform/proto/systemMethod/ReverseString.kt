/*
 * Wraps one optional ZPInputParam, value_, under tag 1 as an immutable proto3 message that also
 * keeps the raw bytes of any tags it does not recognize. The companion ADAPTER is passed to the
 * Message base class, so every instance is encoded and decoded through it. Equality, hashing and
 * the string form all cover value_ and those unknown bytes.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.ReverseStringAdapter
import kotlin.jvm.JvmField
import okio.ByteString

public class ReverseString(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val value_: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReverseString, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers, and any call throws AssertionError, so use copy to derive a
   * changed message.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReverseString) return false
    // Unknown bytes count toward equality, so two messages with equal value_ but different
    // leftover bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (value_ != other.value_) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero marks the cached hash as not yet computed, so a hash that really is zero is rebuilt on
    // every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: an unknown-field hash of 2 and a value_ hash of 5 give 2 * 37 + 5 = 79; a null
      // value_ adds 0.
      result = result * 37 + (value_?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null value_ is left out entirely, giving "ReverseString{}".
    if (value_ != null) result += """value_=$value_"""
    return result.joinToString(prefix = "ReverseString{", separator = ", ", postfix = "}")
  }

  public fun copy(
    value_: ZPInputParam? = this.value_,
    unknownFields: ByteString = this.unknownFields,
  ): ReverseString = ReverseString(value_, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReverseString> = ReverseStringAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ReverseString::class,
      "type.googleapis.com/ReverseString",
      PROTO_3,
      null,
      "SystemMethods.proto",
    )

    // Fixes the Java serialization version of this class at 0.
    private const val serialVersionUID: Long = 0L
  }
}
