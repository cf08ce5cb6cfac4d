/*
 * Describes an API call to be made at run time as an immutable proto3 message: URL, method, query
 * parameters, headers and request body each come as an optional ZPInputParam, while the response
 * type and request body type are enums defaulting to json and none. The companion ADAPTER, a
 * DynamicApiAdapter, encodes and decodes it and is given to the Message base together with unknown
 * fields so unrecognised tags are kept. New values come from copy, and equals, hashCode and
 * toString each walk all seven fields in the same order.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPRequestBodyType
import com.zoho.desk.platform.proto.type.ZPRestAPIResponseType
import okio.ByteString
import proto.adapters.DynamicApiAdapter

/**
 * Action to make API call dynamically
 */
class DynamicApi(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val urlString: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val method: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val queryParams: ZPInputParam? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val headerParams: ZPInputParam? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val requestBody: ZPInputParam? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.zoho.desk.platform.proto.type.ZPRestAPIResponseType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val responseType: ZPRestAPIResponseType = ZPRestAPIResponseType.json,
  @field:WireField(
    tag = 7,
    adapter = "com.zoho.desk.platform.proto.type.ZPRequestBodyType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val requestBodyType: ZPRequestBodyType = ZPRequestBodyType.none,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DynamicApi, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Each parameter defaults to the current value, so copy(requestBodyType = another entry) changes
  // only the body type; the two enum parameters are non-nullable, so a copy can never drop them to
  // null.
  fun copy(
    urlString: ZPInputParam? = this.urlString,
    method: ZPInputParam? = this.method,
    queryParams: ZPInputParam? = this.queryParams,
    headerParams: ZPInputParam? = this.headerParams,
    requestBody: ZPInputParam? = this.requestBody,
    responseType: ZPRestAPIResponseType = this.responseType,
    requestBodyType: ZPRequestBodyType = this.requestBodyType,
    unknownFields: ByteString = this.unknownFields,
  ): DynamicApi = DynamicApi(urlString, method, queryParams, headerParams, requestBody, responseType, requestBodyType,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DynamicApi) return false
    if (unknownFields != other.unknownFields) return false
    if (urlString != other.urlString) return false
    if (method != other.method) return false
    if (queryParams != other.queryParams) return false
    if (headerParams != other.headerParams) return false
    if (requestBody != other.requestBody) return false
    // The two enums are never null and are compared directly, so two messages built with no
    // arguments both hold json and none and are equal when neither carries unknown fields.
    if (responseType != other.responseType) return false
    if (requestBodyType != other.requestBodyType) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the cached value from the Message base when non-zero; otherwise folds the unknown
    // fields and then each field in declaration order as result * 37 + hash, with a null
    // ZPInputParam adding 0, and stores the total. A total of exactly 0 is never cached and is
    // recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (urlString?.hashCode() ?: 0)
      result = result * 37 + (method?.hashCode() ?: 0)
      result = result * 37 + (queryParams?.hashCode() ?: 0)
      result = result * 37 + (headerParams?.hashCode() ?: 0)
      result = result * 37 + (requestBody?.hashCode() ?: 0)
      result = result * 37 + responseType.hashCode()
      result = result * 37 + requestBodyType.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null input parameters are skipped while both enums are always printed, so a default-built
    // DynamicApi shows only its responseType and requestBodyType entries.
    if (urlString != null) result += """urlString=$urlString"""
    if (method != null) result += """method=$method"""
    if (queryParams != null) result += """queryParams=$queryParams"""
    if (headerParams != null) result += """headerParams=$headerParams"""
    if (requestBody != null) result += """requestBody=$requestBody"""
    result += """responseType=$responseType"""
    result += """requestBodyType=$requestBodyType"""
    return result.joinToString(prefix = "DynamicApi{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * Length-delimited proto3 adapter tied to BusinessLogic.proto; the field-level reading and
     * writing is left to DynamicApiAdapter.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DynamicApi> = DynamicApiAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      DynamicApi::class,
      "type.googleapis.com/DynamicApi",
      Syntax.PROTO_3,
      null,
      "BusinessLogic.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
