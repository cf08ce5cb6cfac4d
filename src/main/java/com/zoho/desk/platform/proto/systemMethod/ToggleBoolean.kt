/*
 * Models one optional ZPInputParam, input at tag 1, as an immutable proto3 message from
 * SystemMethods.proto, keeping any unknown field bytes met while decoding. New values come from
 * the constructor or copy. equals and hashCode both take unknownFields and input into account. All
 * wire encoding and decoding runs through the companion ToggleBooleanAdapter, the same object
 * handed to the Message superclass.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.ToggleBooleanAdapter
import kotlin.jvm.JvmField

class ToggleBoolean(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val input: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToggleBoolean, Nothing>(ADAPTER, unknownFields) {

  /**
   * This returns a new instance, since the message itself is never mutated.
   */
  fun copy(input: ZPInputParam? = this.input, unknownFields: ByteString = this.unknownFields): ToggleBoolean =
      ToggleBoolean(input, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToggleBoolean) return false
    // Unknown bytes are compared first, and a mismatch there alone makes the messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in Message's hashCode field, and a computed value of 0 is never treated
    // as cached. Example: unknownFields hash 2 and a null input give 2 * 37 + 0 = 74.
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
    // A null input is skipped, so an empty message prints ToggleBoolean{}.
    if (input != null) result += """input=${input}"""
    return result.joinToString(prefix = "ToggleBoolean{", separator = ", ", postfix = "}")
  }

  @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://" +
      "square.github.io/wire/wire_compiler/#kotlin")
  /**
   * This always throws, so copy is the way to derive modified messages.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://" +
      "square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    // This static field gives Java access to the adapter that serializes every ToggleBoolean.
    @JvmField
    val ADAPTER: ProtoAdapter<ToggleBoolean> = ToggleBooleanAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ToggleBoolean::class,
      "type.googleapis.com/ToggleBoolean",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
