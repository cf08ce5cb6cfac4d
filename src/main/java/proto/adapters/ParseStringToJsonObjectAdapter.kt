/*
 * Reads and writes ParseStringToJsonObject messages in protobuf form via Wire. The message has one
 * optional ZPInputParam field at tag 1, delegated to ZPInputParam.ADAPTER. Unrecognized tags are
 * kept as unknown bytes on decode and written back after the field on encode.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ParseStringToJsonObject
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ParseStringToJsonObjectAdapter(
	encoding: FieldEncoding,
	kc: KClass<*>,
	typeUrl: String,
	syntax: Syntax,
	identity: ParseStringToJsonObject?,
	sourceFile: String,
) : ProtoAdapter<ParseStringToJsonObject>(encoding, kc, typeUrl, syntax, identity, sourceFile) {
	override fun decode(reader: ProtoReader): ParseStringToJsonObject {		
		val messageToken = reader.beginMessage()
		var input: ZPInputParam? = null
		while (true) {
			val tag = reader.nextTag()
			if (tag == -1) break
			when (tag) {
				1 -> input = ZPInputParam.ADAPTER.decode(reader)
				else -> reader.readUnknownField(tag)
			}
		}
		// input stays null when tag 1 never appears in the bytes.
		return ParseStringToJsonObject(
			input = input,
			unknownFields = reader.endMessageAndGetUnknownFields(messageToken)
		)
	}

	override fun encode(writer: ProtoWriter, value: ParseStringToJsonObject) {
		if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
		writer.writeBytes(value.unknownFields)
	}

	override fun encodedSize(value: ParseStringToJsonObject): Int = value.unknownFields.size + (if (value.input != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.input) else 0)

	/**
	 * Redaction passes input through its own adapter's redact and discards the unknown bytes.
	 */
	override fun redact(value: ParseStringToJsonObject): ParseStringToJsonObject = value.copy(
		input = value.input?.let(ZPInputParam.ADAPTER::redact),
		unknownFields = ByteString.EMPTY
	)

	/**
	 * Unknown bytes are handed to the reverse writer before the field, so they end up after it in
	 * the output, as in the forward encode.
	 */
	override fun encode(writer: ReverseProtoWriter, value: ParseStringToJsonObject) {
		writer.writeBytes(value.unknownFields)
		if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
	}
}
