/*
 * Carries a JSON-object param and a key param, both nullable ZPInputParam, as a Wire proto3
 * message whose bytes are read and written by ContainsKeyAdapter. Values are fixed at
 * construction, and copy yields a changed instance. equals and hashCode cover jsonObject, key and
 * the unknown fields, while toString prints only the params that are not null.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.ContainsKeyAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class ContainsKey(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val jsonObject: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val key: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ContainsKey, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    jsonObject: ZPInputParam? = this.jsonObject,
    key: ZPInputParam? = this.key,
    unknownFields: ByteString = this.unknownFields,
  ): ContainsKey = ContainsKey(jsonObject, key, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ContainsKey) return false
    if (unknownFields != other.unknownFields) return false
    if (jsonObject != other.jsonObject) return false
    if (key != other.key) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Returns the hash cached in the base Message after the first call; because 0 marks an empty
    // cache, a computed hash of 0 is recomputed each time.
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (jsonObject?.hashCode() ?: 0)
    result = result * 37 + (key?.hashCode() ?: 0)
    super.hashCode = result
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (jsonObject != null) result += """jsonObject=$jsonObject"""
    if (key != null) result += """key=$key"""
    // Null fields are skipped, so ContainsKey(key = k) prints as ContainsKey{key=...} and a
    // default instance prints as ContainsKey{}.
    return result.joinToString(prefix = "ContainsKey{", separator = ", ", postfix = "}")
  }

  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ContainsKey> = ContainsKeyAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ContainsKey::class,
      "type.googleapis.com/ContainsKey",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
