/*
 * Converts a DynamicApi message between protobuf bytes and its value through Wire's ProtoAdapter
 * hooks. Tags 1 to 5 hold nested ZPInputParam messages and tags 6 and 7 hold enums, which decode
 * reads into locals before building the value; other tags are kept as unknown bytes. The two
 * encode overloads and encodedSize apply the same rules, leaving out null params and the enum
 * defaults json and none, so size and output stay in step. redact recurses only into the five
 * params.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.DynamicApi
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPRequestBodyType
import com.zoho.desk.platform.proto.type.ZPRestAPIResponseType
import kotlin.reflect.KClass
import okio.ByteString

class DynamicApiAdapter(
	fieldEncoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String?,
    syntax: Syntax,
    identity: Any?,
	sourceFileName: String?
) : ProtoAdapter<DynamicApi>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity as DynamicApi?,
	sourceFileName
) {

    override fun decode(reader: ProtoReader): DynamicApi {

        var urlString: ZPInputParam? = null
		var method: ZPInputParam? = null
		var queryParams: ZPInputParam? = null
		var headerParams: ZPInputParam? = null
		var requestBody: ZPInputParam? = null
		// The enums start at json and none, the values encode omits, so a missing tag 6 or 7
		// decodes back to these defaults.
		var responseType: ZPRestAPIResponseType =
            ZPRestAPIResponseType.json
		var requestBodyType: ZPRequestBodyType =
            ZPRequestBodyType.none
        val token = reader.beginMessage()

        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break

            when (tag) {
				// A repeated tag among 1 to 5 keeps only the last message, replacing the earlier
				// one rather than merging it.
				1 -> urlString = ZPInputParam.ADAPTER.decode(reader)
				2 -> method = ZPInputParam.ADAPTER.decode(reader)
				3 -> queryParams = ZPInputParam.ADAPTER.decode(reader)
				4 -> headerParams = ZPInputParam.ADAPTER.decode(reader)
				5 -> requestBody = ZPInputParam.ADAPTER.decode(reader)
				// Unrecognised enum values are kept as unknown fields
				6 -> try {
					responseType = ZPRestAPIResponseType.ADAPTER.decode(reader)
				} catch (e: ProtoAdapter.EnumConstantNotFoundException) {
					// For example, a tag 6 value of 99 that the enum lacks leaves responseType at
					// json, and the tag and 99 go into the unknown bytes, which encode later
					// writes back unchanged.
					reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())}
				7 -> try {
					requestBodyType = ZPRequestBodyType.ADAPTER.decode(reader)
				} catch (e: ProtoAdapter.EnumConstantNotFoundException) {
					reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())}
                else -> reader.readUnknownField(tag)
            }
        }

        val unknownFields = reader.endMessageAndGetUnknownFields(token)

        return DynamicApi(
            urlString = urlString,
            method = method,
            queryParams = queryParams,
            headerParams = headerParams,
            requestBody = requestBody,
            responseType = responseType,
            requestBodyType = requestBodyType,
            unknownFields = unknownFields
        )
    }

    /**
     * With every param null and both enums at their defaults, only the unknown bytes are written,
     * and those may be empty.
     */
    override fun encode(writer: ProtoWriter, value: DynamicApi) {
        if (value.urlString != null) {
			ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.urlString)
		}
		if (value.method != null) {
			ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.method)
		}
		if (value.queryParams != null) {
			ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.queryParams)
		}
		if (value.headerParams != null) {
			ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.headerParams)
		}
		if (value.requestBody != null) {
			ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.requestBody)
		}
		if (value.responseType != ZPRestAPIResponseType.json) {
			ZPRestAPIResponseType.ADAPTER.encodeWithTag(writer, 6, value.responseType)
		}
		if (value.requestBodyType != ZPRequestBodyType.none) {
			ZPRequestBodyType.ADAPTER.encodeWithTag(writer, 7, value.requestBodyType)
		}
		writer.writeBytes(value.unknownFields)
    }

    /**
     * The conditions must match encode's exactly; a field counted here but skipped there would
     * give an enclosing message a wrong length prefix.
     */
    override fun encodedSize(value: DynamicApi): Int {
        var result = 0

        result += value.unknownFields.size
		if (value.urlString != null) {
			result += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.urlString)
		}
		if (value.method != null) {
			result += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.method)
		}
		if (value.queryParams != null) {
			result += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.queryParams)
		}
		if (value.headerParams != null) {
			result += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.headerParams)
		}
		if (value.requestBody != null) {
			result += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.requestBody)
		}
		if (value.responseType != ZPRestAPIResponseType.json) {
			result += ZPRestAPIResponseType.ADAPTER.encodedSizeWithTag(6, value.responseType)
		}
		if (value.requestBodyType != ZPRequestBodyType.none) {
			result += ZPRequestBodyType.ADAPTER.encodedSizeWithTag(7, value.requestBodyType)
		}

        return result
    }

    /**
     * The enum fields are kept as they are, and dropping unknown bytes also discards any enum
     * numbers preserved during decode.
     */
    override fun redact(value: DynamicApi): DynamicApi {
        return value.copy(
            urlString = value.urlString?.let { ZPInputParam.ADAPTER.redact(it) },
			method = value.method?.let { ZPInputParam.ADAPTER.redact(it) },
			queryParams = value.queryParams?.let { ZPInputParam.ADAPTER.redact(it) },
			headerParams = value.headerParams?.let { ZPInputParam.ADAPTER.redact(it) },
			requestBody = value.requestBody?.let { ZPInputParam.ADAPTER.redact(it) },
			unknownFields = ByteString.EMPTY
        )
    }

	/**
	 * Written in descending tag order with unknown bytes first because the reverse writer
	 * prepends, so the final bytes match the forward encode: tags 1 to 7, then the unknown bytes.
	 */
	override fun encode(writer: ReverseProtoWriter, value: DynamicApi) {
		writer.writeBytes(value.unknownFields)
		if (value.requestBodyType != ZPRequestBodyType.none) {
			ZPRequestBodyType.ADAPTER.encodeWithTag(writer, 7, value.requestBodyType)
		}
		if (value.responseType != ZPRestAPIResponseType.json) {
			ZPRestAPIResponseType.ADAPTER.encodeWithTag(writer, 6, value.responseType)
		}
		if (value.requestBody != null) {
			ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.requestBody)
		}
		if (value.headerParams != null) {
			ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.headerParams)
		}
		if (value.queryParams != null) {
			ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.queryParams)
		}
		if (value.method != null) {
			ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.method)
		}
		if (value.urlString != null) {
			ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.urlString)
		}
	}
}
