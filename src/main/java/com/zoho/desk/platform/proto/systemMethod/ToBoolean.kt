/*
 * Carries one optional ZPInputParam, input, under tag 1 as an immutable proto3 message, along with
 * the bytes of any tags it does not recognize. Every encode and decode runs through the companion
 * ADAPTER, which the Message base class receives at construction. Equality, the cached hash and
 * toString all depend on input and those unknown bytes, and copy creates modified instances.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.ToBooleanAdapter
import kotlin.jvm.JvmField
import okio.ByteString

public class ToBoolean(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val input: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToBoolean, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Not callable from Kotlin, and it always throws AssertionError; copy takes its place.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToBoolean) return false
    // Two instances with the same input but different unknown bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is computed lazily and cached; a computed value of 0 is indistinguishable from "not
    // cached", so it is rebuilt.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: unknown-field hash 5 and input hash 1 give 5 * 37 + 1 = 186.
      result = result * 37 + (input?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The input entry appears only when it is non-null, otherwise "ToBoolean{}".
    if (input != null) result += """input=$input"""
    return result.joinToString(prefix = "ToBoolean{", separator = ", ", postfix = "}")
  }

  public fun copy(
    input: ZPInputParam? = this.input,
    unknownFields: ByteString = this.unknownFields,
  ): ToBoolean = ToBoolean(input, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ToBoolean> = ToBooleanAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ToBoolean::class,
      "type.googleapis.com/ToBoolean",
      PROTO_3,
      null,
      "SystemMethods.proto",
    )

    private const val serialVersionUID: Long = 0L
  }
}
