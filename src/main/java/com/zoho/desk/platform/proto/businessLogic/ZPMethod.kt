/*
 * Immutable proto3 message describing a method: a name, repeated input parameters, a firstAction
 * string and a map of named actions. Encoding and decoding go through the companion's ADAPTER, a
 * ZPMethodAdapter, which is handed to the Message base class together with any unknown field bytes
 * so they survive a round trip. equals and hashCode cover every field plus unknownFields, and the
 * hash is computed once and then cached.
 */
package com.zoho.desk.platform.proto.businessLogic

import proto.adapters.ZPMethodAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

class ZPMethod(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val name: String = "",
  inputParams: List<ZPInputParam> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val firstAction: String = "",
  action: Map<String, ZPMethodAction> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPMethod, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * immutableCopyOf keeps an unmodifiable copy, so later changes to the caller's list do not show
   * up in this message; the map field at tag 4 is handled the same way.
   */
  public val inputParams: List<ZPInputParam> = immutableCopyOf("inputParams", inputParams)

  @field:WireField(
    tag = 4,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMethodAction#ADAPTER",
    schemaIndex = 3,
  )
  public val action: Map<String, ZPMethodAction> = immutableCopyOf("action", action)

  /**
   * Because newBuilder is unusable, copy is how a changed instance is made; omitted arguments keep
   * the current values.
   */
  public fun copy(
    name: String = this.name,
    inputParams: List<ZPInputParam> = this.inputParams,
    firstAction: String = this.firstAction,
    action: Map<String, ZPMethodAction> = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): ZPMethod = ZPMethod(name, inputParams, firstAction, action, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPMethod) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (inputParams != other.inputParams) return false
    if (firstAction != other.firstAction) return false
    if (action != other.action) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field works as a cache where 0 means not yet computed, so a message
    // whose real hash is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + inputParams.hashCode()
      result = result * 37 + firstAction.hashCode()
      result = result * 37 + action.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    // Empty collections are left out of the text, while both strings always appear after passing
    // through sanitize.
    if (inputParams.isNotEmpty()) result += """inputParams=$inputParams"""
    result += """firstAction=${sanitize(firstAction)}"""
    if (action.isNotEmpty()) result += """action=$action"""
    return result.joinToString(prefix = "ZPMethod{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so Kotlin code never receives a builder.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // JvmField exposes ADAPTER to Java as a plain static field.
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPMethod> = ZPMethodAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ZPMethod::class,
      Syntax.PROTO_3
    )

    private const val serialVersionUID: Long = 0L
  }
}
