/*
 * Converts Replace messages, with four ZPInputParam slots (input, targetValue, targetRegEx,
 * replacement), to and from protobuf bytes with Wire. Decode reads tags 1 to 4 until the message
 * ends and keeps other tags as unknown fields. Encode, the reverse encode and encodedSize must
 * agree on which fields are written, so the size matches the bytes. Redact runs each present slot
 * through the ZPInputParam redactor and drops the unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Replace
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ReplaceAdapter(encoding: FieldEncoding, kc: KClass<*>, typeUrl: String, syntax: Syntax, identity: Replace?, sourceFile: String) : ProtoAdapter<Replace>(encoding, kc, typeUrl, syntax, identity, sourceFile){
    override fun decode(reader: ProtoReader): Replace {
        var token = reader.beginMessage()
        var input: ZPInputParam? = null
        var targetValue: ZPInputParam? = null
        var targetRegEx :ZPInputParam? = null
        var replacement: ZPInputParam? = null
        while(true){
            var nextTag = reader.nextTag()
            if(nextTag == -1) break
            when(nextTag){
                1 -> input = ZPInputParam.ADAPTER.decode(reader)
                2 -> targetValue = ZPInputParam.ADAPTER.decode(reader)
                3 -> targetRegEx = ZPInputParam.ADAPTER.decode(reader)
                4 -> replacement = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
        }
        // Any slot whose tag never appeared stays null, and the unknown fields collected by
        // readUnknownField are attached here.
        return Replace(input, targetValue, targetRegEx,replacement, reader.endMessageAndGetUnknownFields(token))
    }

    /**
     * Fields go out as tag 1, tag 4, then tags 2 and 3. Only input and replacement are
     * null-checked here, and encodedSize mirrors that same split.
     */
    override fun encode(writer: ProtoWriter, value: Replace) {
        if (value.input != null)  ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
        if ( value.replacement != null) ZPInputParam.ADAPTER.encodeWithTag(writer,4,value.replacement)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.targetValue)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.targetRegEx)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Counts exactly the fields that encode writes, tag by tag, starting from the length of the
     * raw unknown bytes.
     */
    override fun encodedSize(value: Replace): Int {
        var result = value.unknownFields.size
        if (value.input != null) result += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.input)
        result += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.targetValue)
        result += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.targetRegEx)
        if (value.replacement != null) result += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.replacement)
        return result
    }

    override fun redact(value: Replace): Replace {
        val input = value.input?.let { ZPInputParam.ADAPTER.redact(it) }
        val targetValue = value.targetValue?.let { ZPInputParam.ADAPTER.redact(it) }
        val targetRegEx = value.targetRegEx?.let { ZPInputParam.ADAPTER.redact(it) }
        val replacement = value.replacement?.let { ZPInputParam.ADAPTER.redact(it) }
        return value.copy(input = input, targetValue = targetValue, targetRegEx = targetRegEx, replacement = replacement, unknownFields = ByteString.EMPTY)
    }

    /**
     * Writing back to front in the order 3, 2, 4, 1 leaves the finished bytes in the order 1, 4,
     * 2, 3. This is the same layout the forward encode produces, with the unknown bytes at the
     * end.
     */
    override fun encode(writer: ReverseProtoWriter, value: Replace) {
        writer.writeBytes(value.unknownFields)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.targetRegEx)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.targetValue)
        if (value.replacement != null) ZPInputParam.ADAPTER.encodeWithTag(writer,4,value.replacement)
        if (value.input != null)  ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
    }
    
}
