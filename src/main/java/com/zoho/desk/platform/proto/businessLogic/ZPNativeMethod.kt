/*
 * Holds an immutable protobuf message naming a native method call: the framework and class to look
 * in, a method id, an ordered list of arguments and an optional return value. The companion
 * ADAPTER is handed to Wire's Message base for encoding and decoding under proto3 rules. equals,
 * hashCode and toString read the same five fields plus unknownFields. New values come only from
 * copy, since newBuilder always throws.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPOutput
import kotlin.jvm.JvmField
import okio.ByteString
import proto.adapters.NativeMethodAdapter
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

/**
 * Describes a native framework method by class, method id, arguments and return value.
 */
class ZPNativeMethod(
  frameworkClassName: String = "",
  methodId: String = "",
  argument: List<ZPArgument> = emptyList(),
  returnValue: ZPOutput? = null,
  frameworkName: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPNativeMethod, Nothing>(ADAPTER, unknownFields) {

  /**
   * Tag numbers fix the wire format and do not follow declaration order: argument is tag 3 yet
   * declared last, while schemaIndex keeps schema order. OMIT_IDENTITY leaves the proto3 default,
   * an empty string here, off the wire.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val frameworkClassName: String = frameworkClassName

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  val methodId: String = methodId

  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY
  )
  val returnValue: ZPOutput? = returnValue

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY
  )
  val frameworkName: String = frameworkName

  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2
  )
  /**
   * Stored through immutableCopyOf, so the message keeps its own unmodifiable list and later
   * changes to the caller's list do not show here.
   */
  val argument: List<ZPArgument> = immutableCopyOf("argument",argument)

  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPNativeMethod) return false
    // unknownFields takes part in equality, so messages with identical known fields but different
    // unrecognised wire data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (frameworkClassName != other.frameworkClassName) return false
    if (methodId != other.methodId) return false
    if (argument != other.argument) return false
    if (returnValue != other.returnValue) return false
    if (frameworkName != other.frameworkName) return false
    return true
  }

  override fun hashCode(): Int {
    // The cache lives in the Message base field, and 0 means not yet computed, so a hash that
    // truly works out to 0 is recomputed on every call. Each step multiplies by 37 and adds the
    // next field, wrapping on Int overflow.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + frameworkClassName.hashCode()
      result = result * 37 + methodId.hashCode()
      result = result * 37 + argument.hashCode()
      result = result * 37 + (returnValue?.hashCode() ?: 0)
      result = result * 37 + frameworkName.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    result += """frameworkClassName=${sanitize(frameworkClassName)}"""
    result += """methodId=${sanitize(methodId)}"""
    // An empty argument list and a null returnValue are left out, while the three strings always
    // appear, passed through sanitize.
    if (argument.isNotEmpty()) { 
      result += """argument=$argument""" }
    returnValue?.let { result += """returnValue=${it}""" }
    result += """frameworkName=${sanitize(frameworkName)}"""
    return result.joinToString(
      ", ", 
      "ZPNativeMethod{", 
      "}"
    )
  }

  fun copy(
    frameworkClassName: String = this.frameworkClassName,
    methodId: String = this.methodId,
    argument: List<ZPArgument> = this.argument,
    returnValue: ZPOutput? = this.returnValue,
    frameworkName: String = this.frameworkName,
    unknownFields: ByteString = this.unknownFields
  ): ZPNativeMethod = ZPNativeMethod(frameworkClassName, methodId, argument, returnValue, frameworkName, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ZPNativeMethod> = NativeMethodAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ZPNativeMethod::class,
      "type.googleapis.com/ZPNativeMethod",
      Syntax.PROTO_3,
      null,
      "BusinessLogic.proto"
    )
  }
}
