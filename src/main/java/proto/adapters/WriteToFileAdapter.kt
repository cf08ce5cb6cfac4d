/*
 * Converts WriteToFile messages to and from protobuf bytes with Wire. The message has two optional
 * ZPInputParam fields: filePath at tag 1 and content at tag 2. Decoding dispatches on each tag and
 * keeps unknown tags as raw bytes. The size calculation and both encoders skip null fields and
 * append those raw bytes after the known fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.WriteToFile
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class WriteToFileAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, typeUrl: String?, syntax: Syntax, identity: WriteToFile?, sourceFile: String?) : ProtoAdapter<WriteToFile>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun decode(reader: ProtoReader): WriteToFile {

        // Each field stays null unless its tag is read. If a tag appears twice, the last value
        // wins.
        var filePath:ZPInputParam? = null
        var content:ZPInputParam? = null
        val token = reader.beginMessage()
        loop@ while (true) {
            // A tag of -1 marks the end of the message. Unrecognised tags are kept as unknown
            // fields rather than discarded.
            when (val tag = reader.nextTag()) {
                -1 -> break@loop
                1 -> filePath = ZPInputParam.ADAPTER.decode(reader)
                2 -> content = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // This returns the bytes gathered by readUnknownField and finishes the nested read started
        // with the token.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return WriteToFile(
            filePath,
            content,
            unknownFields
        )
    }

    override fun encodedSize(value: WriteToFile):Int {
        // The result must equal what encode writes, so the appended unknown bytes are counted too.
        // A null field adds nothing.
        var size = value.unknownFields.size
        if (value.filePath != null)
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.filePath)
        if (value.content != null)
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.content)
        return size
    }

    override fun encode(writer: ProtoWriter, value: WriteToFile) {
        if (value.filePath != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.filePath)
        if (value.content != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.content)
        writer.writeBytes(value.unknownFields)
    }

    override fun redact(value: WriteToFile): WriteToFile {
        // Both parameters are redacted through their own adapter. Unknown bytes are cleared
        // because they cannot be inspected.
        return value.copy(
            filePath = value.filePath?.let {
                ZPInputParam.ADAPTER.redact(it)
            },
            content = value.content?.let {
                ZPInputParam.ADAPTER.redact(it)
            },
            unknownFields = ByteString.EMPTY
        )
    }

    // The reverse writer needs the fields in descending tag order.
    override fun encode(writer: ReverseProtoWriter, message: WriteToFile) {
        // This is written first so it ends up last in the output, after content and filePath.
        writer.writeBytes(message.unknownFields)
        if (message.content != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 2, message.content)
        if (message.filePath != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, message.filePath)
    }
}
