/*
 * Converts a ZPRestAPI message between objects and protobuf bytes. Its fields are a domain
 * parameter, method and path strings, three repeated string lists, two enums and a repeated
 * dataJson string list. decode starts every scalar at its proto3 default and fills fields by tag.
 * Unrecognised tags and unrecognised enum numbers both end up as unknown-field bytes. The encode
 * methods and encodedSize skip any scalar still at its default and write lists element by element,
 * so a decoded default comes back as no bytes. They must stay in step with each other.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.zoho.desk.platform.proto.api.ZPRestAPI
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPRequestBodyType
import com.zoho.desk.platform.proto.type.ZPRestAPIResponseType
import okio.ByteString

/**
 * The constructor passes every argument unchanged to ProtoAdapter.
 */
class ZPRestAPIAdapter(
    encoding: FieldEncoding,
    kc: kotlin.reflect.KClass<*>?,
    s1: String?,
    syntax: com.squareup.wire.Syntax,
    o: ZPRestAPI?,
    s2: String?
) :
    com.squareup.wire.ProtoAdapter<com.zoho.desk.platform.proto.api.ZPRestAPI>(
      encoding,
      kc,
      s1,
      syntax,
      o,
      s2
    ) {
  override fun decode(reader: ProtoReader): com.zoho.desk.platform.proto.api.ZPRestAPI {
    // pathSegments starts from mutableListOf() while the other repeated fields
    // start as new empty lists; each tag 4 read appends to it.
    val pathSegments: MutableList<kotlin.String> = mutableListOf()
    var domain: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    // method and path begin as empty strings; if tags 2 or 3 never appear, they stay empty, and
    // encode then omits them again.
    var method: kotlin.String = ""
    var path: kotlin.String = ""
    val queryParams = mutableListOf<kotlin.String>()
    val headerParams = mutableListOf<kotlin.String>()
    // Enum defaults here, none and json, are the same values encode checks against to decide
    // whether to write tags 7 and 8.
    var requestBodyType: com.zoho.desk.platform.proto.type.ZPRequestBodyType =
        ZPRequestBodyType.none
    var responseType: com.zoho.desk.platform.proto.type.ZPRestAPIResponseType =
        ZPRestAPIResponseType.json
    val dataJson = mutableListOf<kotlin.String>()
    // The token must be returned to endMessageAndGetUnknownFields after the loop to close this
    // message and gather unknown bytes.
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> domain =
            com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.decode(reader)
        // For a repeated scalar tag such as 2 or 3, the last occurrence wins.
        2 -> method = ProtoAdapter.STRING.decode(reader)
        3 -> path = ProtoAdapter.STRING.decode(reader)
        // Repeated string tags 4, 5 and 6 append in arrival order, so ["a","b"] on the wire
        // decodes as ["a","b"].
        4 -> pathSegments.add(ProtoAdapter.STRING.decode(reader))
        5 -> queryParams.add(ProtoAdapter.STRING.decode(reader))
        6 -> headerParams.add(ProtoAdapter.STRING.decode(reader))
        // Unrecognised enum values are kept as unknown fields.
        7 ->
          try {
            requestBodyType =
                com.zoho.desk
                    .platform
                    .proto
                    .type
                    .ZPRequestBodyType
                    .ADAPTER
                    .decode(reader)
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            // The field keeps its default none, while the raw number is stored as a varint under
            // tag 7 and later re-emitted by writeBytes in encode.
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        8 ->
          try {
            responseType = ZPRestAPIResponseType.ADAPTER.decode(reader)
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        // Tags 9, 10 and 11 have no case here, so they fall to the else branch and are kept as
        // unknown fields.
        12 -> dataJson.add(ProtoAdapter.STRING.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    // List variables are passed directly into the new ZPRestAPI.
    return com.zoho.desk.platform.proto.api.ZPRestAPI(
        domain,
        method,
        path,
        pathSegments,
        queryParams,
        headerParams,
        requestBodyType,
        responseType,
        dataJson,
        unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, value: com.zoho.desk.platform.proto.api.ZPRestAPI)
      {
    value.domain?.let { com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    // An empty method is not written, matching the decode default; a method of "GET" writes 5
    // bytes: one key byte, one length byte and three characters.
    if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.method)
    if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.path)
    // asRepeated writes each element under its own tag 4; an empty list writes nothing.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.pathSegments)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.queryParams)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.headerParams)
    // Enums are written only when they differ from the decode default, so none and json produce no
    // bytes.
    if (value.requestBodyType != ZPRequestBodyType.none)
        com.zoho.desk.platform.proto.type.ZPRequestBodyType.ADAPTER.encodeWithTag(writer, 7,
            value.requestBodyType)
    if (value.responseType != ZPRestAPIResponseType.json)
        com.zoho.desk.platform.proto.type.ZPRestAPIResponseType.ADAPTER.encodeWithTag(writer, 8,
            value.responseType)
    // dataJson uses tag 12, after the enums, and unknown fields are appended last.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.dataJson)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: com.zoho.desk.platform.proto.api.ZPRestAPI): Int {
    // Mirrors encode field by field; for example, pathSegments ["a","bc"] adds (1+1+1)+(1+1+2)=7
    // bytes.
    var size = value.unknownFields.size
    if (value.domain != null)
        size += com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodedSizeWithTag(1,
            value.domain!!)
    if (value.method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.method)
    if (value.path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.path)
    // Repeated sizes sum one key, one length and the content for every element; an empty list
    // contributes 0.
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.pathSegments)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.queryParams)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.headerParams)
    if (value.requestBodyType != ZPRequestBodyType.none) size +=
        com.zoho.desk.platform.proto.type.ZPRequestBodyType.ADAPTER.encodedSizeWithTag(7,
            value.requestBodyType)
    if (value.responseType != ZPRestAPIResponseType.json) size +=
        com.zoho.desk.platform.proto.type.ZPRestAPIResponseType.ADAPTER.encodedSizeWithTag(8,
            value.responseType)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12, value.dataJson)
    return size
  }

  /**
   * Only domain is redacted through its adapter and unknown fields are dropped; method, path, the
   * string lists and both enums are copied unchanged.
   */
  override fun redact(value: com.zoho.desk.platform.proto.api.ZPRestAPI):
      com.zoho.desk.platform.proto.api.ZPRestAPI = value.copy(
    domain = value.domain?.let { ZPInputParam.ADAPTER.redact(it) },
    unknownFields = ByteString.EMPTY
  )

  // Fields are written in reverse tag order.
  override fun encode(writer: ReverseProtoWriter,
      value: com.zoho.desk.platform.proto.api.ZPRestAPI) {
    // Writing unknown fields first with the reverse writer places them at the very end of the
    // final output, as in the forward encode.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.dataJson)
    if (value.responseType != ZPRestAPIResponseType.json)
        com.zoho.desk.platform.proto.type.ZPRestAPIResponseType.ADAPTER.encodeWithTag(writer, 8,
            value.responseType)
    if (value.requestBodyType != ZPRequestBodyType.none)
        com.zoho.desk.platform.proto.type.ZPRequestBodyType.ADAPTER.encodeWithTag(writer, 7,
            value.requestBodyType)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.headerParams)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.queryParams)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.pathSegments)
    // Same default checks as the forward encode, so both writers produce identical bytes for the
    // same value.
    if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.path)
    if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.method)
    value.domain?.let { com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it)
        }
  }
}
