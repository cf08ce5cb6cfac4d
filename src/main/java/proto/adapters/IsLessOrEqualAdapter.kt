/*
 * Converts IsLessOrEqual messages, which hold two optional ZPInputParam operands, to and from
 * protobuf bytes through Wire's ProtoAdapter hooks. Decoding walks the tags until the message ends
 * and keeps unrecognised fields as raw bytes. Both encoders and encodedSize write or count the
 * same fields, so the reported size matches the bytes written. Redact passes each present operand
 * through ZPInputParam's redactor and drops the unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.IsLessOrEqual
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Every constructor argument goes straight to ProtoAdapter, so the caller chooses the field
 * encoding, type URL, syntax, identity and source file name.
 */
class IsLessOrEqualAdapter(encoding: FieldEncoding, kc: KClass<*>, typeUrl: String, syntax: Syntax, identity: IsLessOrEqual?, sourceFile: String) : ProtoAdapter<IsLessOrEqual>(encoding, kc, typeUrl, syntax, identity, sourceFile){
    override fun decode(reader: ProtoReader): IsLessOrEqual {
        var token = reader.beginMessage()
        var leftOperand: ZPInputParam? = null
        var rightOperand: ZPInputParam? = null
        while(true){
            var nextTag = reader.nextTag()
            // nextTag returns -1 once the enclosing message is used up; if a tag appears twice,
            // the later operand overwrites the earlier one.
            if(nextTag == -1) break
            when(nextTag){
                1 -> leftOperand = ZPInputParam.ADAPTER.decode(reader)
                2 -> rightOperand = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
        }
        return IsLessOrEqual(leftOperand, rightOperand, reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(writer: ProtoWriter, value: IsLessOrEqual) {
        if (value.leftOperand != null)  ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.leftOperand)
        if (value.rightOperand != null)  ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.rightOperand)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: IsLessOrEqual): Int {
        var result = value.unknownFields.size
        if (value.leftOperand != null) result += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.leftOperand)
        if (value.rightOperand != null) result += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.rightOperand)
        return result
    }

    override fun redact(value: IsLessOrEqual): IsLessOrEqual {
        val leftOperand=value.leftOperand?.let { ZPInputParam.ADAPTER.redact(it) }
        val rightOperand=value.rightOperand?.let { ZPInputParam.ADAPTER.redact(it) }
        return value.copy(leftOperand=leftOperand,rightOperand=rightOperand,unknownFields=ByteString.EMPTY)
    }

    /**
     * The reverse writer builds output from the end, so the unknown bytes go first and tag 2 goes
     * before tag 1. The finished bytes then come out in the same order as the forward encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: IsLessOrEqual) {
        writer.writeBytes(value.unknownFields)
        if (value.rightOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.rightOperand)
        if (value.leftOperand != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.leftOperand)
    }
    
}
