/*
 * Holds a Loop message made of an input parameter for the list, a function name and optional loop
 * variable names, with unrecognised bytes kept in unknownFields. Instances are immutable: copy
 * builds a new one, and ADAPTER is the codec handed to Message. equals, hashCode and toString all
 * read the same fields, so a new field must be added to each of them and to copy.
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
import proto.adapters.LoopAdapter
import kotlin.jvm.JvmField

/**
 * Tags 1 to 3 identify the fields on the wire. list and function are left out of the encoding
 * while they hold their default, and variables is written whenever it is non-null.
 */
class Loop(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val list: com.zoho.desk.platform.proto.type.ZPInputParam? = null,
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
) : Message<Loop, Nothing>(ADAPTER, unknownFields) {

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Loop> = LoopAdapter(
        fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
        type = Loop::class,
        typeUrl = "type.googleapis.com/Loop",
        syntax = Syntax.PROTO_3,
        identity = null,
        sourceFile = "SystemMethods.proto"
    )
    private const val serialVersionUID: Long = 0L
  }

  fun copy(
    list: ZPInputParam? = this.list,
    function: String = this.function,
    variables: LoopVariables? = this.variables,
    unknownFields: ByteString = this.unknownFields
  ): Loop = Loop(list, function, variables, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Loop) return false
    if (unknownFields != other.unknownFields) return false
    if (list != other.list) return false
    if (function != other.function) return false
    if (variables != other.variables) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cache as empty, so a hash that really is 0 is recomputed on every call. Null
    // fields add 0: with list and variables null the result is ((u*37)*37+f)*37 for hashes u of
    // unknownFields and f of function, and it wraps silently on overflow.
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
    // function is listed even when blank, unlike the nullable fields around it.
    result += """function=${sanitize(function)}"""
    if (variables != null) result += """variables=$variables"""
    return result.joinToString(prefix = "Loop{", separator = ", ", postfix = "}")
  }

  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing =
    throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin"
    )
}
