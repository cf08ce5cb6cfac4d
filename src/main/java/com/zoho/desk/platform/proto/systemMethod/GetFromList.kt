/*
 * Defines an immutable proto3 message with two optional ZPInputParam fields, inputList at tag 1
 * and index at tag 2. Its members give value equality, a cached hash, readable output and copying,
 * and GetFromListAdapter does all of the encoding and decoding.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.GetFromListAdapter
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Null for either parameter means the field is absent; unknownFields carries unrecognised tags
 * through.
 */
public class GetFromList(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val inputList: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val index: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFromList, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Any call, reachable only from Java, throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFromList) return false
    // Equal only when the unknown bytes, inputList and index all match.
    if (unknownFields != other.unknownFields) return false
    if (inputList != other.inputList) return false
    if (index != other.index) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero in the inherited cache means not yet computed; with both fields null the hash is
    // unknownFields.hashCode() * 37 * 37, that is times 1369.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (inputList?.hashCode() ?: 0)
      result = result * 37 + (index?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (inputList != null) result += """inputList=$inputList"""
    if (index != null) result += """index=$index"""
    // Prints only the fields that are set, e.g. GetFromList{index=...} when inputList is null.
    return result.joinToString(prefix = "GetFromList{", separator = ", ", postfix = "}")
  }

  /**
   * Unchanged arguments keep this message's values, including unknownFields.
   */
  public fun copy(
    inputList: ZPInputParam? = this.inputList,
    index: ZPInputParam? = this.index,
    unknownFields: ByteString = this.unknownFields,
  ): GetFromList = GetFromList(inputList, index, unknownFields)

  public companion object {
    // Custom adapter set up with a type URL, proto3 syntax and SystemMethods.proto as the source.
    @JvmField
    public val ADAPTER: ProtoAdapter<GetFromList> = GetFromListAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      GetFromList::class,
      "type.googleapis.com/GetFromList",
      PROTO_3,
      null,
      "SystemMethods.proto",
    )

    private const val serialVersionUID: Long = 0L
  }
}
