/*
 * Holds a custom method description: a methodId string, a list of ZPArgument values and an
 * optional ZPOutput, with value equality, a cached hash and a readable toString. The argument list
 * arrives as a plain constructor parameter, and the public field holds what immutableCopyOf
 * returns for it rather than the raw parameter. Encoding and decoding go through ADAPTER, a
 * CustomMethodAdapter that is also handed to the Message base class. newBuilder always throws, so
 * copy is the way to change values.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPOutput
import okio.ByteString
import proto.adapters.CustomMethodAdapter

public class ZPCustomMethod(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val methodId: String = "",
  argument: List<ZPArgument> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val returnValue: ZPOutput? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPCustomMethod, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than the constructor so the incoming list can be passed through
   * immutableCopyOf, which gets "argument" as the name to report.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val argument: List<ZPArgument> = immutableCopyOf("argument", argument)

  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPCustomMethod) return false
    if (unknownFields != other.unknownFields) return false
    if (methodId != other.methodId) return false
    // List equality compares elements in order, so the same arguments in a different order make
    // two messages unequal.
    if (argument != other.argument) return false
    if (returnValue != other.returnValue) return false
    return true
  }

  /**
   * Cached in super.hashCode, with 0 meaning not computed. methodId always contributes because it
   * cannot be null; e.g. an empty instance gives ((u * 37 + 0) * 37 + 1) * 37, where u is the
   * unknownFields hash, "" hashes to 0 and an empty list hashes to 1.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + methodId.hashCode()
      result = result * 37 + argument.hashCode()
      result = result * 37 + (returnValue?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // methodId is always printed, even when empty, whereas an empty argument list and a null
    // returnValue are skipped.
    result += """methodId=${sanitize(methodId)}"""
    if (argument.isNotEmpty()) result += """argument=$argument"""
    if (returnValue != null) result += """returnValue=$returnValue"""
    return result.joinToString(prefix = "ZPCustomMethod{", separator = ", ", postfix = "}")
  }

  public fun copy(
    methodId: String = this.methodId,
    argument: List<ZPArgument> = this.argument,
    returnValue: ZPOutput? = this.returnValue,
    unknownFields: ByteString = this.unknownFields,
  ): ZPCustomMethod = ZPCustomMethod(methodId, argument, returnValue, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPCustomMethod> = CustomMethodAdapter(FieldEncoding.LENGTH_DELIMITED,
            ZPCustomMethod::class, "type.googleapis.com/ZPCustomMethod", Syntax.PROTO_3, null,
            "BusinessLogic.proto")

    private const val serialVersionUID: Long = 0L
  }
}
