/*
 * Holds one REST call description as an immutable Wire protobuf message: domain, method, path,
 * repeated path segments, query and header params, request body and response types, and repeated
 * data_json strings. Encoding and decoding go through the companion ADAPTER, a ZPRestAPIAdapter
 * that the Message base class also receives along with any unknownFields. Repeated fields are
 * frozen at construction and copy() builds a new instance for any change. equals and hashCode
 * cover every field plus unknownFields, while toString leaves unknownFields out.
 */
package com.zoho.desk.platform.proto.api

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPRequestBodyType
import com.zoho.desk.platform.proto.type.ZPRestAPIResponseType
import proto.adapters.ZPRestAPIAdapter
import okio.ByteString

/**
 * domain, method and path are constructor properties, while the remaining parameters are stored as
 * body properties below so the lists can be frozen first. OMIT_IDENTITY marks a proto3 field that
 * is left out of the encoding when it equals its default.
 */
public class ZPRestAPI(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val domain: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val method: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val path: String = "",
  pathSegments: List<String> = emptyList(),
  queryParams: List<String> = emptyList(),
  headerParams: List<String> = emptyList(),
  requestBodyType: ZPRequestBodyType = ZPRequestBodyType.none,
  responseType: ZPRestAPIResponseType = ZPRestAPIResponseType.json,
  dataJson: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPRestAPI, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 7,
    adapter = "com.zoho.desk.platform.proto.type.ZPRequestBodyType#ADAPTER",
    jsonName = "request_body_type",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  /**
   * Both enum fields have non-null defaults (none and json), so they are always set on the object
   * and toString always prints them.
   */
  public val requestBodyType: ZPRequestBodyType = requestBodyType

  @WireField(
    tag = 8,
    adapter = "com.zoho.desk.platform.proto.type.ZPRestAPIResponseType#ADAPTER",
    jsonName = "response_type",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val responseType: ZPRestAPIResponseType = responseType

  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "path_segments",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * immutableCopyOf freezes the list, so mutating the caller's list after construction does not
   * change this message. The name string labels any error it raises.
   */
  public val pathSegments: List<String> = immutableCopyOf("pathSegments", pathSegments)

  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "query_params",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  public val queryParams: List<String> = immutableCopyOf("queryParams", queryParams)

  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "header_params",
    label = WireField.Label.REPEATED,
    schemaIndex = 5,
  )
  public val headerParams: List<String> = immutableCopyOf("headerParams", headerParams)

  @WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "data_json",
    label = WireField.Label.REPEATED,
    schemaIndex = 8,
  )
  /**
   * data_json has tag 12 but schemaIndex 8: the tag is the field number in encoded bytes, and
   * schemaIndex is its place among the declared fields.
   */
  public val dataJson: List<String> = immutableCopyOf("dataJson", dataJson)

  /**
   * Arguments are passed by position, so they must follow the constructor's order even though the
   * body properties are declared in a different order. Any field not named keeps this instance's
   * value, including unknownFields.
   */
  public fun copy(
    domain: ZPInputParam? = this.domain,
    method: String = this.method,
    path: String = this.path,
    pathSegments: List<String> = this.pathSegments,
    queryParams: List<String> = this.queryParams,
    headerParams: List<String> = this.headerParams,
    requestBodyType: ZPRequestBodyType = this.requestBodyType,
    responseType: ZPRestAPIResponseType = this.responseType,
    dataJson: List<String> = this.dataJson,
    unknownFields: ByteString = this.unknownFields,
  ): ZPRestAPI = ZPRestAPI(domain, method, path, pathSegments, queryParams, headerParams,
      requestBodyType, responseType, dataJson, unknownFields)

  /**
   * The identity check short-circuits. unknownFields are compared first, so two messages with
   * equal known fields but different unread data are not equal. Lists compare element by element,
   * in order.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPRestAPI) return false
    if (unknownFields != other.unknownFields) return false
    if (domain != other.domain) return false
    if (method != other.method) return false
    if (path != other.path) return false
    if (pathSegments != other.pathSegments) return false
    if (queryParams != other.queryParams) return false
    if (headerParams != other.headerParams) return false
    if (requestBodyType != other.requestBodyType) return false
    if (responseType != other.responseType) return false
    if (dataJson != other.dataJson) return false
    return true
  }

  /**
   * The result is cached in Message's hashCode field, where 0 means not yet computed, so a true
   * result of 0 is recomputed on every call. Each step multiplies by 37 and adds the next field:
   * an unknownFields hash of 1 and a null domain give 1*37+0 = 37 before method is added. Int
   * overflow simply wraps.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (domain?.hashCode() ?: 0)
      result = result * 37 + method.hashCode()
      result = result * 37 + path.hashCode()
      result = result * 37 + pathSegments.hashCode()
      result = result * 37 + queryParams.hashCode()
      result = result * 37 + headerParams.hashCode()
      result = result * 37 + requestBodyType.hashCode()
      result = result * 37 + responseType.hashCode()
      result = result * 37 + dataJson.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * A null domain and empty lists are skipped, while method, path and both enums always appear,
   * with strings passed through sanitize. For example, method "GET", path "/x" and otherwise
   * defaults print as ZPRestAPI{method=GET, path=/x, requestBodyType=none, responseType=json}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (domain != null) result += """domain=$domain"""
    result += """method=${sanitize(method)}"""
    result += """path=${sanitize(path)}"""
    if (pathSegments.isNotEmpty()) result += """pathSegments=${sanitize(pathSegments)}"""
    if (queryParams.isNotEmpty()) result += """queryParams=${sanitize(queryParams)}"""
    if (headerParams.isNotEmpty()) result += """headerParams=${sanitize(headerParams)}"""
    result += """requestBodyType=$requestBodyType"""
    result += """responseType=$responseType"""
    if (dataJson.isNotEmpty()) result += """dataJson=${sanitize(dataJson)}"""
    return result.joinToString(prefix = "ZPRestAPI{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws. HIDDEN keeps it out of Kotlin source, so Kotlin callers use copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // JvmField makes ADAPTER a plain static field, the form the "Type#ADAPTER" strings in
    // WireField annotations point to. Its positional arguments are length-delimited encoding, the
    // class, a type string, proto3 syntax, null and API.proto.
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPRestAPI> = ZPRestAPIAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ZPRestAPI::class, 
      "type.googleapis.com/ZPRestAPI",
      Syntax.PROTO_3,
      null, 
      "API.proto"
    )

    // Fixes the Java serialization version, since Message is Serializable.
    private const val serialVersionUID: Long = 0L
  }
}
