/*
 * Wraps one repeated list of ZPArgument values for a method execution; the list is stored through
 * immutableCopyOf. The class has value equality, a cached hash and a toString that skips an empty
 * list. Encoding goes through ADAPTER, a ZPExecuteMethodAdapter that is also passed to the Message
 * base class. copy replaces newBuilder, which always throws.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.zoho.desk.platform.proto.type.ZPArgument
import okio.ByteString
import proto.adapters.ZPExecuteMethodAdapter

public class ZPExecuteMethod(
  argument: List<ZPArgument> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPExecuteMethod, Nothing>(ADAPTER, unknownFields) {
  /**
   * The only field, tag 1, is REPEATED; its default is an empty list, and two instances with empty
   * lists are equal when their unknownFields match.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val argument: List<ZPArgument> = immutableCopyOf("argument", argument)

  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPExecuteMethod) return false
    if (unknownFields != other.unknownFields) return false
    if (argument != other.argument) return false
    return true
  }

  /**
   * With an empty list the cached value is unknownFields.hashCode() * 37 + 1, since an empty list
   * hashes to 1.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + argument.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (argument.isNotEmpty()) result += """argument=$argument"""
    return result.joinToString(prefix = "ZPExecuteMethod{", separator = ", ", postfix = "}")
  }

  /**
   * The given list goes back through the constructor, so immutableCopyOf is applied to it again.
   */
  public fun copy(
    argument: List<ZPArgument> = this.argument,
    unknownFields: ByteString = this.unknownFields,
  ): ZPExecuteMethod = ZPExecuteMethod(argument, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPExecuteMethod> = ZPExecuteMethodAdapter(FieldEncoding.LENGTH_DELIMITED,
            ZPExecuteMethod::class, "type.googleapis.com/ZPExecuteMethod", Syntax.PROTO_3, null,
            "BusinessLogic.proto")

    private const val serialVersionUID: Long = 0L
  }
}
