/*
 * Converts IsGreaterOrEqual messages to and from the protobuf wire format using Wire. The message
 * has two optional ZPInputParam operands, at tags 1 and 2. Decoding walks the fields with a tag
 * loop and keeps any unrecognised fields as raw bytes. Both encoders put the operands in tag
 * order, followed by those retained bytes. encodedSize must match exactly what either encoder
 * writes. Sizing, writing and redacting each operand are delegated to ZPInputParam.ADAPTER.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.IsGreaterOrEqual
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class IsGreaterOrEqualAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, typeUrl: String?, syntax: Syntax, identity: IsGreaterOrEqual?, sourceFile: String?) : ProtoAdapter<IsGreaterOrEqual>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun decode(reader: ProtoReader): IsGreaterOrEqual {
        // Both operands start as null and stay null if their tag never appears. If a tag appears
        // twice, the later operand replaces the earlier one; they are not merged.
        var leftOperand: ZPInputParam? = null
        var rightOperand: ZPInputParam? = null
        val token = reader.beginMessage()
        loop@ while (true) {
            // nextTag returns -1 at the end of this message, which ends the loop. Any tag other
            // than 1 or 2 is captured by readUnknownField, so it survives re-encoding.
            when (val tag = reader.nextTag()) {
                -1 -> break@loop
                1 -> leftOperand =
                    ZPInputParam.ADAPTER.decode(reader)
                2 -> rightOperand =
                    ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // This call needs the token from beginMessage and must come after the loop. It closes the
        // message and returns the bytes captured for unknown tags.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return IsGreaterOrEqual(
            leftOperand,
            rightOperand,
            unknownFields
        )
    }

    override fun encodedSize(value: IsGreaterOrEqual):Int {
        // The count starts with the raw unknown bytes because encode appends them verbatim. For
        // example, an operand with a 3-byte body adds 1 tag byte, 1 length byte and 3 body bytes,
        // which is 5.
        var size = value.unknownFields.size
        if (value.leftOperand != null)
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.leftOperand)
        if (value.rightOperand != null)
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.rightOperand)
        return size
    }

    override fun encode(writer: ProtoWriter, value: IsGreaterOrEqual) {
        if (value.leftOperand != null)
            ZPInputParam.ADAPTER.encodeWithTag(
                writer,
                1,
                value.leftOperand
            )
        if (value.rightOperand != null)
            ZPInputParam.ADAPTER.encodeWithTag(
                writer,
                2,
                value.rightOperand
            )
        writer.writeBytes(value.unknownFields)
    }

    override fun redact(value: IsGreaterOrEqual): IsGreaterOrEqual {
        // Each operand is redacted recursively. Unknown bytes are dropped because their contents
        // cannot be checked field by field.
        return value.copy(
            leftOperand = value.leftOperand?.let {
                ZPInputParam.ADAPTER.redact(
                    it
                )
            },
            rightOperand = value.rightOperand?.let {
                ZPInputParam.ADAPTER.redact(
                    it
                )
            },
            unknownFields = ByteString.EMPTY
        )
    }

    // The reverse writer needs the fields in descending tag order.
    override fun encode(writer: ReverseProtoWriter, message: IsGreaterOrEqual) {
        // The unknown bytes are written first because this writer prepends. They therefore land
        // after the operands, which is the same byte order the forward encode gives.
        writer.writeBytes(message.unknownFields)
        if (message.rightOperand != null)
            ZPInputParam.ADAPTER.encodeWithTag(
                writer,
                2,
                message.rightOperand
            )
        if (message.leftOperand != null)
            ZPInputParam.ADAPTER.encodeWithTag(
                writer,
                1,
                message.leftOperand
            )
    }
}
