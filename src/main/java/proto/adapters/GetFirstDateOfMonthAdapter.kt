/*
 * Serialises the first-date-of-month request with Wire: a date input under field 1, an optional
 * output format under field 2, and any unknown fields kept from decoding. The write side must stay
 * in agreement. encodedSize, the forward encode in ascending tag order and the reverse encode in
 * descending order all cover the same fields under the same conditions.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.GetFirstDateOfMonth
import com.zoho.desk.platform.proto.systemMethod.ZPDateInput
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class GetFirstDateOfMonthAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: GetFirstDateOfMonth?,
    sourceFile: String?
) : ProtoAdapter<GetFirstDateOfMonth>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile
) {
    override fun encodedSize(value: GetFirstDateOfMonth): Int {
        var size = value.unknownFields.size
        // Unlike outputFormat, date is passed on without a null check here and in both encode
        // methods. Any change to how it is written must be made in all three.
        size += ZPDateInput.ADAPTER.encodedSizeWithTag(1, value.date)
        if (value.outputFormat != null) {
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.outputFormat)
        }
        return size
    }

    override fun encode(writer: ProtoWriter, value: GetFirstDateOfMonth) {
        ZPDateInput.ADAPTER.encodeWithTag(writer, 1, value.date)
        if (value.outputFormat != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.outputFormat)
        }
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: GetFirstDateOfMonth) {
        writer.writeBytes(value.unknownFields)
        if (value.outputFormat != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.outputFormat)
        }
        ZPDateInput.ADAPTER.encodeWithTag(writer, 1, value.date)
    }

    override fun decode(reader: ProtoReader): GetFirstDateOfMonth {
        // Starts as null, so a message without tag 1 decodes to a null date.
        var date: ZPDateInput? = null
        var outputFormat: ZPInputParam? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> date = ZPDateInput.ADAPTER.decode(reader)
                2 -> outputFormat = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return GetFirstDateOfMonth(
            date = date,
            outputFormat = outputFormat,
            unknownFields = unknownFields
        )
    }

    /**
     * Both nested messages are redacted through their own adapters, and the unknown bytes are
     * cleared.
     */
    override fun redact(value: GetFirstDateOfMonth): GetFirstDateOfMonth = value.copy(
        date = value.date?.let(ZPDateInput.ADAPTER::redact),
        outputFormat = value.outputFormat?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = okio.ByteString.EMPTY
    )
}
