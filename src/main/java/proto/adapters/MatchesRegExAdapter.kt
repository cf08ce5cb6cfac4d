/*
 * Converts MatchesRegEx messages to and from protobuf bytes with Wire. It carries three embedded
 * ZPInputParam values: inputString at tag 1, regEx at tag 2 and ignoreCase at tag 3. Every field
 * is delegated to ZPInputParam.ADAPTER, so ignoreCase travels as a parameter message and not as a
 * bare boolean. Sizing, both encode paths and decode share one tag-to-field mapping and must
 * change together.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.MatchesRegEx
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class MatchesRegExAdapter(
    encoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String?,
    syntax: Syntax,
    identity: MatchesRegEx?,
    sourceFile: String?
) : ProtoAdapter<MatchesRegEx>(encoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun encodedSize(value: MatchesRegEx): Int {
        // Only non-null fields are counted. With 2 unknown bytes and tagged sizes 6 for
        // inputString and 9 for regEx, and ignoreCase null, the result is 17.
        var size = value.unknownFields.size
        if (value.inputString != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.inputString)
        if (value.regEx != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.regEx)
        if (value.ignoreCase != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.ignoreCase)
        return size
    }

    override fun redact(value: MatchesRegEx) = value.copy(
        inputString = value.inputString?.let(ZPInputParam.ADAPTER::redact),
        regEx = value.regEx?.let(ZPInputParam.ADAPTER::redact),
        ignoreCase = value.ignoreCase?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )
    
    override fun decode(reader: ProtoReader): MatchesRegEx {
        val token = reader.beginMessage()
        // The local is named input but is stored as inputString in the returned message.
        var input: ZPInputParam? = null
        var regEx: ZPInputParam? = null
        var ignoreCase: ZPInputParam? = null
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            // Tags other than 1, 2 and 3 are buffered by readUnknownField and returned by
            // endMessageAndGetUnknownFields, so a later encode writes them back out.
            when (tag) {
                1 -> input = ZPInputParam.ADAPTER.decode(reader)
                2 -> regEx = ZPInputParam.ADAPTER.decode(reader)
                3 -> ignoreCase = ZPInputParam.ADAPTER.decode(reader)
                
                else -> reader.readUnknownField(tag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return MatchesRegEx(
            inputString = input,
            regEx = regEx,
            ignoreCase = ignoreCase,
            unknownFields = unknownFields
        )
    }
    
    override fun encode(writer: ProtoWriter, value: MatchesRegEx) {
        if (value.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
        if (value.regEx != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.regEx)
        if (value.ignoreCase != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.ignoreCase)
        writer.writeBytes(value.unknownFields)
    }
    
    override fun encode(writer: ReverseProtoWriter, value: MatchesRegEx) {
        // ReverseProtoWriter builds output from the end backwards. Unknown fields therefore go
        // first and tags descend from 3 to 1, giving the forward layout of tags 1, 2, 3 followed
        // by unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.ignoreCase != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.ignoreCase)
        if (value.regEx != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.regEx)
        if (value.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
    }
}
