/*
 * Converts DeleteFile messages, which hold one optional ZPInputParam file path at tag 1, to and
 * from protobuf bytes with Wire. decode collects the path and keeps unrecognized fields. The two
 * encode overrides must produce the same bytes, and encodedSize must count them. redact redacts
 * the nested path and strips unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.DeleteFile
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

internal class DeleteFileAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<DeleteFile>,
    typeUrl: String,
    syntax: Syntax,
    identity: DeleteFile?,
    sourceLocation: String
) : ProtoAdapter<DeleteFile>(fieldEncoding, type, typeUrl, syntax,
        identity, sourceLocation) {
    override
    fun decode(reader: ProtoReader): DeleteFile {
        var filePath: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                // If tag 1 occurs more than once, the last decoded path wins.
                1 -> filePath = ZPInputParam.ADAPTER.decode(reader)
                else -> {
                    reader.readUnknownField(tag)
                }
            }
        }
        return DeleteFile(
            filePath = filePath,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }
    override
    fun encode(writer: ProtoWriter, value: DeleteFile) {
        value.filePath?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
        // Unknown fields captured during decode follow the known field, so they survive a round
        // trip.
        writer.writeBytes(value.unknownFields)
    }
    override
    fun encodedSize(value: DeleteFile): Int {
        var size = value.unknownFields.size
        // A path whose payload is 3 bytes adds 1 key byte + 1 length byte + 3 = 5.
        if (value.filePath != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.filePath)
        return size
    }
    override
    fun redact(value: DeleteFile): DeleteFile = value.copy(
            filePath = value.filePath?.let { ZPInputParam.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY)
    override
    fun encode(writer: ReverseProtoWriter, value: DeleteFile) {
        // Unknown fields are written first because the reverse writer prepends, which leaves them
        // after tag 1 in the output.
        writer.writeBytes(value.unknownFields)
        value.filePath?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    }
}
