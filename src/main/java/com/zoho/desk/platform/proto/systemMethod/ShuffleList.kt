/*
 * Wraps one optional ZPInputParam, list, under tag 1 as a proto3 message and preserves the bytes
 * of tags it does not know. Encoding and decoding go through the companion ADAPTER, which the
 * Message base class receives at construction. Equality, hashing and toString cover list and the
 * unknown bytes; the object is immutable, and copy derives new instances.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.ShuffleListAdapter
import kotlin.jvm.JvmField
import okio.ByteString

public class ShuffleList(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val list: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShuffleList, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Not visible to Kotlin callers, and it always throws AssertionError; copy replaces it.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShuffleList) return false
    // Unknown bytes are compared first, so different leftover tags make two instances unequal
    // regardless of list.
    if (unknownFields != other.unknownFields) return false
    if (list != other.list) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Computes the hash once and caches it in the base class field; a true result of 0 is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: unknown-field hash 1 and list hash 6 give 1 * 37 + 6 = 43.
      result = result * 37 + (list?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // When list is null nothing is added, so the output is "ShuffleList{}".
    if (list != null) result += """list=$list"""
    return result.joinToString(prefix = "ShuffleList{", separator = ", ", postfix = "}")
  }

  public fun copy(
    list: ZPInputParam? = this.list,
    unknownFields: ByteString = this.unknownFields,
  ): ShuffleList = ShuffleList(list, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ShuffleList> = ShuffleListAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ShuffleList::class,
      "type.googleapis.com/ShuffleList",
      PROTO_3,
      null,
      "SystemMethods.proto",
    )

    private const val serialVersionUID: Long = 0L
  }
}
