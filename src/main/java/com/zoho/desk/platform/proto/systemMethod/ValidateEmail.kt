/*
 * Carries one optional email parameter, a ZPInputParam, as an immutable Wire proto3 message. copy,
 * equals, hashCode and toString all work from that field and unknownFields. The companion ADAPTER
 * is handed to Message and does the encoding and decoding.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.ValidateEmailAdapter
import okio.ByteString

/**
 * email is OMIT_IDENTITY, so a null email is left out of the encoded form.
 */
public class ValidateEmail(
  @WireField(
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    tag = 1,
  )
  val email: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ValidateEmail, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    email: ZPInputParam? = this.email,
    unknownFields: ByteString = this.unknownFields,
  ): ValidateEmail = ValidateEmail(email, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ValidateEmail) return false
    if (unknownFields != other.unknownFields) return false
    if (email != other.email) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // The hash is cached in Message's hashCode field; with email null and unknownFields hashing to
    // h it is h*37, and a true 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (email?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null email is skipped, giving ValidateEmail{}.
    if (email != null) result += """email=$email"""
    return result.joinToString(prefix = "ValidateEmail{", separator = ", ", postfix = "}")
  }

  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ValidateEmail> = ValidateEmailAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ValidateEmail::class,
      "type.googleapis.com/ValidateEmail",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )
  }
}
