/*
 * Reads and writes IsNotEqual messages in protobuf wire format through Wire's ProtoAdapter. The
 * two operands are stored as embedded ZPInputParam messages under field tags 1 and 2. Sizing,
 * encoding, decoding and redaction of each operand go to ZPInputParam.ADAPTER, so this adapter
 * only routes tags and carries unrecognised fields. The tag numbers used by encodedSize, both
 * encode overloads and decode must match, or bytes written by one path will not read back through
 * the other.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.IsNotEqual
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class IsNotEqualAdapter(
    encoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String?,
    syntax: Syntax,
    identity: IsNotEqual?,
    sourceFile: String?
) : ProtoAdapter<IsNotEqual>(encoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun encodedSize(value: IsNotEqual): Int {
        // Starts from the raw unknown bytes and adds the tagged size of each operand that is
        // present. For example, 4 unknown bytes plus a left operand of tagged size 7 and no right
        // operand gives 11.
        var size = value.unknownFields.size
        if (value.leftOperand != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(
            1,
            value.leftOperand
        )
        if (value.rightOperand != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(
            2,
            value.rightOperand
        )
        return size
    }

    /**
     * Each operand is redacted through its own adapter. Unknown fields are dropped entirely, so no
     * unparsed bytes survive redaction.
     */
    override fun redact(value: IsNotEqual) = value.copy(
        leftOperand = value.leftOperand?.let(ZPInputParam.ADAPTER::redact),
        rightOperand = value.rightOperand?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )
    
    override fun decode(reader: ProtoReader): IsNotEqual {
        val token = reader.beginMessage()
        var leftOperand: ZPInputParam? = null
        var rightOperand: ZPInputParam? = null
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                // If a tag appears more than once, each decode overwrites the earlier operand, so
                // the last one wins. A tag that never appears leaves its operand null.
                1 -> leftOperand = ZPInputParam.ADAPTER.decode(reader)
                2 -> rightOperand = ZPInputParam.ADAPTER.decode(reader)
                
                else -> reader.readUnknownField(tag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return IsNotEqual(
            leftOperand = leftOperand,
            rightOperand = rightOperand,
            unknownFields = unknownFields
        )
    }
    
    override fun encode(writer: ProtoWriter, value: IsNotEqual) {
        if (value.leftOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.leftOperand)
        if (value.rightOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.rightOperand)
        writer.writeBytes(value.unknownFields)
    }
    
    override fun encode(writer: ReverseProtoWriter, value: IsNotEqual) {
        // The reverse writer prepends, so calls go in the opposite order: unknown bytes first,
        // then tag 2, then tag 1. This yields the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.rightOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.rightOperand)
        if (value.leftOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.leftOperand)
    }
}
