/*
 * Converts MergeJsonObjects messages to and from protobuf bytes, with two ZPInputParam values at
 * tags 1 and 2. Both fields share one adapter and differ only by tag number, so the tag alone
 * decides which slot a decoded value fills. decode keeps unrecognised tags, both encode overloads
 * write the same bytes in opposite directions, and encodedSize mirrors their null checks. redact
 * redacts both inputs through ZPInputParam's adapter and drops unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.MergeJsonObjects
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class MergeJsonObjectsAdapter(fieldEncoding: FieldEncoding, kc: KClass<MergeJsonObjects>, typeUrl: String, syntax: Syntax, identity: MergeJsonObjects?, sourceFile: String?)
	: ProtoAdapter<MergeJsonObjects>(fieldEncoding, kc, typeUrl, syntax, identity, sourceFile) {

	override fun decode(reader: ProtoReader): MergeJsonObjects {
		var jsonObject1: ZPInputParam? = null
		var jsonObject2: ZPInputParam? = null
		val _token = reader.beginMessage()
		while (true) {
			val tag = reader.nextTag()
			// -1 means the message has no more fields. A later duplicate of tag 1 or 2 overwrites
			// the earlier value.
			if (tag == -1) { break }
			when (tag) {
				1 -> jsonObject1 = ZPInputParam.ADAPTER.decode(reader)
				2 -> jsonObject2 = ZPInputParam.ADAPTER.decode(reader)
				else -> reader.readUnknownField(tag)
			}
		}
		// Bytes for any tag other than 1 or 2 end up here and are written back out by both encode
		// paths.
		val unknownFields = reader.endMessageAndGetUnknownFields(_token)
		return MergeJsonObjects(jsonObject1, jsonObject2, unknownFields)
	}

	override fun encode(writer: ProtoWriter, value: MergeJsonObjects) {
		if (value.jsonObject1 != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.jsonObject1)
		if (value.jsonObject2 != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.jsonObject2)
		writer.writeBytes(value.unknownFields)
	}

	// Reverse writer: unknown fields first, then the fields from the highest tag down.
	override fun encode(writer: ReverseProtoWriter, value: MergeJsonObjects) {
		writer.writeBytes(value.unknownFields)
		// Tag 2 is written before tag 1 because ReverseProtoWriter prepends, which leaves tag 1
		// first in the final bytes.
		if (value.jsonObject2 != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.jsonObject2)
		if (value.jsonObject1 != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.jsonObject1)
	}

	/**
	 * Worked example: a jsonObject1 whose body is 5 bytes costs 1 key byte, 1 length byte and 5
	 * bytes, 7 in all. With jsonObject2 null and no unknown fields the total is 7.
	 */
	override fun encodedSize(value: MergeJsonObjects): Int  = 0 +
		value.unknownFields.size +
		( if (value.jsonObject1 != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.jsonObject1) else 0 ) +
		( if (value.jsonObject2 != null) ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.jsonObject2) else 0 )

	/**
	 * A null input stays null, and each present input is replaced by its redacted copy.
	 */
	override fun redact(value: MergeJsonObjects): MergeJsonObjects = value.copy(
		jsonObject1 = value.jsonObject1?.let { ZPInputParam.ADAPTER.redact(it) },
		jsonObject2 = value.jsonObject2?.let { ZPInputParam.ADAPTER.redact(it) },
		unknownFields = ByteString.EMPTY)

}
