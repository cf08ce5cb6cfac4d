/*
 * Holds a proto3 message with four optional ZPOutput fields at tags 1 to 4, plus any unrecognised
 * bytes carried in unknownFields. Instances are immutable, and copy builds a changed instance.
 * equals, hashCode and toString all read the same four fields. Encoding and decoding go through
 * ADAPTER, a ZPAPIOutputAdapter bound to this class and to the BusinessLogic.proto schema.
 */
package com.zoho.desk.platform.proto.businessLogic

import proto.adapters.ZPAPIOutputAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPOutput
import okio.ByteString

/**
 * Every field defaults to null, so ZPAPIOutput() is a valid empty message. responseCode has the
 * same ZPOutput type and adapter as the other three fields.
 */
class ZPAPIOutput(
  /**
   *  Returns response body of the API
   */
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val response: ZPOutput? = null,
  /**
   *  Returns response status code
   */
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
    jsonName = "response_code",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val responseCode: ZPOutput? = null,
  /**
   *  Returns response headers
   */
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val headers: ZPOutput? = null,
  /**
   *  Returns error message
   */
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
    jsonName = "error_message",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val errorMessage: ZPOutput? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPAPIOutput, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so callers must build instances with the constructor or with copy.
   */
  @Deprecated("Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this instance's value. For example, copy(errorMessage = null)
   * clears only the error and keeps the other three fields and unknownFields.
   */
  fun copy(
    response: ZPOutput? = this.response,
    responseCode: ZPOutput? = this.responseCode,
    headers: ZPOutput? = this.headers,
    errorMessage: ZPOutput? = this.errorMessage,
    unknownFields: ByteString = this.unknownFields
  ): ZPAPIOutput = ZPAPIOutput(response, responseCode, headers, errorMessage,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPAPIOutput) return false
    // unknownFields take part in equality, so two messages with the same four fields but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (response != other.response) return false
    if (responseCode != other.responseCode) return false
    if (headers != other.headers) return false
    if (errorMessage != other.errorMessage) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means it is not yet computed. A hash that works out
    // to exactly 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the field's hash, using 0 for null,
      // so swapping two field values changes the result.
      result = result * 37 + (response?.hashCode() ?: 0)
      result = result * 37 + (responseCode?.hashCode() ?: 0)
      result = result * 37 + (headers?.hashCode() ?: 0)
      result = result * 37 + (errorMessage?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields are listed and unknownFields never appear, so an empty message prints
    // as ZPAPIOutput{}.
    val result = mutableListOf<String>()
    if (response != null) result += """response=$response"""
    if (responseCode != null) result += """responseCode=$responseCode"""
    if (headers != null) result += """headers=$headers"""
    if (errorMessage != null) result += """errorMessage=$errorMessage"""
    return result.joinToString(prefix = "ZPAPIOutput{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ZPAPIOutput> = ZPAPIOutputAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ZPAPIOutput::class,
      "type.googleapis.com/ZPAPIOutput",
      Syntax.PROTO_3,
      null,
      "BusinessLogic.proto"
    )
  }
}
