/*
 * Holds an optional ZPInputParam, inputString at tag 1, and a repeated list of ZPInputParam,
 * characters at tag 2, as an immutable proto3 message from SystemMethods.proto. The constructor's
 * list parameter is copied into the characters property before use. Equality, hashing and toString
 * cover both fields plus any unknown bytes. Serialization goes only through the companion
 * TrimAdapter, which is also passed to Message.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.TrimAdapter
import kotlin.jvm.JvmField

class Trim(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val inputString: ZPInputParam? = null,
  characters: List<ZPInputParam> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Trim, Nothing>(ADAPTER, unknownFields) {

  /**
   * Being repeated, the field defaults to an empty list rather than null, and its element order is
   * significant.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Wire's immutableCopyOf stores an immutable copy, so later changes to the caller's list do not
   * reach the message. The "characters" string names the field in any error it raises.
   */
  val characters: List<ZPInputParam> = immutableCopyOf("characters", characters)

  fun copy(
    inputString: ZPInputParam? = this.inputString,
    characters: List<ZPInputParam> = this.characters,
    unknownFields: ByteString = this.unknownFields,
  ): Trim = Trim(inputString, characters, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Trim) return false
    if (unknownFields != other.unknownFields) return false
    if (inputString != other.inputString) return false
    // List equality is element by element in order, so [a, b] and [b, a] are unequal.
    if (characters != other.characters) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (inputString?.hashCode() ?: 0)
      // The list's hash depends on order as well. Example: unknownFields hash 1, a null
      // inputString and a characters hash of 6 give (1 * 37 + 0) * 37 + 6 = 1375.
      result = result * 37 + characters.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (inputString != null) result += """inputString=${inputString}"""
    // An empty list is omitted, so a default message prints Trim{}.
    if (characters.isNotEmpty()) result += """characters=$characters"""
    return result.joinToString(prefix = "Trim{", separator = ", ", postfix = "}")
  }

  @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://" +
      "square.github.io/wire/wire_compiler/#kotlin")
  /**
   * This always throws AssertionError, so callers use copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://" +
      "square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    // This static adapter serializes every Trim, including each element of characters.
    @JvmField
    val ADAPTER: ProtoAdapter<Trim> = TrimAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Trim::class,
      "type.googleapis.com/Trim",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
