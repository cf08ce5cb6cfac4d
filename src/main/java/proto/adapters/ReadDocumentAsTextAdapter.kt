/*
 * Converts ReadDocumentAsText messages to and from protobuf bytes. Both fields, filePath (tag 1)
 * and file (tag 2, the file_ property), are ZPInputParam values coded by ZPInputParam.ADAPTER.
 * Other tags are kept as unknown fields and written back after the known ones.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ReadDocumentAsText
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ReadDocumentAsTextAdapter(fieldEncoding: FieldEncoding, type: KClass< * >?, typeUrl: String?, syntax: Syntax, identity: Any?, sourceFile: String?) : ProtoAdapter<ReadDocumentAsText>(fieldEncoding, type, typeUrl, syntax, identity as ReadDocumentAsText?, sourceFile) {
    override fun decode(reader: ProtoReader): ReadDocumentAsText {
        var filePath: ZPInputParam? = null
        var file: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            when (tag) {
                -1 -> break
                1 -> filePath = ZPInputParam.ADAPTER.decode(reader)
                // Tags may arrive in any order. A repeated tag overwrites the earlier value, and a
                // missing tag leaves the field null.
                2 -> file = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // The local file becomes the constructor's second argument and is read back through the
        // property file_.
        return ReadDocumentAsText(filePath, file, reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(writer: ProtoWriter, value: ReadDocumentAsText) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.filePath)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.file_)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: ReadDocumentAsText): Int {
        return value.unknownFields.size + ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.filePath) + ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.file_)
    }

    /**
     * Each nested value is redacted through its own adapter and unknown fields are emptied, so no
     * unmodelled bytes survive redaction.
     */
    override fun redact(value: ReadDocumentAsText): ReadDocumentAsText {
        return value.copy(filePath = if (value.filePath != null) ZPInputParam.ADAPTER.redact(value.filePath!!) else null, file_ = if (value.file_ != null) ZPInputParam.ADAPTER.redact(value.file_!!) else null, unknownFields = ByteString.EMPTY)
    }

    /**
     * Written back to front: unknown fields first, then tag 2, then tag 1. The result is the same
     * output as the forward encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: ReadDocumentAsText) {
        writer.writeBytes(value.unknownFields)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.file_)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.filePath)
    }
}
