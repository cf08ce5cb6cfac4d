/*
 * Encodes and decodes a predefined API call description with Wire. It holds an id string, four
 * repeated argument lists (path segments, query parameters, headers and data JSON) and an optional
 * request body. Each list is written as one tagged entry per element, and decode rebuilds it by
 * appending entries, so list order equals wire order. encodedSize, both encode methods and decode
 * must use the same tags 1 to 6. A mismatch would send bytes into the wrong field or into
 * unknownFields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.PreDefinedApi
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ZPPreDefinedApiAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: PreDefinedApi?,
    sourceFile: String?
) : ProtoAdapter<PreDefinedApi>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile
) {
    override fun encodedSize(value: PreDefinedApi): Int {
        var size = value.unknownFields.size
        // The id is left out when it equals the empty string, the proto3 default. It then costs
        // zero bytes and decodes back to the decoder's starting value.
        if (value.apiId != "") {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.apiId)
        }
        // asRepeated sizes each element separately with its own tag. An empty list adds 0, and two
        // arguments with 5-byte bodies add 2 × (1 + 1 + 5) = 14.
        size += ZPArgument.ADAPTER.asRepeated()
            .encodedSizeWithTag(2, value.pathSegments)
        size += ZPArgument.ADAPTER.asRepeated()
            .encodedSizeWithTag(3, value.queryParams)
        size += ZPArgument.ADAPTER.asRepeated()
            .encodedSizeWithTag(4, value.headerParams)
        if (value.requestBody != null) {
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.requestBody)
        }
        size += ZPArgument.ADAPTER.asRepeated()
            .encodedSizeWithTag(6, value.dataJson)
        return size
    }

    override fun encode(writer: ProtoWriter, value: PreDefinedApi) {
        if (value.apiId != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.apiId)
        }
        ZPArgument.ADAPTER.asRepeated()
            .encodeWithTag(writer, 2, value.pathSegments)
        ZPArgument.ADAPTER.asRepeated()
            .encodeWithTag(writer, 3, value.queryParams)
        ZPArgument.ADAPTER.asRepeated()
            .encodeWithTag(writer, 4, value.headerParams)
        if (value.requestBody != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.requestBody)
        }
        ZPArgument.ADAPTER.asRepeated()
            .encodeWithTag(writer, 6, value.dataJson)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Mirrors the forward encode: unknown bytes first, then tags 6 down to 1, because the reverse
     * writer prepends.
     */
    override fun encode(writer: ReverseProtoWriter, value: PreDefinedApi) {
        writer.writeBytes(value.unknownFields)
        ZPArgument.ADAPTER.asRepeated()
            .encodeWithTag(writer, 6, value.dataJson)
        if (value.requestBody != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.requestBody)
        }
        ZPArgument.ADAPTER.asRepeated()
            .encodeWithTag(writer, 4, value.headerParams)
        ZPArgument.ADAPTER.asRepeated()
            .encodeWithTag(writer, 3, value.queryParams)
        ZPArgument.ADAPTER.asRepeated()
            .encodeWithTag(writer, 2, value.pathSegments)
        if (value.apiId != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.apiId)
        }
    }

    override fun decode(reader: ProtoReader): PreDefinedApi {
        var apiId: String = ""
        val pathSegments = mutableListOf<ZPArgument>()
        val queryParams = mutableListOf<ZPArgument>()
        val headerParams = mutableListOf<ZPArgument>()
        var requestBody: ZPInputParam? = null
        val dataJson = mutableListOf<ZPArgument>()
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> apiId = ProtoAdapter.STRING.decode(reader)
                // Repeated tags accumulate. Interleaved entries for different lists still land in
                // their own list, in arrival order.
                2 -> pathSegments.add(ZPArgument.ADAPTER.decode(reader))
                3 -> queryParams.add(ZPArgument.ADAPTER.decode(reader))
                4 -> headerParams.add(ZPArgument.ADAPTER.decode(reader))
                5 -> requestBody = ZPInputParam.ADAPTER.decode(reader)
                6 -> dataJson.add(ZPArgument.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        return PreDefinedApi(
            apiId = apiId,
            pathSegments = pathSegments,
            queryParams = queryParams,
            headerParams = headerParams,
            requestBody = requestBody,
            dataJson = dataJson,
            unknownFields = unknownFields
        )
    }

    /**
     * apiId passes through unchanged. Each element of every list is redacted on its own, and empty
     * lists stay empty.
     */
    override fun redact(value: PreDefinedApi): PreDefinedApi = value.copy(
        apiId = value.apiId,
        pathSegments = value.pathSegments.map(ZPArgument.ADAPTER::redact),
        queryParams = value.queryParams.map(ZPArgument.ADAPTER::redact),
        headerParams = value.headerParams.map(ZPArgument.ADAPTER::redact),
        requestBody = value.requestBody?.let(ZPInputParam.ADAPTER::redact),
        dataJson = value.dataJson.map(ZPArgument.ADAPTER::redact),
        unknownFields = okio.ByteString.EMPTY
    )
}
