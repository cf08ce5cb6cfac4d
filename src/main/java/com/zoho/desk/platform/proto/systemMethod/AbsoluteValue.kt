/*
 * Defines the AbsoluteValue protobuf message, which holds one optional ZPInputParam at tag 1
 * (named value in the schema and value_ in Kotlin) plus any unknown fields, with
 * AbsoluteValueAdapter as its ADAPTER. Instances are immutable, and copy builds a new one. equals
 * and hashCode use both value_ and unknownFields, while toString shows only value_.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.AbsoluteValueAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

class AbsoluteValue(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    declaredName = "value"
  )
  val value_: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AbsoluteValue, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message =
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  /**
   * Always throws AssertionError; build instances with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(value_: ZPInputParam? = this.value_, unknownFields: ByteString = this.unknownFields):
      AbsoluteValue = AbsoluteValue(value_, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AbsoluteValue) return false
    if (unknownFields !=
        other.unknownFields) return false
    if (value_ != other.value_) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a message whose hash
    // works out to 0 is recomputed on every call. When value_ is null, the result is
    // unknownFields.hashCode() * 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (value_?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with no value_ prints as AbsoluteValue{}.
    if (value_ != null) result += """value_=$value_"""
    return result.joinToString(prefix = "AbsoluteValue{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AbsoluteValue> = AbsoluteValueAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      AbsoluteValue::class,
      "type.googleapis.com/AbsoluteValue",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
