/*
 * Holds one protobuf message with a single field, tag 1, that maps string keys to ZPMethod values.
 * Equality, hashing, printing and copying are built on that map plus the unknown bytes kept from
 * decoding. Encoding and decoding go through MethodsAdapter, which is set up as length-delimited
 * with proto3 syntax.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import proto.adapters.MethodsAdapter
import okio.ByteString
import com.squareup.wire.internal.immutableCopyOf

public class Methods(
  method: Map<String, ZPMethod> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Methods, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMethod#ADAPTER",
    schemaIndex = 0,
  )
  public val method: Map<String, ZPMethod> = immutableCopyOf("method", method)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws AssertionError, because this type has no builder. Build instances with the
   * constructor or with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Methods) return false
    if (unknownFields != other.unknownFields) return false
    if (method != other.method) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. If a map
   * and its unknown bytes hash to exactly 0, the value is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + method.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty map adds nothing, so a default instance prints as Methods{}.
    if (method.isNotEmpty()) result += """method=$method"""
    return result.joinToString(prefix = "Methods{", separator = ", ", postfix = "}")
  }

  public fun copy(
    method: Map<String, ZPMethod> = this.method,
    unknownFields: ByteString = this.unknownFields,
  ): Methods = Methods(method, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Methods> = MethodsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Methods::class,
      Syntax.PROTO_3
    )

    private const val serialVersionUID: Long = 0L
  }
}
