/*
 * Reads and writes GetLastDateOfMonth messages in protobuf wire form. The fields are date (tag 1,
 * a ZPDateInput) and outputFormat (tag 2, a ZPInputParam), and each is delegated to that type's
 * ADAPTER. Other tags are kept as unknown fields. encodedSize must give exactly the byte count
 * that either encode writes, because a parent message uses it as the length prefix.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.GetLastDateOfMonth
import com.zoho.desk.platform.proto.systemMethod.ZPDateInput
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class GetLastDateOfMonthAdapter(fieldEncoding: FieldEncoding, type: KClass< * >?, typeUrl: String?, syntax: Syntax, identity: Any?, sourceFile: String?) : ProtoAdapter<GetLastDateOfMonth>(fieldEncoding, type, typeUrl, syntax, identity as GetLastDateOfMonth?, sourceFile) {
    override fun decode(reader: ProtoReader): GetLastDateOfMonth {
        var date: ZPDateInput? = null
        var outputFormat: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            when (tag) {
                -1 -> break
                1 -> date = ZPDateInput.ADAPTER.decode(reader)
                2 -> outputFormat = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Fields absent from the input come back as null. The unknown bytes collected since
        // beginMessage are attached so that encode writes them back out.
        return GetLastDateOfMonth(date, outputFormat, reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(writer: ProtoWriter, value: GetLastDateOfMonth) {
        ZPDateInput.ADAPTER.encodeWithTag(writer, 1, value.date)
        if (value.outputFormat != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.outputFormat)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: GetLastDateOfMonth): Int {
        return value.unknownFields.size + ZPDateInput.ADAPTER.encodedSizeWithTag(1, value.date) + if (value.outputFormat != null) ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.outputFormat) else 0
    }

    override fun redact(value: GetLastDateOfMonth): GetLastDateOfMonth {
        return value.copy(date = if (value.date != null) ZPDateInput.ADAPTER.redact(value.date!!) else null, outputFormat = if (value.outputFormat != null) ZPInputParam.ADAPTER.redact(value.outputFormat!!) else null, unknownFields = ByteString.EMPTY)
    }

    /**
     * ReverseProtoWriter fills its buffer from back to front. Unknown fields therefore go first
     * and tags follow in descending order, which yields the same byte order as the forward encode:
     * tag 1, tag 2, then unknown fields.
     */
    override fun encode(writer: ReverseProtoWriter, value: GetLastDateOfMonth) {
        writer.writeBytes(value.unknownFields)
        if (value.outputFormat != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.outputFormat)
        ZPDateInput.ADAPTER.encodeWithTag(writer, 1, value.date)
    }
}
