/*
 * Models a Base64 decode system method whose one operand, inputString, is a ZPInputParam held in
 * an immutable proto3 message. ADAPTER, passed to the Message base, handles its encoding and
 * decoding. The overrides below compare, hash and print the message field by field, with
 * unknownFields included in the equality and hashing.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.DecodeBase64Adapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * inputString defaults to null, and OMIT_IDENTITY leaves it out of the encoding in that case.
 */
class DecodeBase64(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val inputString: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DecodeBase64, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so use copy to build a changed message.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DecodeBase64) return false
    // Two instances with the same inputString but different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (inputString != other.inputString) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached hash lives in the base class. A value of 0 forces recomputation, so an all-zero
    // result is never remembered.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + inputString.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
	  val result = ArrayList<String>()
    // toString prints the ZPInputParam as it is and decodes nothing.
    if (inputString != null) result += """inputString=$inputString"""
    return result.joinToString(prefix = "DecodeBase64{", separator = ", ", postfix = "}")
  }

  /**
   * Keeps unknownFields unless a replacement is passed, so unknown data carries into the copy.
   */
  fun copy(inputString: ZPInputParam? = this.inputString, unknownFields: ByteString =
      this.unknownFields): DecodeBase64 = DecodeBase64(inputString, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DecodeBase64> = DecodeBase64Adapter(
      FieldEncoding.LENGTH_DELIMITED,
      DecodeBase64::class,
      "type.googleapis.com/DecodeBase64",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
