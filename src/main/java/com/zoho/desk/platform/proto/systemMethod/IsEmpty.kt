/*
 * Wraps one optional ZPInputParam, input, as an immutable proto3 message that the companion
 * ADAPTER reads and writes. Equality, hashing and toString all take unknownFields plus input, and
 * copy builds a new instance instead of changing this one.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.IsEmptyAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

class IsEmpty(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val input: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IsEmpty, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IsEmpty) return false
    if (unknownFields != other.unknownFields) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode field is the base-class cache, where 0 means not yet computed, so a hash that
    // truly works out to 0 is recomputed on each call. With unknownFields hash u and input hash i,
    // the result is u*37 + i, and a null input adds 0.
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
    // A null input is skipped, which gives IsEmpty{}.
    if (input != null) result += """input=$input"""
    return result.joinToString(prefix = "IsEmpty{", separator = ", ", postfix = "}")
  }

  fun copy(input: ZPInputParam? = this.input, unknownFields: ByteString = this.unknownFields):
      IsEmpty = IsEmpty(input, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IsEmpty> = IsEmptyAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      IsEmpty::class,
      "type.googleapis.com/IsEmpty",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
