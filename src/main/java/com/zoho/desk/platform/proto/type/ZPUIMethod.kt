/*
 * Holds a proto3 UI method call: a methodId string and an ordered list of ZPArgument values, plus
 * unrecognized wire data in unknownFields. The constructor stores its own immutable copy of the
 * arguments it is given. The companion ADAPTER, a UIMethodAdapter, is handed to the Message base
 * class and does the wire encoding. equals, hashCode and toString all read the same two fields,
 * and equals and hashCode also read unknownFields.
 */
package com.zoho.desk.platform.proto.type

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import proto.adapters.UIMethodAdapter

class ZPUIMethod(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val methodId: String = "",
  arguments: List<ZPArgument> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPUIMethod, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The list is copied here, so later changes to the caller's list do not show up in this message.
   */
  val arguments: List<ZPArgument> = immutableCopyOf("arguments", arguments)

  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Passing the current arguments back through the constructor copies the list again.
   */
  public fun copy(
    methodId: String = this.methodId,
    arguments: List<ZPArgument> = this.arguments,
    unknownFields: ByteString = this.unknownFields,
  ): ZPUIMethod = ZPUIMethod(methodId, arguments, unknownFields)

  /**
   * List equality compares arguments element by element, in order.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPUIMethod) return false
    if (unknownFields != other.unknownFields) return false
    if (methodId != other.methodId) return false
    if (arguments != other.arguments) return false
    return true
  }

  /**
   * The hash is cached in the base class field, and 0 means not yet computed. methodId is never
   * null, so it is hashed directly. The arguments hash depends on each element and its position.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + methodId.hashCode()
      result = result * 37 + arguments.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // methodId is always printed, through sanitize, while arguments appears only when the list is
    // non-empty. For example, methodId "open" with no arguments prints
    // "ZPUIMethod{methodId=open}".
    result += """methodId=${sanitize(methodId)}"""
    if (arguments.isNotEmpty()) result += """arguments=$arguments"""
    return result.joinToString(prefix = "ZPUIMethod{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * The type URL and the "Type.proto" file name are passed to the adapter and identify this
     * message when it is packed or looked up by URL.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPUIMethod> = UIMethodAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPUIMethod::class, 
      "type.googleapis.com/ZPUIMethod", 
      PROTO_3, 
      null,
      "Type.proto"
    )
  }
}
