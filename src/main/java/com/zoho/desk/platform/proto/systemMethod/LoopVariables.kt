/*
 * Holds the names under which a loop exposes its current item and its index, and serves as the
 * variables field of both Loop and MapList. Both names are nullable and carry no OMIT_IDENTITY
 * label, so an unset name stays distinct from an empty one. Values are immutable and change only
 * through copy, and ADAPTER is the codec passed to Message.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import proto.adapters.LoopVariablesAdapter
import kotlin.jvm.JvmField

class LoopVariables(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0
  )
  val itemName: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1
  )
  val indexName: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LoopVariables, Nothing>(ADAPTER, unknownFields) {

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LoopVariables> = LoopVariablesAdapter(
        encoding = FieldEncoding.LENGTH_DELIMITED,
        kc = LoopVariables::class,
        typeUrl = "type.googleapis.com/LoopVariables",
        syntax = Syntax.PROTO_3,
        emptyValue = null,
        sourceFileName = "SystemMethods.proto"
    )
    private const val serialVersionUID: Long = 0L
  }

  fun copy(
    itemName: String? = this.itemName,
    indexName: String? = this.indexName,
    unknownFields: ByteString = this.unknownFields
  ): LoopVariables = LoopVariables(itemName, indexName, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoopVariables) return false
    if (unknownFields != other.unknownFields) return false
    if (itemName != other.itemName) return false
    if (indexName != other.indexName) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in super.hashCode, with 0 meaning not yet computed. A null name adds 0,
    // so LoopVariables(null, "i") hashes to (u*37)*37+h, where u is the hash of unknownFields and
    // h is the hash of "i".
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + itemName.hashCode()
      result = result * 37 + indexName.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null names are left out entirely, so an instance with neither name set prints as
    // LoopVariables{}.
    if (itemName != null) result += """itemName=${sanitize(itemName)}"""
    if (indexName != null) result += """indexName=${sanitize(indexName)}"""
    return result.joinToString(prefix = "LoopVariables{", separator = ", ", postfix = "}")
  }

  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing =
    throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin"
    )
}
