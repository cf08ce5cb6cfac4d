/*
 * Carries the outcome of a REST call as an immutable Wire protobuf message: an optional TypedValue
 * response, an optional status code, a string-to-string headers map and an optional error message.
 * Its companion ADAPTER, a RestAPIResultAdapter, handles encoding. The headers map is frozen at
 * construction, and copy() derives changed instances. equals and hashCode include unknownFields.
 */
package com.zoho.desk.platform.proto.api

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import com.zoho.desk.platform.proto.type.TypedValue
import proto.adapters.RestAPIResultAdapter
import okio.ByteString

/**
 * Unlike ZPRestAPI, the scalar fields here are nullable and carry no OMIT_IDENTITY label, so null
 * (unset) stays distinct from a code of 0 or an empty string.
 */
public class ZPRestAPIResult(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.TypedValue#ADAPTER",
    schemaIndex = 0,
  )
  public val response: TypedValue? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "response_code",
    schemaIndex = 1,
  )
  public val responseCode: Int? = null,
  headers: Map<String, String> = emptyMap(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "error_message",
    schemaIndex = 3,
  )
  public val errorMessage: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPRestAPIResult, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  /**
   * This is a frozen copy of the map, so later edits to the argument do not reach this message.
   */
  public val headers: Map<String, String> = immutableCopyOf("headers", headers)

  /**
   * The argument order matches the constructor, and any field not named keeps this instance's
   * value.
   */
  public fun copy(
    response: TypedValue? = this.response,
    responseCode: Int? = this.responseCode,
    headers: Map<String, String> = this.headers,
    errorMessage: String? = this.errorMessage,
    unknownFields: ByteString = this.unknownFields,
  ): ZPRestAPIResult = ZPRestAPIResult(response, responseCode, headers, errorMessage, unknownFields)

  /**
   * Map equality ignores entry order, so headers with the same pairs compare equal however they
   * were inserted.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPRestAPIResult) return false
    if (unknownFields != other.unknownFields) return false
    if (response != other.response) return false
    if (responseCode != other.responseCode) return false
    if (headers != other.headers) return false
    if (errorMessage != other.errorMessage) return false
    return true
  }

  /**
   * Cached the same way as ZPRestAPI.hashCode. Each null field contributes 0 before the next
   * multiply by 37.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (response?.hashCode() ?: 0)
      result = result * 37 + (responseCode?.hashCode() ?: 0)
      result = result * 37 + headers.hashCode()
      result = result * 37 + (errorMessage?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields appear, so an all-default message prints as ZPRestAPIResult{}. errorMessage is
   * sanitized, but headers print through the map's own toString.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (response != null) result += """response=$response"""
    if (responseCode != null) result += """responseCode=$responseCode"""
    if (headers.isNotEmpty()) result += """headers=$headers"""
    if (errorMessage != null) result += """errorMessage=${sanitize(errorMessage)}"""
    return result.joinToString(prefix = "ZPRestAPIResult{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws AssertionError, so Kotlin callers change values through copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // This adapter takes fewer arguments than ZPRestAPI's: encoding, class and proto3 syntax only.
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPRestAPIResult> = RestAPIResultAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ZPRestAPIResult::class, 
      Syntax.PROTO_3
    )

    private const val serialVersionUID: Long = 0L
  }
}
