/*
 * Converts an IsEqual, a pair of optional ZPInputParam operands, to and from the protobuf wire
 * format. encodedSize and the forward encode leave out each null operand the same way, so the size
 * matches the bytes written. The reverse encode writes them from tag 2 down to tag 1, and decode
 * hands each nested operand to ZPInputParam.ADAPTER.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.IsEqual
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class IsEqualAdapter(encoding: FieldEncoding, kClass: KClass<*>?, typeUrl: String?, syntax: Syntax, identity: IsEqual?, sourceFile: String?) : ProtoAdapter<IsEqual>(encoding, kClass, typeUrl, syntax, identity, sourceFile) {
    override fun encodedSize(value: IsEqual): Int {
        // Each present operand costs its tag, a length prefix and its own encoded size.
        var size = value.unknownFields.size
        if(value.leftOperand != null){
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.leftOperand)
        }
        if(value.rightOperand != null){
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.rightOperand)
        }
        return size
    }

    override fun encode(writer: ProtoWriter, value: IsEqual) {
        if(value.leftOperand != null){
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.leftOperand)
        }
        if(value.rightOperand != null){
            ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.rightOperand)
        }
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer takes the fields from last to first.
    override fun encode(writer: ReverseProtoWriter, value: IsEqual) {
        // unknownFields is written first so it ends up after both operands, as in the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if(value.rightOperand != null){
            ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.rightOperand)
        }
        if(value.leftOperand != null){
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.leftOperand)
        }
    }

    override fun decode(reader: ProtoReader): IsEqual {
        // An operand missing from the input stays null, so a null operand survives a round trip.
        var leftOperand: ZPInputParam? = null
        var rightOperand: ZPInputParam? = null
        val unknownFields = reader.beginMessage()
        while(true) {
            val tag = reader.nextTag()
            when(tag) {
                -1 -> break
                1 -> leftOperand = ZPInputParam.ADAPTER.decode(reader)
                2 -> rightOperand = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return IsEqual(leftOperand,rightOperand,reader.endMessageAndGetUnknownFields(unknownFields))
    }

    /**
     * Both operands are redacted through ZPInputParam.ADAPTER, with null ones left null.
     */
    override fun redact(value: IsEqual): IsEqual = value.copy(leftOperand = value.leftOperand?.let { ZPInputParam.ADAPTER.redact(it) }, rightOperand = value.rightOperand?.let { ZPInputParam.ADAPTER.redact(it) }, unknownFields = ByteString.EMPTY)
}
