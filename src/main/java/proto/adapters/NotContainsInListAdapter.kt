/*
 * Converts NotContainsInList messages between Kotlin objects and protobuf bytes using Wire: tag 1
 * carries the list operand and tag 2 the value operand, each a ZPInputParam handled by
 * ZPInputParam.ADAPTER. Decoding stores any other tag as unknown bytes, which encode writes back
 * and redact clears, so a message read and written again keeps fields this adapter does not
 * recognize.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.NotContainsInList
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class NotContainsInListAdapter(
	encoding: FieldEncoding,
	kc: KClass<*>,
	typeUrl: String,
	syntax: Syntax,
	identity: NotContainsInList?,
	sourceFile: String,
) : ProtoAdapter<NotContainsInList>(encoding, kc, typeUrl, syntax, identity, sourceFile) {
	override fun decode(reader: ProtoReader): NotContainsInList {		
		val messageToken = reader.beginMessage()
		var list: ZPInputParam? = null
		var _value: ZPInputParam? = null
		while (true) {
			val tag = reader.nextTag()
			if (tag == -1) break
			when (tag) {
				1 -> list = ZPInputParam.ADAPTER.decode(reader)
				// The local is later passed as value_, and a repeated tag 2 replaces the earlier
				// value.
				2 -> _value = ZPInputParam.ADAPTER.decode(reader)
				else -> reader.readUnknownField(tag)
			}
		}
		return NotContainsInList(
			list = list,
			value_ = _value,
			unknownFields = reader.endMessageAndGetUnknownFields(messageToken)
		)
	}

	override fun encode(writer: ProtoWriter, value: NotContainsInList) {
		if (value.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
		if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
		writer.writeBytes(value.unknownFields)
	}

	/**
	 * Adds the tagged size of each non-null operand to the unknown bytes; with both operands null
	 * the size is just unknownFields.size, for example 0 for an empty message.
	 */
	override fun encodedSize(value: NotContainsInList): Int = value.unknownFields.size + (if (value.list != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.list) else 0) + (if (value.value_ != null) ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.value_) else 0)

	override fun redact(value: NotContainsInList): NotContainsInList = value.copy(
		list = value.list?.let(ZPInputParam.ADAPTER::redact),
		value_ = value.value_?.let(ZPInputParam.ADAPTER::redact),
		unknownFields = ByteString.EMPTY
	)

	// The reverse writer takes the fields in descending tag order.
	override fun encode(writer: ReverseProtoWriter, value: NotContainsInList) {
		// Written first because the reverse writer fills from the end, so these bytes land after
		// both fields, as in the forward encode.
		writer.writeBytes(value.unknownFields)
		if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
		if (value.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
	}
}
