/*
 * Handles protobuf conversion of ToString messages through Wire, with one optional embedded
 * ZPInputParam named input at tag 1. The input field is delegated to ZPInputParam.ADAPTER. Any
 * other tags are kept as unknown bytes so they survive a decode and re-encode.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ToString
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class ToStringAdapter(
    encoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String?,
    syntax: Syntax,
    identity: ToString?,
    sourceFile: String?
) : ProtoAdapter<ToString>(encoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun encodedSize(value: ToString): Int {
        // A message holding only 2 unknown bytes and no input reports size 2.
        var size = value.unknownFields.size
        if (value.input != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.input)
        return size
    }

    /**
     * Redaction rebuilds input through its own adapter and clears unknown fields.
     */
    override fun redact(value: ToString) = value.copy(
        input = value.input?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )
    
    override fun decode(reader: ProtoReader): ToString {
        val token = reader.beginMessage()
        var input: ZPInputParam? = null
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> input = ZPInputParam.ADAPTER.decode(reader)

                else -> reader.readUnknownField(tag)
            }
        }
        // Closes the message opened with token and returns the bytes buffered by readUnknownField
        // during the loop.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ToString(
            input = input,
            unknownFields = unknownFields
        )
    }
    
    /**
     * Writes input first when present, then any preserved unknown bytes.
     */
    override fun encode(writer: ProtoWriter, value: ToString) {
        if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)

        writer.writeBytes(value.unknownFields)
    }
    
    override fun encode(writer: ReverseProtoWriter, value: ToString) {
        // Unknown bytes are written first because the reverse writer prepends, which puts them
        // after tag 1 in the final output.
        writer.writeBytes(value.unknownFields)
        if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
    }
}
