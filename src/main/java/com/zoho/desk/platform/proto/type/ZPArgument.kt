/*
 * Pairs an argument name with an optional ZPInputParam as a two-field proto3 message. Both fields
 * are left out of the encoding when they hold their identity value, which is an empty name or a
 * null param. The companion ADAPTER handed to the Message base class does the encoding, and
 * equals, hashCode and toString cover both fields plus unknownFields.
 */
package com.zoho.desk.platform.proto.type

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import proto.adapters.ZPArgumentAdapter
import okio.ByteString
import com.squareup.wire.internal.sanitize

class ZPArgument(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val argumentName: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    declaredName = "param",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val param_: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPArgument, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    argumentName: String = this.argumentName,
    param_: ZPInputParam? = this.param_,
    unknownFields: ByteString = this.unknownFields,
  ): ZPArgument = ZPArgument(argumentName, param_, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPArgument) return false
    if (unknownFields != other.unknownFields) return false
    if (argumentName != other.argumentName) return false
    if (param_ != other.param_) return false
    return true
  }

  /**
   * Cached like the other messages: argumentName always adds its hash, param_ adds 0 when null,
   * and each step multiplies the running result by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + argumentName.hashCode()
      result = result * 37 + (param_?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * argumentName is always printed, even when empty, while param_ is printed only when set, e.g.
   * ZPArgument("id") gives ZPArgument{argumentName=id}.
   */
  override fun toString(): String {
    val result = ArrayList<String>()
    result += """argumentName=${sanitize(argumentName)}"""
    if (param_ != null) result += """param_=$param_"""
    return result.joinToString(prefix = "ZPArgument{", separator = ", ", postfix = "}")
  }

  /**
   * Always throws AssertionError; build instances with the constructor or copy.
   */
  @Deprecated(message = "Builders are not available in this build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // Handed to the Message base class by the constructor; the cast gives the adapter the
    // ProtoAdapter<ZPArgument> type this field declares.
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPArgument> = ZPArgumentAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ZPArgument::class,
      "type.googleapis.com/ZPArgument",
      Syntax.PROTO_3,
      null,
      "Type.proto"
    ) as ProtoAdapter<ZPArgument>

    // Fixed serial version for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
