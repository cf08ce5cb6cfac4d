/*
 * Converts IsPalindrome messages to and from the protobuf wire format for Wire; the message holds
 * one optional nested ZPInputParam under tag 1. decode reads tags until the message ends, and the
 * forward and reverse encode write the same bytes from opposite directions. encodedSize predicts
 * that byte count, and redact strips unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.IsPalindrome
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class IsPalindromeAdapter(encoding: FieldEncoding, type: KClass<*>, typeUrl: String?, syntax: Syntax, identity: IsPalindrome?, sourceFile: String?) : ProtoAdapter<IsPalindrome>(encoding, type, typeUrl, syntax, identity, sourceFile) {
    public override fun decode(reader: ProtoReader): IsPalindrome {
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields below,
        // so the reader closes this message and returns the unknown-field bytes it collected.
        val readerToken = reader.beginMessage()
        var inputString: ZPInputParam? = null
        while (true) {
            val findTag = reader.nextTag()
            if (findTag == -1) break
            // If tag 1 appears more than once, the later value replaces the earlier one; any other
            // tag goes to readUnknownField so it is kept, not lost.
            if (findTag == 1) inputString =
                ZPInputParam.ADAPTER.decode(reader)
            else reader.readUnknownField(findTag)
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(readerToken)
        return IsPalindrome(inputString, unknownFields)
    }

    public override fun encode(writer: ProtoWriter, value: IsPalindrome) {
        if (value.inputString != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
        }
        writer.writeBytes(value.unknownFields)
    }

    public override fun encodedSize(value: IsPalindrome): Int {
        // This must equal what encode writes: unknown-field bytes count as they are, and a null
        // inputString adds nothing.
        var size = value.unknownFields.size
        if (value.inputString != null) {
            val fieldSize = ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.inputString)
            size += fieldSize
        }
        return size
    }

    public override fun redact(value: IsPalindrome): IsPalindrome {
        return value.copy(
            value.inputString?.let { ZPInputParam.ADAPTER.redact(it) },
            ByteString.EMPTY
        )
    }

    // The reverse writer takes unknown fields first and then the fields.
    public override fun encode(writer: ReverseProtoWriter, value: IsPalindrome) {
        writer.writeBytes(value.unknownFields)
        if (value.inputString != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
        }
    }
}
