/*
 * Converts Substring values to and from the protobuf wire format, using three optional
 * ZPInputParam fields: inputString at tag 1, startIndex at tag 2 and endIndex at tag 3. Decode
 * fills each field from its tag and keeps the rest as unknown bytes. The two encoders and
 * encodedSize apply the same per-field null checks, so the size always matches the bytes written.
 * The forward writer emits tags 1, 2, 3 and then the unknown bytes. Redact redacts each present
 * field and empties the unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Substring
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Unlike the other adapters here, the type parameter is Substring, so decode returns a Substring
 * and the other methods receive one directly.
 */
class SubstringAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, typeUrl: String?, syntax: Syntax, identity: Substring?, sourceFile: String?) : ProtoAdapter<Substring>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun decode(reader: ProtoReader): Substring {
        var inputString: ZPInputParam? = null
        var startIndex: ZPInputParam? = null
        var endIndex: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            // Tags may arrive in any order. Each one sets its own field, and a repeat of the same
            // tag overwrites the earlier value.
            when (tag) {
                1 -> inputString = ZPInputParam.ADAPTER.decode(reader)
                2 -> startIndex = ZPInputParam.ADAPTER.decode(reader)
                3 -> endIndex = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Unknown tags read in the loop come back here as bytes and are kept on the value.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return Substring(inputString, startIndex, endIndex, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: Substring) {
        val substring = value as Substring
        if (substring.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, substring.inputString)
        if (substring.startIndex != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, substring.startIndex)
        if (substring.endIndex != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, substring.endIndex)
        writer.writeBytes(substring.unknownFields)
    }

    override fun encodedSize(value: Substring): Int {
        val substring = value as Substring
        var size = substring.unknownFields.size
        if (substring.inputString != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, substring.inputString)
        if (substring.startIndex != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, substring.startIndex)
        // Example: with only inputString set and no unknown bytes, the size is just the tag-1
        // size, since both index checks add nothing.
        if (substring.endIndex != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, substring.endIndex)
        return size
    }

    override fun redact(value: Substring): Substring {
        val substring = value as Substring
        val inputString = substring.inputString
        val startIndex = substring.startIndex
        val endIndex = substring.endIndex
        // Each field is redacted separately, and a null field stays null.
        return substring.copy(inputString = inputString?.let { ZPInputParam.ADAPTER.redact(it) as ZPInputParam }, startIndex = startIndex?.let { ZPInputParam.ADAPTER.redact(it) as ZPInputParam }, endIndex = endIndex?.let { ZPInputParam.ADAPTER.redact(it) as ZPInputParam }, unknownFields = ByteString.EMPTY)
    }

    // The reverse writer takes the fields from last to first.
    override fun encode(writer: ReverseProtoWriter, value: Substring) {
        val substring = value as Substring
        // Goes first because the reverse writer builds the output back to front.
        writer.writeBytes(substring.unknownFields)
        if (substring.endIndex != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, substring.endIndex)
        if (substring.startIndex != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, substring.startIndex)
        if (substring.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, substring.inputString)
    }
}
