/*
 * Holds a repeated list of ZPInputParam entries under tag 3 as a Wire proto3 message, and
 * ConcatAdapter reads and writes its bytes. Instances are immutable: copy builds a new one. equals
 * and hashCode cover the list plus any unknown bytes kept from decoding, and the builder path
 * always throws.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.ConcatAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class Concat(
  values: List<ZPInputParam> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Concat, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val values: List<ZPInputParam> = immutableCopyOf("values", values)

  public fun copy(values: List<ZPInputParam> = this.values, unknownFields: ByteString = this.unknownFields): Concat =
      Concat(values, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Concat) return false
    if (unknownFields != other.unknownFields) return false
    if (values != other.values) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base Message field, and 0 means it is not yet computed, so a hash
    // that truly comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + values.hashCode()
    super.hashCode = result
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as Concat{}.
    if (values.isNotEmpty()) result += """values=$values"""
    return result.joinToString(prefix = "Concat{", separator = ", ", postfix = "}")
  }

  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // Passed to the Message constructor of every instance and exposed to Java as a static field;
    // the null argument gives the adapter no identity value.
    @JvmField
    public val ADAPTER: ProtoAdapter<Concat> = ConcatAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Concat::class,
      "type.googleapis.com/Concat",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
