/*
 * Holds one method-invocation record as an immutable proto3 message: a method id, its argument
 * list, an optional return value and any unrecognised wire bytes. Reading and writing the wire
 * form go through the companion ADAPTER, an InvokeMethodCallAdapter. equals, hashCode and toString
 * cover the same three fields, and equals and hashCode also cover unknownFields, so two values
 * decoded from identical bytes compare equal.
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
import proto.adapters.InvokeMethodCallAdapter

/**
 * The defaults are the proto3 identity values: an empty string, an empty list, no return value and
 * no unknown bytes.
 */
class InvokeMethodCall(
  methodId: String = "",
  arguments: List<ZPArgument> = emptyList(),
  returnValue: ZPOutput? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InvokeMethodCall, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val methodId: String = methodId

  @WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY
  )
  val returnValue: ZPOutput? = returnValue

  @WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.REPEATED
  )
  /**
   * This property is declared after returnValue even though its tag is 2. The schemaIndex values
   * give the schema order 0, 1, 2. The list is stored through immutableCopyOf, which is also used
   * again when copy passes a list.
   */
  val arguments: List<ZPArgument> = immutableCopyOf("arguments", arguments)

  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    methodId: String = this.methodId,
    arguments: List<ZPArgument> = this.arguments,
    returnValue: ZPOutput? = this.returnValue,
    unknownFields: ByteString = this.unknownFields,
  ): InvokeMethodCall = InvokeMethodCall(
    methodId = methodId,
    arguments = arguments,
    returnValue = returnValue,
    unknownFields = unknownFields
  )

  /**
   * The result is cached in super.hashCode, where 0 means not yet computed, so a value whose hash
   * works out to 0 is recomputed on every call. Fields are folded as ((u*37 + m)*37 + a)*37 + r,
   * where u is the unknownFields hash and a null returnValue counts as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + methodId.hashCode()
    result = result * 37 + arguments.hashCode()
    result = result * 37 + (returnValue?.hashCode() ?: 0)
    super.hashCode = result
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InvokeMethodCall) return false
    if (unknownFields != other.unknownFields) return false
    return methodId == other.methodId
        && arguments == other.arguments
        && returnValue == other.returnValue
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """methodId=${sanitize(methodId)}"""
    // methodId is always printed, passed through sanitize. Empty arguments and a null returnValue
    // are left out.
    if (arguments.isNotEmpty()) result += """arguments=$arguments"""
    if (returnValue != null) result += """returnValue=$returnValue"""
    return result.joinToString(prefix = "InvokeMethodCall{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * The cast narrows the adapter to this message type. The constructor arguments name the type
     * URL, proto3 syntax and BusinessLogic.proto as the source file.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<InvokeMethodCall> = InvokeMethodCallAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      InvokeMethodCall::class,
      "type.googleapis.com/InvokeMethodCall",
      Syntax.PROTO_3,
      null,
      "BusinessLogic.proto"
    ) as ProtoAdapter<InvokeMethodCall>

    private const val serialVersionUID: Long = 0L
  }
}
