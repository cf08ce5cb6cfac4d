/*
 * Converts IsLess messages, which hold two optional ZPInputParam operands at tags 1 and 2, to and
 * from the protobuf wire format through the Wire runtime. Decoding reads tags until the message
 * ends and hands each operand to ZPInputParam.ADAPTER, keeping unrecognized fields as raw bytes.
 * Both encode paths, encodedSize and redact cover the same two fields plus those bytes, so
 * encodedSize must stay in step with what encode writes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.IsLess
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class IsLessAdapter(
	encoding: FieldEncoding,
	kc: KClass<*>,
	typeUrl: String,
	syntax: Syntax,
	identity: IsLess?,
	sourceFile: String,
) : ProtoAdapter<IsLess>(encoding, kc, typeUrl, syntax, identity, sourceFile) {
	override fun decode(reader: ProtoReader): IsLess {		
		val messageToken = reader.beginMessage()
		var leftOperand: ZPInputParam? = null
		var rightOperand: ZPInputParam? = null
		while (true) {
			val tag = reader.nextTag()
			// A tag of -1 marks the end of this message, so the loop stops there.
			if (tag == -1) break
			when (tag) {
				// If tag 1 appears more than once, the last decoded operand wins.
				1 -> leftOperand = ZPInputParam.ADAPTER.decode(reader)
				2 -> rightOperand = ZPInputParam.ADAPTER.decode(reader)
				else -> reader.readUnknownField(tag)
			}
		}
		return IsLess(
			leftOperand = leftOperand,
			rightOperand = rightOperand,
			unknownFields = reader.endMessageAndGetUnknownFields(messageToken)
		)
	}

	override fun encode(writer: ProtoWriter, value: IsLess) {
		if (value.leftOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.leftOperand)
		if (value.rightOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.rightOperand)
		// Unknown bytes go last, so fields this adapter does not know survive a decode followed by
		// a re-encode.
		writer.writeBytes(value.unknownFields)
	}

	override fun encodedSize(value: IsLess): Int = value.unknownFields.size + (if (value.leftOperand != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.leftOperand) else 0) + (if (value.rightOperand != null) ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.rightOperand) else 0)

	override fun redact(value: IsLess): IsLess = value.copy(
		leftOperand = value.leftOperand?.let(ZPInputParam.ADAPTER::redact),
		rightOperand = value.rightOperand?.let(ZPInputParam.ADAPTER::redact),
		unknownFields = ByteString.EMPTY
	)

	// The reverse writer takes the fields in descending tag order.
	override fun encode(writer: ReverseProtoWriter, value: IsLess) {
		writer.writeBytes(value.unknownFields)
		if (value.rightOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.rightOperand)
		if (value.leftOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.leftOperand)
	}
}
