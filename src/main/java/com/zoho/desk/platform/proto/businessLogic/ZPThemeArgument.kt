/*
 * Holds one named theme argument, a string name paired with an optional ZPOutput, as an immutable
 * proto3 message. Encoding is handed to ZPThemeArgumentAdapter through the companion ADAPTER,
 * which the constructor passes to Message along with any unrecognised bytes. equals, hashCode and
 * toString all read the same three values. Changed instances come only from copy(), because
 * newBuilder() always throws.
 */
package com.zoho.desk.platform.proto.businessLogic

import proto.adapters.ZPThemeArgumentAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPOutput
import okio.ByteString
import com.squareup.wire.internal.sanitize

class ZPThemeArgument(
  argumentName: String = "",
  value_: ZPOutput? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPThemeArgument, Nothing>(ADAPTER, unknownFields) {

  @WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    tag = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val argumentName: String = argumentName

  @WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "value",
  )
  val value_: ZPOutput? = value_

  @Deprecated("Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPThemeArgument) return false
    // Unknown fields are compared first, so two arguments with the same name and value but
    // different leftover bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (argumentName != other.argumentName) return false
    if (value_ != other.value_) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cached hash as not yet computed, so a message whose hash really is zero is
    // recomputed on each call; for argumentName "a", a null value_ and an unknown-field hash h,
    // the result is (h*37+97)*37.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + argumentName.hashCode()
      result = result * 37 + (value_?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // argumentName is always printed, even when empty, whereas value_ appears only when it is
    // non-null.
    result += """argumentName=${sanitize(argumentName)}"""
    value_?.let { result += """value_=${it}""" }
    return result.joinToString(prefix = "ZPThemeArgument{", separator = ", ", postfix = "}")
  }

  fun copy(
    argumentName: String = this.argumentName,
    value_: ZPOutput? = this.value_,
    unknownFields: ByteString = this.unknownFields
  ): ZPThemeArgument = ZPThemeArgument(argumentName, value_, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPThemeArgument> = ZPThemeArgumentAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ZPThemeArgument::class,
      "type.googleapis.com/ZPThemeArgument",
      Syntax.PROTO_3,
      null,
      "BusinessLogic.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
