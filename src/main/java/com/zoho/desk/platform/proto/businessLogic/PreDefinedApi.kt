/*
 * Describes a call to a predefined API as an immutable proto3 message. It holds an apiId string,
 * ZPArgument lists for path segments, query parameters, headers and data JSON, and an optional
 * ZPInputParam request body. Wire encoding and decoding go through ZPPreDefinedApiAdapter, exposed
 * as ADAPTER. The four lists arrive as plain constructor parameters and are stored only after
 * passing through immutableCopyOf, so their WireField annotations sit on the properties in the
 * class body. equals, the cached hashCode and copy cover every field plus unknownFields, while
 * toString leaves out empty lists and a null body.
 */
package com.zoho.desk.platform.proto.businessLogic

import proto.adapters.ZPPreDefinedApiAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * apiId and requestBody carry the OMIT_IDENTITY label, which Wire uses for proto3 singular fields
 * whose default value is not written. The list fields are REPEATED and keep their element order.
 */
class PreDefinedApi(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val apiId: String = "",
  pathSegments: List<ZPArgument> = emptyList(),
  queryParams: List<ZPArgument> = emptyList(),
  headerParams: List<ZPArgument> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val requestBody: ZPInputParam? = null,
  dataJson: List<ZPArgument> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PreDefinedApi, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
    jsonName = "path_segments",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * Tags 2, 3, 4 and 6 go to pathSegments, queryParams, headerParams and dataJson, leaving tag 5
   * for requestBody. schemaIndex follows constructor order rather than tag order, which is why
   * dataJson has tag 6 but schemaIndex 5.
   */
  val pathSegments: List<ZPArgument> = immutableCopyOf("pathSegments", pathSegments)

  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
    jsonName = "query_params",
    label = WireField.Label.REPEATED,
    schemaIndex = 2
  )
  val queryParams: List<ZPArgument> = immutableCopyOf("queryParams", queryParams)

  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
    jsonName = "header_params",
    label = WireField.Label.REPEATED,
    schemaIndex = 3
  )
  val headerParams: List<ZPArgument> = immutableCopyOf("headerParams", headerParams)

  @field:WireField(
    tag = 6,
    adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
    jsonName = "data_json",
    label = WireField.Label.REPEATED,
    schemaIndex = 5
  )
  val dataJson: List<ZPArgument> = immutableCopyOf("dataJson", dataJson)

  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PreDefinedApi) return false
    return unknownFields == other.unknownFields
        && apiId == other.apiId
        && pathSegments == other.pathSegments
        && queryParams == other.queryParams
        && headerParams == other.headerParams
        && requestBody == other.requestBody
        && dataJson == other.dataJson
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Folds seven fields with multiplier 37, starting from unknownFields. A null requestBody
    // contributes 0, and empty lists still contribute their own list hash.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + apiId.hashCode()
      result = result * 37 + pathSegments.hashCode()
      result = result * 37 + queryParams.hashCode()
      result = result * 37 + headerParams.hashCode()
      result = result * 37 + (requestBody?.hashCode() ?: 0)
      result = result * 37 + dataJson.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // apiId is always printed, even at its default, and goes through sanitize. The lists and
    // requestBody appear only when non-empty or non-null, so a default instance shows just the
    // apiId entry.
    result += """apiId=${sanitize(apiId)}"""
    if (pathSegments.isNotEmpty()) result += """pathSegments=$pathSegments"""
    if (queryParams.isNotEmpty()) result += """queryParams=$queryParams"""
    if (headerParams.isNotEmpty()) result += """headerParams=$headerParams"""
    if (requestBody != null) result += """requestBody=$requestBody"""
    if (dataJson.isNotEmpty()) result += """dataJson=$dataJson"""
    return result.joinToString(prefix = "PreDefinedApi{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, and any lists passed in go through immutableCopyOf
   * again in the constructor.
   */
  fun copy(
    apiId: String = this.apiId,
    pathSegments: List<ZPArgument> = this.pathSegments,
    queryParams: List<ZPArgument> = this.queryParams,
    headerParams: List<ZPArgument> = this.headerParams,
    requestBody: ZPInputParam? = this.requestBody,
    dataJson: List<ZPArgument> = this.dataJson,
    unknownFields: ByteString = this.unknownFields
  ): PreDefinedApi = PreDefinedApi(apiId, pathSegments, queryParams, headerParams, requestBody,
      dataJson, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PreDefinedApi> = ZPPreDefinedApiAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      PreDefinedApi::class,
      "type.googleapis.com/PreDefinedApi",
      Syntax.PROTO_3,
      null,
      "BusinessLogic.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
