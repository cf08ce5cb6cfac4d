/*
 * Converts CheckIfAFileExists messages to and from protobuf wire format with Wire's ProtoAdapter.
 * decode reads tagged fields into a new message, the two encode methods and encodedSize write or
 * measure the same bytes, and redact strips data. The only known field is filePath under tag 1, a
 * nested ZPInputParam handled by its own ADAPTER. Any other tag is kept as unknown-field bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.CheckIfAFileExists
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

/**
 * identity must be null or a CheckIfAFileExists, otherwise the cast throws ClassCastException when
 * the adapter is built.
 */
class CheckIfAFileExistsAdapter(fieldEncoding: FieldEncoding, type: KClass< * >?, typeUrl: String?, syntax: Syntax, identity: Any?, sourceFile: String?) : ProtoAdapter<CheckIfAFileExists>(fieldEncoding, type, typeUrl, syntax, identity as CheckIfAFileExists?, sourceFile) {
    override fun decode(reader: ProtoReader): CheckIfAFileExists {
        var filePath: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                // A second tag 1 replaces the earlier value, so the last one wins. If tag 1 never
                // appears, filePath stays null.
                1 -> filePath = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return CheckIfAFileExists(filePath, reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(writer: ProtoWriter, value: CheckIfAFileExists) {
        if (value.filePath != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.filePath)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: CheckIfAFileExists): Int {
        return value.unknownFields.size + if (value.filePath != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.filePath) else 0
    }

    override fun redact(value: CheckIfAFileExists): CheckIfAFileExists {
        return value.copy(filePath = if (value.filePath != null) ZPInputParam.ADAPTER.redact(value.filePath!!) else null, unknownFields = ByteString.EMPTY)
    }

    override fun encode(writer: ReverseProtoWriter, value: CheckIfAFileExists) {
        writer.writeBytes(value.unknownFields)
        if (value.filePath != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.filePath)
    }
}
