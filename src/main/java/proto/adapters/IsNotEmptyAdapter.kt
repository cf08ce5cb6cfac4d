/*
 * Converts IsNotEmpty values to and from the protobuf wire format. The message has a single
 * optional ZPInputParam at tag 1, read into input. Decode keeps every other tag as unknown bytes.
 * Both encoders write input, only when it is non-null, plus those bytes, and encodedSize counts
 * the same parts. Redact redacts input if present and clears the unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.IsNotEmpty
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class IsNotEmptyAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, typeUrl: String?, syntax: Syntax, identity: Any?, sourceFile: String?) : ProtoAdapter<Any>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun decode(reader: ProtoReader): Any {
        // Stays null when tag 1 never appears; a repeated tag 1 replaces the earlier value.
        var input: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> input = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return IsNotEmpty(input, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: Any) {
        val empty = value as IsNotEmpty
        if (empty.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, empty.input)
        writer.writeBytes(empty.unknownFields)
    }

    override fun encodedSize(value: Any): Int {
        val empty = value as IsNotEmpty
        var size = empty.unknownFields.size
        // Counts exactly what encode writes: a null input adds nothing, so an IsNotEmpty with no
        // input and no unknown bytes has size 0.
        if (empty.input != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, empty.input)
        return size
    }

    override fun redact(value: Any): Any {
        val empty = value as IsNotEmpty
        val input = empty.input
        // let runs the redactor only for a non-null input, so a missing input stays null in the
        // copy.
        return empty.copy(input = input?.let { ZPInputParam.ADAPTER.redact(it) as ZPInputParam }, unknownFields = ByteString.EMPTY)
    }

    override fun encode(writer: ReverseProtoWriter, value: Any) {
        val empty = value as IsNotEmpty
        // Unknown bytes are written first because the reverse writer emits from last to first,
        // which leaves them after field 1 in the output.
        writer.writeBytes(empty.unknownFields)
        if (empty.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, empty.input)
    }
}
