/*
 * Converts ZPConditionAction messages to and from protobuf bytes, with a condition expression at
 * tag 1 and two action strings at tags 2 and 3. decode reads tags until the message ends, and the
 * two encode overloads produce identical bytes from opposite directions. encodedSize has to match
 * what encode writes byte for byte, because Wire writers use it for the length prefix of an
 * enclosing message. redact keeps the strings, redacts the nested expression through its own
 * adapter and drops unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPConditionAction
import com.zoho.desk.platform.proto.businessLogic.ZPExpression
import kotlin.reflect.KClass
import okio.ByteString

class ConditionActionAdapter(fieldEncoding: FieldEncoding, kc: KClass<ZPConditionAction>, typeUrl: String, syntax: Syntax, identity: ZPConditionAction?, sourceFile: String?)
	: ProtoAdapter<ZPConditionAction>(fieldEncoding, kc, typeUrl, syntax, identity, sourceFile) {

	override fun decode(reader: ProtoReader): ZPConditionAction {
		var condition: ZPExpression? = null
		var trueAction: String? = null
		var falseAction: String? = null
		val _token = reader.beginMessage()
		while (true) {
			val tag = reader.nextTag()
			// nextTag returns -1 once the current message's bytes are used up. If a tag appears
			// twice, the later value overwrites the earlier one.
			if (tag == -1) { break }
			when (tag) {
				1 -> condition = ZPExpression.ADAPTER.decode(reader)
				2 -> trueAction = ProtoAdapter.STRING.decode(reader)
				3 -> falseAction = ProtoAdapter.STRING.decode(reader)
				else -> reader.readUnknownField(tag)
			}
		}
		// readUnknownField buffered every tag other than 1 to 3, and those fields come back here
		// so that re-encoding keeps them.
		val unknownFields = reader.endMessageAndGetUnknownFields(_token)
		return ZPConditionAction(condition, trueAction, falseAction, unknownFields)
	}

	override fun encode(writer: ProtoWriter, value: ZPConditionAction) {
		if (value.condition != null) ZPExpression.ADAPTER.encodeWithTag(writer, 1, value.condition)
		// The strings have no null guard because Wire's encodeWithTag writes nothing for a null
		// value. The condition gets an explicit check instead.
		ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trueAction)
		ProtoAdapter.STRING.encodeWithTag(writer, 3, value.falseAction)
		writer.writeBytes(value.unknownFields)
	}

	// Reverse writer: unknown fields first, then the fields from the highest tag down.
	override fun encode(writer: ReverseProtoWriter, value: ZPConditionAction) {
		writer.writeBytes(value.unknownFields)
		ProtoAdapter.STRING.encodeWithTag(writer, 3, value.falseAction)
		ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trueAction)
		if (value.condition != null) ZPExpression.ADAPTER.encodeWithTag(writer, 1, value.condition)
	}

	/**
	 * Worked example: a trueAction of "ab" costs one key byte, one length byte and two data bytes,
	 * 4 in all. With no condition, a null falseAction and no unknown fields, the total is 4.
	 */
	override fun encodedSize(value: ZPConditionAction): Int  = 0 +
		value.unknownFields.size +
		( if (value.condition != null) ZPExpression.ADAPTER.encodedSizeWithTag(1, value.condition) else 0 ) +
		ProtoAdapter.STRING.encodedSizeWithTag(2, value.trueAction) +
		ProtoAdapter.STRING.encodedSizeWithTag(3, value.falseAction)

	/**
	 * trueAction and falseAction pass through unchanged. Only the nested expression is redacted.
	 */
	override fun redact(value: ZPConditionAction): ZPConditionAction = value.copy(
		condition = value.condition?.let { ZPExpression.ADAPTER.redact(it) },
		unknownFields = ByteString.EMPTY)

}
