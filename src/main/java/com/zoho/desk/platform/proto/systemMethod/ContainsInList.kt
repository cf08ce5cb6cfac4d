/*
 * Pairs a list param with a value param, both nullable ZPInputParam, as a Wire proto3 message
 * serialized through ContainsInListAdapter. The constructor and copy are the only ways to set
 * fields, since newBuilder always throws. equals, hashCode and toString walk the same two fields
 * in tag order, and equality and hashing check the unknown fields first.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.ContainsInListAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * declaredName records the schema name value for the property named value_, while toString still
 * prints the Kotlin name as value_=.
 */
class ContainsInList(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val list: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "value",
    schemaIndex = 1,
  )
  public val value_: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ContainsInList, Nothing>(ADAPTER, unknownFields) {
  /**
   * Omitted arguments fall back to this instance's fields, so copy(value_ = v) changes only the
   * value and keeps list and unknownFields.
   */
  public fun copy(
    list: ZPInputParam? = this.list,
    value_: ZPInputParam? = this.value_,
    unknownFields: ByteString = this.unknownFields,
  ): ContainsInList = ContainsInList(list, value_, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ContainsInList) return false
    if (unknownFields != other.unknownFields) return false
    if (list != other.list) return false
    if (value_ != other.value_) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (list?.hashCode() ?: 0)
    // With both fields null, the hash is u*37*37 for an unknownFields hash u; a stored 0 is
    // treated as not yet cached.
    result = result * 37 + (value_?.hashCode() ?: 0)
    super.hashCode = result
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (list != null) result += """list=$list"""
    if (value_ != null) result += """value_=$value_"""
    return result.joinToString(prefix = "ContainsInList{", separator = ", ", postfix = "}")
  }

  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ContainsInList> = ContainsInListAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ContainsInList::class,
      "type.googleapis.com/ContainsInList",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
