/*
 * Holds a MapList message with the same shape as Loop: an input parameter for the list, a function
 * name and optional LoopVariables, plus unrecognised bytes in unknownFields. Because equals checks
 * the type first, a MapList never equals a Loop, even one with identical fields. Values are
 * immutable, copy derives new ones, and ADAPTER is the codec passed to Message.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.MapListAdapter
import kotlin.jvm.JvmField

/**
 * Tags 1 to 3 identify the fields on the wire. list and function are omitted from the encoding
 * while they sit at their default, and variables is written whenever it is non-null.
 */
class MapList(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val list: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val function: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.systemMethod.LoopVariables#ADAPTER",
    schemaIndex = 2
  )
  val variables: LoopVariables? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MapList, Nothing>(ADAPTER, unknownFields) {

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MapList> = MapListAdapter(
        fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
        type = MapList::class,
        typeUrl = "type.googleapis.com/MapList",
        syntax = Syntax.PROTO_3,
        identity = null,
        sourceFile = "SystemMethods.proto"
    )
    private const val serialVersionUID: Long = 0L
  }

  /**
   * Each argument defaults to the current value, so copy(function = "f") keeps list, variables and
   * unknownFields and replaces only function.
   */
  fun copy(
    list: ZPInputParam? = this.list,
    function: String = this.function,
    variables: LoopVariables? = this.variables,
    unknownFields: ByteString = this.unknownFields
  ): MapList = MapList(list, function, variables, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MapList) return false
    if (unknownFields != other.unknownFields) return false
    if (list != other.list) return false
    if (function != other.function) return false
    if (variables != other.variables) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A cached 0 means the hash has not been computed yet, so a genuine 0 hash is recomputed on
    // each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + list.hashCode()
      result = result * 37 + function.hashCode()
      result = result * 37 + variables.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (list != null) result += """list=$list"""
    result += """function=${sanitize(function)}"""
    if (variables != null) result += """variables=$variables"""
    return result.joinToString(prefix = "MapList{", separator = ", ", postfix = "}")
  }

  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing =
    throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin"
    )
}
