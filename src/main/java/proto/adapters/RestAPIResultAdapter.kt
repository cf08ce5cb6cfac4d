/*
 * Converts ZPRestAPIResult messages to and from protobuf bytes: a typed response at tag 1, an
 * int32 code at tag 2, a string-to-string header map at tag 3 and an error message at tag 4.
 * Unlike the other adapters, the constructor fixes the type URL and source file and passes a null
 * identity. The header map goes through a lazily built Wire map adapter, and decode accumulates it
 * entry by entry. redact only touches the response and unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.api.ZPRestAPIResult
import com.zoho.desk.platform.proto.type.TypedValue
import kotlin.reflect.KClass
import okio.ByteString

class RestAPIResultAdapter(fieldEncoding: FieldEncoding, kc: KClass<ZPRestAPIResult>, syntax: Syntax)
	: ProtoAdapter<ZPRestAPIResult>(fieldEncoding, kc, "type.googleapis.com/ZPRestAPIResult", syntax, null, "API.proto") {

	/**
	 * The map adapter is built on first use and then reused by decode, both encode overloads and
	 * encodedSize.
	 */
	val headersAdapter: Lazy<ProtoAdapter<Map<String, String>>> = lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

	override fun decode(reader: ProtoReader): ZPRestAPIResult {
		val field: MutableMap<String, String> = mutableMapOf()
		var response: TypedValue? = null
		var responseCode: Int? = null
		var errorMessage: String? = null
		val _token = reader.beginMessage()
		while (true) {
			val tag = reader.nextTag()
			if (tag == -1) { break }
			when (tag) {
				1 -> response = TypedValue.ADAPTER.decode(reader)
				2 -> responseCode = ProtoAdapter.INT32.decode(reader)
				// On the wire, each tag-3 record holds one map entry. putAll merges the entries in
				// arrival order, so a later duplicate key overwrites the earlier value.
				3 -> field.putAll(headersAdapter.value.decode(reader))
				4 -> errorMessage = ProtoAdapter.STRING.decode(reader)
				else -> reader.readUnknownField(tag)
			}
		}
		val unknownFields = reader.endMessageAndGetUnknownFields(_token)
		// The accumulated map fills the headers position, and it stays empty when no tag 3
		// arrived.
		return ZPRestAPIResult(response, responseCode, field, errorMessage, unknownFields)
	}

	override fun encode(writer: ProtoWriter, value: ZPRestAPIResult) {
		// None of these calls checks for null; encodeWithTag itself writes nothing for a null
		// value, and the map adapter writes one tag-3 record per entry.
		TypedValue.ADAPTER.encodeWithTag(writer, 1, value.response)
		INT32.encodeWithTag(writer, 2, value.responseCode)
		headersAdapter.value.encodeWithTag(writer, 3, value.headers)
		STRING.encodeWithTag(writer, 4, value.errorMessage)
		writer.writeBytes(value.unknownFields)
	}

	// Reverse writer: unknown fields first, then the fields from the highest tag down.
	override fun encode(writer: ReverseProtoWriter, value: ZPRestAPIResult) {
		writer.writeBytes(value.unknownFields)
		STRING.encodeWithTag(writer, 4, value.errorMessage)
		headersAdapter.value.encodeWithTag(writer, 3, value.headers)
		INT32.encodeWithTag(writer, 2, value.responseCode)
		TypedValue.ADAPTER.encodeWithTag(writer, 1, value.response)
	}

	/**
	 * Worked example: a responseCode of 200 needs one key byte plus a two-byte varint, 3 in all. A
	 * negative code is sign-extended to a ten-byte varint, so it costs 11.
	 */
	override fun encodedSize(value: ZPRestAPIResult): Int  = 0 +
		TypedValue.ADAPTER.encodedSizeWithTag(1, value.response) +
		value.unknownFields.size +
		INT32.encodedSizeWithTag(2, value.responseCode) +
		headersAdapter.value.encodedSizeWithTag(3, value.headers) +
		STRING.encodedSizeWithTag(4, value.errorMessage)

	/**
	 * Headers, responseCode and errorMessage are copied unchanged. Only the response is redacted.
	 */
	override fun redact(value: ZPRestAPIResult): ZPRestAPIResult = value.copy(
		response = value.response?.let { TypedValue.ADAPTER.redact(it) },
		unknownFields = ByteString.EMPTY)

}
